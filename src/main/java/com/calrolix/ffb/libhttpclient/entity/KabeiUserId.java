/*
 * Serializable holder for a kabeiUserId value and a message. Both start as empty strings, so the
 * getters return "" rather than null until they are set.
 */
package com.calrolix.ffb.libhttpclient.entity;

import java.io.Serializable;

public class KabeiUserId implements Serializable {
	private String kabeiUserId = "";
	private String msg = "";

	public String getKabeiUserId() {
		return kabeiUserId;
	}

	public String getMsg() {
		return msg;
	}

	public void setKabeiUserId(String kabeiUserId) {
		this.kabeiUserId = kabeiUserId;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "KabeiUserId{" +
				"kabeiUserId='" + kabeiUserId + '\'' +
				", msg='" + msg + '\'' +
				'}';
	}
}
