/*
 * List adapter for alarm records. The constructor parses the PushTip.xml asset into a queryable
 * Dao of PushType entries. filterAlarms keeps only records whose classify value matches a
 * configured pushType. For each row, getView looks up that type's explain key and shows the
 * matching string resource, or the raw text when no resource exists, or the bare classify number
 * when no type matches. replaceAlarms clears the list and refills it through the same filter.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.entity.PushType;
import com.calrolix.ffb.kabei.loader.PushTypeXmlLoader;
import com.calrolix.ffb.kabei.parser.XmlParser;
import com.calrolix.ffb.libhttpserverapi.entity.AllAlarmBySortId;
import com.galdeno.db.dao.Dao;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AlarmBySortAdapter extends BaseAdapter {

	private Context context;
	private List<AllAlarmBySortId.AlarmBySortId> alarms;
	private LayoutInflater inflater;
	/**
	 * Stays null if the asset cannot be opened or parsed; getView then falls back to the bare
	 * classify number through its catch block.
	 */
	private Dao tipDao;

	private String[] keys = {"pushType"};    // 根据配置文件来定义的
	/**
	 * Reused query template, so each row bind does not allocate a new PushType just to name the
	 * queried type.
	 */
	private PushType typeTemplate = new PushType();

	public AlarmBySortAdapter(Context context) {
		this.context = context;
		alarms = new ArrayList<>();
		inflater = LayoutInflater.from(context);
		loadTips(context);
	}

	// 读取assets中的推送类型配置
	private void loadTips(Context context) {
		// Called once from the constructor, so the type table is fixed for the adapter's lifetime.
		XmlParser loader = new PushTypeXmlLoader();
		InputStream inStream = null;
		try {
			// 一、获取配置文件
			inStream = context.getResources().getAssets().open("PushTip.xml");
			if (inStream != null) {
				// 二、解析配置
				tipDao = (Dao) loader.parse(context, PushType.class, inStream);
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

	public Dao getTipDao() {    // 此处返回的tipDao应该保存了xml中所定义的信息
		return tipDao;
	}

	@Override
	public int getCount() {
		return alarms.size();
	}

	@Override
	public Object getItem(int position) {
		return alarms.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		AlarmHolder holder;
		if (view == null) {
			holder = new AlarmHolder();
			view = inflater.inflate(R.layout.item_alarm_infos, null);
			holder.name = (TextView) view.findViewById(R.id.tv_user_name);
			holder.time = (TextView) view.findViewById(R.id.tv_time);
			holder.type = (TextView) view.findViewById(R.id.tv_alarm_type);
			holder.describe = (TextView) view.findViewById(R.id.tv_alarm_describe);
			view.setTag(holder);
		} else {
			holder = (AlarmHolder) view.getTag();
		}
		AllAlarmBySortId.AlarmBySortId msg = alarms.get(position);

		try {
			// The classify number is turned into text because the Dao is queried with string
			// key/value arrays, e.g. classify 3 becomes "3" matched against pushType.
			String[] values = {msg.getClassify() + ""};
			List<PushType> typeNames = tipDao.queryWhere(typeTemplate, keys, values, null, null, null);
			if (typeNames != null && typeNames.size() > 0) {
				PushType type = typeNames.get(0);
				int id = context.getResources().getIdentifier(type.getExplain(), "string", context.getPackageName());    // 按说明文字查找字符串资源
				// getIdentifier returns 0 when no string resource has that name, so the explain
				// text itself is shown instead.
				if (id != 0) {
					holder.type.setText(id);
				} else {
					holder.type.setText(type.getExplain());
				}
			} else {    // 没有对应类型时
				holder.type.setText(msg.getClassify() + "");
			}
		} catch (Exception e) {
			holder.type.setText(msg.getClassify() + "");
			e.printStackTrace();
		}

		// 具体的报警内容
		String notea = msg.getNotea();
		if (TextUtils.isEmpty(notea)) {
			holder.describe.setVisibility(View.GONE);
		} else {
			// Only the exact value "Circle" is swapped for the localized circular-fence label; any
			// other note is shown as received.
			if (notea.equals("Circle")) {
				notea = context.getString(R.string.circular_fence);
			}

			holder.describe.setText(notea);
			holder.describe.setVisibility(View.VISIBLE);
		}

		// Falls back to the device id when no full name is set, so the name column is never left
		// empty by an empty name.
		if (TextUtils.isEmpty(msg.getFullname())) {
			holder.name.setText(msg.getMacid());
		} else {
			holder.name.setText(msg.getFullname());
		}

		holder.time.setText(msg.getPtime() + "");
		return view;
	}

	/**
	 * Appends to the current list without clearing it, so calling this twice with the same input
	 * duplicates rows. Each record costs one Dao lookup, and tipDao must already have been parsed
	 * by the constructor.
	 */
	public List<AllAlarmBySortId.AlarmBySortId> filterAlarms(List<AllAlarmBySortId.AlarmBySortId> list) {
		String[] keys = {"pushType"};    // 根据配置文件来定义的

		for (AllAlarmBySortId.AlarmBySortId msg : list) {
			String[] values = {msg.getClassify() + ""};
			PushType one = (PushType) tipDao.findFirstWhere(new PushType(), keys, values, null, null, null);
			if (one != null) {    // 只有配置中定义了的报警类型才加入列表
				alarms.add(msg);
			}
		}
		notifyDataSetChanged();
		return alarms;
	}

	/**
	 * Clears first so the result holds only the filtered contents of list; the returned list is
	 * the adapter's live list, not a copy.
	 */
	public List<AllAlarmBySortId.AlarmBySortId> replaceAlarms(List<AllAlarmBySortId.AlarmBySortId> list) {
		clearAlarms();
		filterAlarms(list);
		return alarms;
	}

	public void clearAlarms() {
		alarms.clear();
		notifyDataSetChanged();
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside the current list, before any notify
	 * happens.
	 */
	public void removeAlarm(int position) {
		alarms.remove(position);
		notifyDataSetChanged();
	}

	class AlarmHolder {
		TextView name;
		TextView time;
		TextView type;
		TextView describe;
	}
}
