/*
 * Read-only list of statistical report entries loaded from the statisticalReport.xml asset.
 * loadReports parses the file into a Dao and copies every StatisticalReport into a fresh list.
 * getView labels each row with the string resource named by the entry's explain text, or with the
 * text itself when no such resource exists, and always hides the icon.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.entity.StatisticalReport;
import com.calrolix.ffb.kabei.loader.ItemXmlLoader;
import com.calrolix.ffb.kabei.parser.XmlParser;
import com.galdeno.db.dao.Dao;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StatisticalReportAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<StatisticalReport> reports;

	public StatisticalReportAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		loadReports();
	}

	/**
	 * Replaces the list with a new one but does not call notifyDataSetChanged, so a call after the
	 * list is shown needs a separate notify. On any read or parse error the list stays empty.
	 */
	public void loadReports() {
		reports = new ArrayList<>();

		XmlParser loader = new ItemXmlLoader();
		InputStream inStream = null;
		try {
			// 一、获取配置文件  statisticalReport
			String file = "statisticalReport.xml";
			inStream = context.getResources().getAssets().open(file);
			if (inStream != null) {
				// 二、解析配置
				Dao dao = (Dao) loader.parse(context, StatisticalReport.class, inStream);
				// 三、转换对象
				reports.addAll(dao.queryWhere(new StatisticalReport(), null, null, null, null, null));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inStream != null) {
					inStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public int getCount() {
		return reports.size();
	}

	@Override
	public Object getItem(int position) {
		return reports.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReportHolder holder;
		if (convertView == null) {
			holder = new ReportHolder();

			convertView = inflater.inflate(R.layout.item_statistical_report, null);
			holder.title = (TextView) convertView.findViewById(R.id.tv_content_setting);
			holder.icon = (ImageView) convertView.findViewById(R.id.img_setting);
			holder.arrow = (ImageView) convertView.findViewById(R.id.img_left_arrow);
			convertView.setTag(holder);
		} else {
			holder = (ReportHolder) convertView.getTag();
		}

		StatisticalReport report = reports.get(position);
		try {
			// getIdentifier returns 0 when no string resource has that name, so the explain text
			// is shown verbatim.
			int id = context.getResources().getIdentifier(report.getExplain(), "string", context.getPackageName());    // 按说明文字查找字符串资源
			if (id != 0) {
				holder.title.setText(id);
			} else {
				holder.title.setText(report.getExplain());
			}
		} catch (Exception e) {
			e.printStackTrace();
			holder.title.setText(report.getExplain());
		}

		// The icon is hidden on every bind, and the arrow view is never changed here.
		holder.icon.setVisibility(View.GONE);
		return convertView;
	}

	class ReportHolder {
		ImageView icon;
		TextView title;
		ImageView arrow;
	}
}
