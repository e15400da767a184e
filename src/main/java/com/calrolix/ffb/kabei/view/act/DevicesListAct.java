/*
 * Device list screen with two parts: a group list backed by TreeGroupPresenter's static
 * treeGroups, pageIndex, session and cache, and an expandable device list filtered by state and
 * sort radio buttons. initView sets the layout, reads the logged-in user, seeds the static
 * presenter state on page 0 and subscribes to ChangeAnswerEvent. initViews binds the views and
 * adapters, and initData creates the presenter, requests groups and attaches listeners. The
 * presenter answers through onItems, which appends groups, and onExtraItems, which reloads devices
 * and recounts them per state from the device DAO before posting the counts to the UI thread.
 */
package com.calrolix.ffb.kabei.view.act;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.presenter.TreeGroupPresenter;
import com.calrolix.ffb.kabei.callback.ObjectListCallback;
import com.calrolix.ffb.kabei.adapter.DeviceExpandableAdapter;
import com.calrolix.ffb.kabei.adapter.TreeNodeAdapter;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllTreeGroup;
import com.calrolix.ffb.libhttpserverapi.tree.TreeNode;
import com.galdeno.db.dao.Dao;

import java.util.Collection;
import java.util.List;

import rx.Subscription;

public class DevicesListAct extends BaseAct implements View.OnClickListener,ObjectListCallback {
	ExpandableListView deviceListView;
	 private ListView groupListView;
	/**
	 * 设备过滤
	 */
	RadioGroup nameSortingGroup, deviceStateGroup;
	private RadioButton defaultSortingButton, nameSortingButton, speedSortingButton;
	private RadioButton allDeviceButton, onlineDeviceButton,
			offlineDeviceButton, expiredDeviceButton, notEnabledButton;
	DeviceExpandableAdapter deviceListAdapter;//设备适配器
	private TreeNodeAdapter groupAdapter;
	private User userObj=null;
	private ImageView pullIcon;
	View contentView;
	private View setDevicesView;//搜索设备按钮
	TreeGroupPresenter dataManager;
	private Subscription subscription;//rxjava接收

	 /**
     * 获取查询条件
     */

    public String getDeviceStateFilter() {
    	allDeviceButton.isChecked();
        // Starts as "all" unless online is checked; each later checked button overwrites the
        // result, so the last checked one in this order wins, e.g. expired checked gives
        // "expired".
        String result = "";
        if (onlineDeviceButton.isChecked()) {
            result = "online";
        } else {
            result = "all";
        }
        if (offlineDeviceButton.isChecked()) {
            result = "offline";
        }
        if (expiredDeviceButton.isChecked()) {
            result = "expired";
        }
        if (notEnabledButton.isChecked()) {
            result = "not_enabled";
        }
        return result;
    }

    /**
     * Returns a column ordering for the device reload, or null when neither name nor speed sorting
     * is checked; speed sorting is checked last, so it wins if both are checked.
     */
    public String getSortOrder() {
        defaultSortingButton.isChecked();
        String result = null;
        if (nameSortingButton.isChecked()) {
            result = "user_name desc,motionState desc,su desc";
        }
        if (speedSortingButton.isChecked()) {
            result = "motionState desc,su desc,user_name desc";
        }
        return result;
    }
	/**
	 * Created with the activity itself and attached to the pull icon in initData.
	 */
	private View.OnTouchListener touchListener = new DevicesListDragTouchListener(DevicesListAct.this);
	/**
	 * A single listener instance is shared by both radio groups; it is attached in initData.
	 */
	RadioGroup.OnCheckedChangeListener checkedChangeListener = new DevicesListRadioListener(this);
	@Override
	public void initViews() {
	
		setTitleText(getString(R.string.com_devices_list));
		// The add-operation icon is decoded and passed through toGrayBitmap before it is shown in
		// the title bar's right image.
		Bitmap src = BitmapFactory.decodeResource(getResources(),
				R.mipmap.im_add_operation);
		Bitmap gray_bmp = toGrayBitmap(src);
		getRightImageView().setImageBitmap(gray_bmp);	
		groupListView=(ListView) findView(R.id.lv_tree_group);
		pullIcon=(ImageView) findView(R.id.iv_pull);
		setDevicesView=findView(R.id.set_devices);
			try {
				// Built over the static TreeGroupPresenter.treeGroups list, which initView seeds
				// with the user's root group when pageIndex is 0.
				groupAdapter = new TreeNodeAdapter(groupListView, 
						getContext(), TreeGroupPresenter.treeGroups, 10);
				groupAdapter.setListener(new DeviceStatusCallback(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		groupListView.setAdapter(groupAdapter);
		// Scrolls to and highlights the row at the static pageIndex, so the selection survives
		// across instances of this screen.
		groupListView.setSelection(TreeGroupPresenter.pageIndex);
       groupAdapter.setSelectedPosition(TreeGroupPresenter.pageIndex);
		
		nameSortingGroup = (RadioGroup) findView(R.id.rg_name_sorting);
		defaultSortingButton = (RadioButton) findView(R.id.rb_default_sorting);
		nameSortingButton = (RadioButton) findView(R.id.rb_name_sorting);
		speedSortingButton = (RadioButton) findView(R.id.rb_speed_sorting);

		deviceStateGroup = (RadioGroup) findView(R.id.rg_device_state);
		allDeviceButton = (RadioButton) findView(R.id.rb_all_device);
		onlineDeviceButton = (RadioButton) findView(R.id.rb_online_device);
		offlineDeviceButton = (RadioButton) findView(R.id.rb_offline_device);
		expiredDeviceButton = (RadioButton) findView(R.id.rb_expired_device);
		notEnabledButton = (RadioButton) findView(R.id.rb_not_enabled);
		// Every state button shows a zero count until real counts are computed in onExtraItems.
		setFilterCounts(0, 0, 0, 0, 0);

		deviceListView = (ExpandableListView) findView(R.id.elv_device_list_group);

		deviceListAdapter = new DeviceExpandableAdapter(getContext());
		deviceListView.setAdapter(deviceListAdapter);
		deviceListAdapter.setOnCountChangeListener(new DeviceGroupExpander(this));
 		   ExpandableListView.OnChildClickListener oc=new DevicesListChildClickListener(this);
           deviceListView.setOnChildClickListener(oc);
	}

	@Override
	public void initData() {
		// Passing this lets the presenter reply through the ObjectListCallback methods onItems and
		// onExtraItems.
		dataManager =new TreeGroupPresenter(getContext(), this);	
		if(userObj!=null){
			// The full group tree is requested only on page 0, while loadGroupsByMap runs for the
			// session id on every page; with no logged-in user nothing is requested, but the
			// listeners below are still attached.
			if(TreeGroupPresenter.pageIndex==0){
				dataManager.loadTreeGroups(TreeGroupPresenter.session.getId());
			}
			dataManager.loadGroupsByMap(TreeGroupPresenter.session.getId(),true);
		}
       pullIcon.setOnTouchListener(touchListener);
       setDevicesView.setOnClickListener(this);
      nameSortingGroup.setOnCheckedChangeListener(checkedChangeListener);
      deviceStateGroup.setOnCheckedChangeListener(checkedChangeListener);		
	}

	@Override
	public void onClick(View view) {
		if(view==setDevicesView){
			startActivityWithExtras(getContext(), SearchDeviceAct.class, null);
		}		
	}
	
	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// The act_group_list layout holds the group list, radio groups and device list that
		// initViews looks up.
		contentView = addBottomView(R.layout.act_group_list);
		userObj=LoginRequest.getCurrentUser(getContext());
		if(userObj!=null){
			//初始化组的信息
			if(TreeGroupPresenter.pageIndex==0){
				TreeGroupPresenter.clearCache();
				TreeGroupPresenter.session = new TreeNode(userObj.getUserId(), "0", userObj.getUserName(), 0, "0");
				TreeGroupPresenter.treeGroups.add(new AllTreeGroup.TreeGroup(userObj.getUserId(), "0", userObj.getUserName(), 0, "0"));				
			}

		}
		// Bus events of type ChangeAnswerEvent go to DeviceRefreshSubscriber for as long as this
		// subscription lives; onDestroy releases it.
		subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class).subscribe(new DeviceRefreshSubscriber(this) );

		
	}
	
	
	@Override
	public void onConnectionChanged(int position) {
		// The position is ignored; any connection change opens AddEquipmentAct.
		startActivityWithExtras(getContext(), AddEquipmentAct.class, null);		
	}
	
	
	@Override
	public void onExtraItems(List<?> list) {
		// The list argument is not used; devices are reloaded with the current state filter and
		// sort order, and then the DAO is queried for the count behind each filter label.
		deviceListAdapter.reloadDevices(getDeviceStateFilter(), getSortOrder());

        Dao dao = DaoProvider.getInstance(getContext()).getDevices();
        DeviceInfo device = new DeviceInfo();
        final int searchCount = dao.findAll(device).size();

        // Offline means motionState "0" on a device that is enabled and not expired.
        int offlineCount = dao.queryWhere(device, new String[]{"motionState", "isEnable", "isExpire"}, new String[]{"0", "true", "false"}, null, null, null).size();

        // Online sums enabled, unexpired devices with motionState "1" and "2", e.g. 3 and 4 such
        // devices give 7.
        int onlineCount = dao.queryWhere(device, new String[]{"motionState", "isEnable", "isExpire"}, new String[]{"1", "true", "false"}, null, null, null).size()
                + dao.queryWhere(device, new String[]{"motionState", "isEnable", "isExpire"}, new String[]{"2", "true", "false"}, null, null, null).size();

        // Not-enabled counts only unexpired devices, while expired devices are counted regardless
        // of their enable or motion state.
        final int notEnabledCount = dao.queryWhere(device, new String[]{"isEnable", "isExpire"}, new String[]{"false", "false"}, null, null, null).size();

        List expiredList = dao.queryWhere(device, new String[]{"isExpire"}, new String[]{"true"}, null, null, null);
        final int expiredCount = expiredList.size();
        expiredList.clear();

        // setFilterCounts changes view text, so the counts are applied on the UI thread.
        runOnUiThread(new DevicesListUpdateRunnable(this,searchCount, onlineCount, offlineCount, expiredCount, notEnabledCount));
		
	}
	
	  @Override
	protected void onDestroy() {
		super.onDestroy();
		 // Unsubscribing here stops bus events from reaching this activity after it is destroyed.
		 if (!subscription.isUnsubscribed()) {
		 	subscription.unsubscribe();
		 }		
	}
    /**
     * Each state button reads its localized label followed by the count in parentheses, e.g. an
     * online count of 5 appends "(5)".
     */
    final void setFilterCounts(int searchCount, int onlineCount,
							   int offlineCount, int expiredCount, int notEnabledCount) {
        allDeviceButton.setText(getContext().getString(R.string.str_all) + "(" + searchCount + ")");
        onlineDeviceButton.setText(getContext().getString(R.string.str_online) + "(" + onlineCount + ")");
        offlineDeviceButton.setText(getContext().getString(R.string.str_offline) + "(" + offlineCount + ")");
        expiredDeviceButton.setText(getContext().getString(R.string.str_expired) + "(" + expiredCount + ")");
        notEnabledButton.setText(getContext().getString(R.string.str_isNotEnabled) + "(" + notEnabledCount + ")");
    }
	
	/**
	 * Draws bmp into a new ARGB_8888 bitmap of the same size through a ColorMatrixColorFilter
	 * built from the matrix below, leaving the source bitmap unchanged.
	 */
	public static final Bitmap toGrayBitmap(Bitmap bmp) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);//用于完全去色
		matrix.set(new float[] {
				//只处理3通道 红255  绿255 蓝255 
				255, 0, 0, 0, 0, 
				0, 255, 0, 0, 0, 
				0, 0, 255, 0, 0, 
				0, 0, 0, 1, 0 });
		ColorFilter alfaColorMatrix = new ColorMatrixColorFilter(matrix);
		paint.setColorFilter(alfaColorMatrix);
		canvas.drawBitmap(bmp, 0, 0, paint);
		return bitmap;
	}

	@Override
	public void onItems(List<?> list) {
		// A null or empty list returns before the cache or group list is touched.
		if(list==null||list.size()==0)return;
		// Records an id-to-parent entry in the static cache: the user id mapped to "0" when there
		// is no session, otherwise the session's id mapped to its parent id.
		if(TreeGroupPresenter.session==null && userObj!=null){
			TreeGroupPresenter.cache.put(userObj.getUserId(), "0");		
		}else{
			TreeGroupPresenter.cache.put(TreeGroupPresenter.session.getId(), TreeGroupPresenter.session.getParentId());
		}
		
		// The presenter is expected to deliver TreeGroup items; they are appended to the shared
		// static list, not swapped in, and the adapter is given the whole list again.
		TreeGroupPresenter.treeGroups.addAll((Collection<? extends AllTreeGroup.TreeGroup>) list);
		groupAdapter.setData(TreeGroupPresenter.treeGroups, 10);
		
		
	}	
	
}
