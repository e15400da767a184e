/*
 * Adapter for the push-notification settings list. The constructor parses PushTip.xml into a Dao
 * and fills the list with every PushType it defines. For each row, getView shows the type's icon
 * and explanation, then checks the toggle when valueMap holds "1" for that type. Server values and
 * the balance arrive through updateBalance, which merges them into valueMap and rebinds the rows.
 * Toggle clicks go to PushTypeClickListener, and showBalanceDialog builds the insufficient-balance
 * prompt.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.entity.PushType;
import com.calrolix.ffb.kabei.loader.PushTypeXmlLoader;
import com.calrolix.ffb.kabei.parser.XmlParser;
import com.calrolix.ffb.kabei.presenter.SmsAlarmPresenter;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.galdeno.db.dao.Dao;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class PushTipAdapter extends BaseAdapter {
	SmsAlarmPresenter settings;
	final Context context;
	private LayoutInflater inflater;
	private List<PushType> types = new ArrayList<>();
	/**
	 * Maps a push type, as a string, to its on/off value from the server; an absent key is treated
	 * as "0".
	 */
	private HashMap<String, String> valueMap = new HashMap<>();
	private CommonDialog dialog;
	private Dao dao;
	/**
	 * Only getView in this class writes to it, adding each type bound with value "1"; the TreeSet
	 * keeps entries unique and sorted.
	 */
	TreeSet<String> selectedTypes = new TreeSet<>();
	String pushTag;
	/**
	 * Parsed from the string given to updateBalance; starts at 0 until that is called.
	 */
	double balance = 0;

	public PushTipAdapter(Context context, SmsAlarmPresenter settings, String pushTag) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.settings = settings;
		this.pushTag = pushTag;
		loadTips(context);
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PushTipHolder holder;
		if (convertView == null) {
			holder = new PushTipHolder();
			convertView = inflater.inflate(R.layout.item_push_tip, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_ic_sys_setting);
			holder.label = (TextView) convertView.findViewById(R.id.tv_sys_setting_explain);
			holder.toggle = (CheckBox) convertView.findViewById(R.id.tb_alarm_switch);
			convertView.setTag(holder);
		} else {
			holder = (PushTipHolder) convertView.getTag();
		}

		final PushType type = types.get(position);
		int resId = context.getResources().getIdentifier(type.getImgResKey(), "drawable", context.getPackageName());
		// Yields 0 when no string resource has that name, which makes getString below throw and
		// fall back to the raw explain text.
		int strId = context.getResources().getIdentifier(type.getExplain(), "string", context.getPackageName());
		String theValue = valueMap.get(type.getPushType());

		holder.icon.setImageResource(resId);
		try {    // 设置推送提示说明
			String xmlDesn = context.getString(strId);    // 先看看xml文件里面有没有这个说明
			holder.label.setText(xmlDesn);
		} catch (Exception e) {
			holder.label.setText(type.getExplain());
			e.printStackTrace();
		}

		// A missing server value also writes "0" into the shared PushType object, so the default
		// persists in the types list.
		if (TextUtils.isEmpty(theValue)) {
			type.setValue("0");
			theValue = "" + type.getValue();
		}

		if (theValue.equals("1")) {
			holder.toggle.setChecked(true);
			selectedTypes.add(type.getPushType() + "");
		} else {
			holder.toggle.setChecked(false);
		}
		// A new listener per bind captures this row's holder and type, so a recycled view never
		// acts on its previous type.
		holder.toggle.setOnClickListener(new PushTypeClickListener(this, holder, type));
		return convertView;
	}

	public void clearTypes() {
		// Does not notify, so callers must call notifyDataSetChanged themselves, as replaceTypes
		// does.
		types.clear();
	}

	public void replaceTypes(List<PushType> list) {
		clearTypes();
		types.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Throws NumberFormatException for non-numeric text and NullPointerException for null, before
	 * valueMap is touched. putAll merges the new values, so keys missing from the new map keep
	 * their old values.
	 */
	public void updateBalance(String _balance, HashMap valueMap) {
		balance = Double.parseDouble(_balance);
		this.valueMap.putAll(valueMap);
		notifyDataSetChanged();
	}

	class PushTipHolder {
		ImageView icon;
		TextView label;
		CheckBox toggle;
	}

	// 读取assets中的推送类型配置
	private void loadTips(Context context) {
		// If the asset is missing or parsing fails, the list simply stays empty; the exception is
		// only logged.
		XmlParser loader = new PushTypeXmlLoader();
		InputStream inStream = null;
		try {
			// 一、获取配置文件
			inStream = context.getResources().getAssets().open("PushTip.xml");
			if (inStream != null) {
				// 二、解析配置
				dao = (Dao) loader.parse(context, PushType.class, inStream);
				// 三、转换对象
				replaceTypes(dao.queryWhere(new PushType(), null, null, null, null, null));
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

	/**
	 * Each call replaces the dialog field with a new dialog. OK goes to WalletDialogListener and
	 * Cancel to DialogCancelListener, which receives the CheckBox that triggered the prompt.
	 */
	public void showBalanceDialog(Context context, String message, final CheckBox cb) {
		dialog = new CommonDialog(context);
		dialog.setTitleText(context.getString(R.string.str_insufficient_balance_title));
		dialog.setMessage(message);
		dialog.addButton(context.getString(R.string.str_ok),
				new WalletDialogListener(this, context));
		dialog.addButton(context.getString(R.string.str_cancel),
				new DialogCancelListener(this, cb));
		dialog.show();
	}
}
