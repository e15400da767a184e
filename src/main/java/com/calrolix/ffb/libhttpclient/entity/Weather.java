/*
 * Serializable model of a weather reply: status and desc at the top, a Data block with city-level
 * values, and a list of Forecast entries. Every string defaults to "---" and the list to empty, so
 * a partly filled object still prints placeholders instead of null.
 */
package com.calrolix.ffb.libhttpclient.entity;

import android.text.Html;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Weather implements Serializable {
	public String status = "---";
	public String desc = "---";
	public Data data = new Data();

	@Override
	public String toString() {
		return "Weather{" +
				"status='" + status + '\'' +
				", desc='" + desc + '\'' +
				", data=" + data +
				'}';
	}

	/**
	 * Non-static inner class, so each Data instance holds a reference to the Weather that encloses
	 * it and must be created through one.
	 */
	public class Data implements Serializable {
		public String city = "---";
		public String aqi = "---";
		public String ganmao = "---";
		public String wendu = "---";
		public List<Forecast> forecast = new ArrayList<Forecast>();

		@Override
		public String toString() {
			return "Data{" +
					"city='" + city + '\'' +
					", aqi='" + aqi + '\'' +
					", ganmao='" + ganmao + '\'' +
					", wendu='" + wendu + '\'' +
					", forecast=" + forecast +
					'}';
		}
	}

	public class Forecast implements Serializable {
		public String date = "---";
		public String high = "---";
		public String fengli = "---";
		public String low = "---";
		public String fengxiang = "---";
		public String type = "---";

		/**
		 * Joins six forecast fields with spaces. fengli goes through Html.fromHtml first, so any
		 * HTML markup in it is reduced to plain text.
		 */
		public String toCusString() {
			return String.format("%s %s %s %s 风力%s %s", date, type,
					high, low, Html.fromHtml(fengli).toString(), fengxiang);
		}

		@Override
		public String toString() {
			return "Forecast{" +
					"date='" + date + '\'' +
					", high='" + high + '\'' +
					", fengli='" + fengli + '\'' +
					", low='" + low + '\'' +
					", fengxiang='" + fengxiang + '\'' +
					", type='" + type + '\'' +
					'}';
		}
	}
}
