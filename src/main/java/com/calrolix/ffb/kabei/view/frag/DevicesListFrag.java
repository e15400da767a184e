/*
 * Shows the device list screen: a tree of user groups, an expandable list of devices, and radio
 * groups that filter by state and choose a sort order. initView(Bundle) loads the current user,
 * seeds the static state in TreeGroupPresenter when on page 0, and subscribes to ChangeAnswerEvent
 * on RxBus. initData asks the presenter for groups. The presenter replies through
 * ObjectListCallback: onItems appends tree groups, and onExtraItems reloads the devices and
 * recounts each state from the local database. The RxBus subscription is ended in onDestroy.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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

import com.calrolix.ffb.kabei.BaseFrag;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.presenter.TreeGroupPresenter;
import com.calrolix.ffb.kabei.callback.ObjectListCallback;
import com.calrolix.ffb.kabei.adapter.DeviceExpandableAdapter;
import com.calrolix.ffb.kabei.adapter.TreeNodeAdapter;
import com.calrolix.ffb.kabei.view.act.AddEquipmentAct;
import com.calrolix.ffb.kabei.view.act.MainMenuAct;
import com.calrolix.ffb.kabei.view.act.SearchDeviceAct;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllTreeGroup;
import com.calrolix.ffb.libhttpserverapi.tree.TreeNode;
import com.galdeno.db.dao.Dao;

import java.util.Collection;
import java.util.List;

import rx.Subscription;

public class DevicesListFrag extends BaseFrag implements View.OnClickListener, ObjectListCallback {

    /**
     * Set in initView(Bundle) and stays null when no one is logged in, and a null user skips all
     * group loading.
     */
    private User user = null;
    TreeGroupPresenter groupManager;

    private ListView treeGroupList;
    private TreeNodeAdapter treeAdapter;
    DeviceExpandableAdapter deviceAdapter;
    ExpandableListView deviceListView;
    View groupView;
    RadioGroup sortingGroup;
    RadioGroup stateGroup;
    private ImageView pullIcon;
    private View setDevicesView;

    private RadioButton defaultSortRadio, nameSortRadio, speedSortRadio;
    private RadioButton allRadio, onlineRadio, offlineRadio, expiredRadio, notEnabledRadio;

    private Subscription subscription;
    CommonDialog rechargeDialog;// 是否续费dialog

    /**
     * One listener instance is shared by the sorting group and the state group.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioCheckedListener(this);

    private View.OnTouchListener touchListener = new DraggablePanelTouchListener(this);

    /**
     * Checked and cleared in onResume, so a true value causes exactly one tab switch.
     */
    boolean needsRefresh = false;

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_devices_list));
        ImageView imageView = getRightImageView();
        // The add icon is drawn through toGrayscale into a new bitmap before it is shown.
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.im_add_operation);
        Bitmap newBitmap = toGrayscale(mBitmap);
        imageView.setImageBitmap(newBitmap);
        treeGroupList = (ListView) findView(R.id.lv_tree_group);
        pullIcon = (ImageView) findView(R.id.iv_pull);
        setDevicesView = findView(R.id.set_devices);
        try {
            // The adapter shows the static TreeGroupPresenter.treeGroups list, which is shared
            // across fragment instances.
            treeAdapter = new TreeNodeAdapter(treeGroupList, getContext(), TreeGroupPresenter.treeGroups, 10);
            treeAdapter.setListener(new DeviceSelectCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        treeGroupList.setAdapter(treeAdapter);
        // Both the scroll position and the highlighted row come from the static pageIndex.
        treeGroupList.setSelection(TreeGroupPresenter.pageIndex);
        treeAdapter.setSelectedPosition(TreeGroupPresenter.pageIndex);
        sortingGroup = (RadioGroup) findView(R.id.rg_name_sorting);
        defaultSortRadio = (RadioButton) findView(R.id.rb_default_sorting);
        nameSortRadio = (RadioButton) findView(R.id.rb_name_sorting);
        speedSortRadio = (RadioButton) findView(R.id.rb_speed_sorting);
        stateGroup = (RadioGroup) findView(R.id.rg_device_state);
        allRadio = (RadioButton) findView(R.id.rb_all_device);
        onlineRadio = (RadioButton) findView(R.id.rb_online_device);
        offlineRadio = (RadioButton) findView(R.id.rb_offline_device);
        expiredRadio = (RadioButton) findView(R.id.rb_expired_device);
        notEnabledRadio = (RadioButton) findView(R.id.rb_not_enabled);
        // The labels show zero counts until onExtraItems fills in the real numbers.
        updateFilterCounts(0, 0, 0, 0, 0);

        deviceListView = (ExpandableListView) findView(R.id.elv_device_list_group);
        deviceAdapter = new DeviceExpandableAdapter(getContext());
        deviceListView.setAdapter(deviceAdapter);
        // The count-change and child-click handlers both receive this fragment.
        deviceAdapter.setOnCountChangeListener(new GroupExpandCallback(this));
        deviceListView.setOnChildClickListener(new DeviceChildClickListener(this));
    }

    @Override
    public void initData() {

        groupManager = new TreeGroupPresenter(getContext(), this);
        // Nothing is loaded without a user. The tree itself is fetched only on page 0, while the
        // device groups for the current session node are requested on every call.
        if (user != null) {
            if (TreeGroupPresenter.pageIndex == 0) {
                groupManager.loadTreeGroups(TreeGroupPresenter.session.getId());
            }
            groupManager.loadGroupsByMap(TreeGroupPresenter.session.getId(), true);
        }

        // The pull icon's touch listener drags the panel; both radio groups report to
        // checkedChangeListener.
        pullIcon.setOnTouchListener(touchListener);
        setDevicesView.setOnClickListener(this);
        sortingGroup.setOnCheckedChangeListener(checkedChangeListener);
        stateGroup.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }


    /**
     * Checks each state button in turn, and the last one that is checked wins; if none is checked
     * the result stays "all". A RadioGroup allows at most one checked button, so with offline
     * checked the result is "offline".
     */
    public String getFilterState() {

        String stateFlag = "all";
        if (allRadio.isChecked()) {
            stateFlag = "all";
        }
        if (onlineRadio.isChecked()) {
            stateFlag = "online";
        }
        if (offlineRadio.isChecked()) {
            stateFlag = "offline";
        }
        if (expiredRadio.isChecked()) {
            stateFlag = "expired";
        }
        if (notEnabledRadio.isChecked()) {
            stateFlag = "not_enabled";
        }

        return stateFlag;
    }

    /**
     * Returns an ORDER BY clause for the device query, or null when default is chosen or no button
     * is checked. Name sort orders by user_name, then motionState, then su; speed sort puts
     * motionState first and user_name last.
     */
    public String getSortOrder() {
        String order = null;
        if (defaultSortRadio.isChecked()) {
            order = null;
        }
        if (nameSortRadio.isChecked()) {
            order = "user_name desc,motionState desc,su desc";
        }

        if (speedSortRadio.isChecked()) {
            order = "motionState desc,su desc,user_name desc";
        }
        return order;
    }

    @Override
    public void onClick(View v) {
        if (v == setDevicesView) {
            startActivityWithExtras(getContext(), SearchDeviceAct.class, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription made in initView(Bundle) so that events stop reaching this
        // fragment.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, device groups are reloaded with false as the second
        // argument, where initData passes true.
        if (!hidden) {
            if (user != null && TreeGroupPresenter.session != null) {
                groupManager.loadGroupsByMap(TreeGroupPresenter.session.getId(), false);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            // The flag is cleared before switching so the switch to tab 0 happens only once;
            // selectTab is called statically.
            needsRefresh = false;
            MainMenuAct act = (MainMenuAct) getActivity();
            MainMenuAct.selectTab(0);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        groupView = addBottomView(R.layout.act_group_list);
        user = LoginRequest.getCurrentUser(activity);
        // Only on page 0 is the static cache cleared and the session and first tree group reset to
        // the user's root node with parent "0".
        if (user != null && TreeGroupPresenter.pageIndex == 0) {
            TreeGroupPresenter.clearCache();
            TreeGroupPresenter.session = new TreeNode(user.getUserId(), "0", user.getUserName(), 0, "0");
            TreeGroupPresenter.treeGroups.add(new AllTreeGroup.TreeGroup(user.getUserId(), "0", user.getUserName(), 0, "0"));
        }
        // Each ChangeAnswerEvent goes to DevicesListEventAction, and the Subscription is kept for
        // onDestroy.
        subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class)
                .subscribe(new DevicesListEventAction(this));
    }

    @Override
    public void onRightButtonClick(int id) {
        startActivityWithExtras(getContext(), AddEquipmentAct.class, null);
    }

    @Override
    public void onExtraItems(List<?> list) {
        // Ignored once the fragment is detached. The device adapter reloads with the current
        // filter and order, and then the counts are queried from the local device table on the
        // same thread.
        if (!isAdded()) return;
        deviceAdapter.reloadDevices(getFilterState(), getSortOrder());

        Dao dao = DaoProvider.getInstance(getContext()).getDevices();
        DeviceInfo device = new DeviceInfo();
        List<DeviceInfo> allDevices = dao.findAll(device);
        int all = allDevices.size();
        // Offline means motionState 0, enabled and not expired.
        allDevices = dao.queryWhere(device, new String[]{"motionState", "isEnable", "isExpire"},
                new String[]{"0", "true", "false"}, null, null, null);

        int offline = allDevices.size();

        // Online adds two queries together, motionState 1 and motionState 2, both enabled and not
        // expired; e.g. 4 devices at state 1 and 1 at state 2 give an online count of 5.
        allDevices = dao.queryWhere(device, new String[]{"motionState", "isEnable", "isExpire"},
                new String[]{"1", "true", "false"}, null, null, null);

        int online = allDevices.size();
        allDevices = dao.queryWhere(device, new String[]{"motionState", "isEnable", "isExpire"},
                new String[]{"2", "true", "false"}, null, null, null);

        online += allDevices.size();

        // Not enabled counts devices that are disabled and not expired, while expired counts every
        // expired device whatever its other fields. A device that is enabled, not expired and has
        // a motionState other than 0, 1 or 2 falls into none of the buckets and shows only in the
        // all count.
        allDevices = dao.queryWhere(device, new String[]{"isEnable", "isExpire"},
                new String[]{"false", "false"}, null, null, null);
        int notEnabled = allDevices.size();
        allDevices = dao.queryWhere(device, new String[]{"isExpire"},
                new String[]{"true"}, null, null, null);
        int expired = allDevices.size();
        allDevices.clear();

        // The five counts reach the radio labels through DeferredLayoutRunnable, scheduled with
        // runSafely.
        runSafely(new DeferredLayoutRunnable(this, all, online, offline, expired, notEnabled));
    }

    /**
     * Each label is the localized name followed by its count in brackets; e.g. an all count of 12
     * shows as the all string plus "(12)".
     */
    final void updateFilterCounts(int all, int online, int offline, int expired, int notEnabled) {
        allRadio.setText(activity.getString(R.string.str_all) + "(" + all + ")");
        onlineRadio.setText(activity.getString(R.string.str_online) + "(" + online + ")");
        offlineRadio.setText(activity.getString(R.string.str_offline) + "(" + offline + ")");
        expiredRadio.setText(activity.getString(R.string.str_expired) + "(" + expired + ")");
        notEnabledRadio.setText(activity.getString(R.string.str_isNotEnabled) + "(" + notEnabled + ")");
    }

    /**
     * 黑白化
     *
     * @param bmpOriginal 传入的图像
     * @return 去色后的图像
     */
    public static final Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();
        // The result is a new ARGB_8888 bitmap of the same size, and the original bitmap is only
        // read from.
        Bitmap bmpGrayscale = Bitmap
                .createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        float[] mat = new float[]{
                255f, 0, 0, 0, 0,
                0, 255f, 0, 0, 0,
                0, 0, 255f, 0, 0,
                0, 0, 0, 1f, 0
        };
        // set replaces the matrix built by setSaturation(0) with this one, which multiplies each
        // colour channel by 255 and keeps alpha; the filtered channel values are clamped to the
        // valid range.
        cm.set(mat);
        ColorMatrixColorFilter f2 = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f2);
        c.drawBitmap(bmpOriginal, 0, 0, paint);

        return bmpGrayscale;
    }

    @Override
    public void onItems(List<?> list) {
        if (!isAdded()) return;
        // A null or empty reply leaves the tree untouched. Otherwise the cache maps the current
        // node id to its parent id, or maps the user id to "0" when there is no session, before
        // the groups are added.
        if (list != null && list.size() != 0) {
            if (TreeGroupPresenter.session == null && user != null) {
                TreeGroupPresenter.cache.put(user.getUserId(), "0");
            } else {
                TreeGroupPresenter.cache.put(TreeGroupPresenter.session.getId(), TreeGroupPresenter.session.getParentId());
            }
            // Groups are appended to the shared static list rather than replacing it, and then the
            // adapter is handed the whole list.
            TreeGroupPresenter.treeGroups.addAll((Collection<? extends AllTreeGroup.TreeGroup>) list);
            treeAdapter.setData(TreeGroupPresenter.treeGroups, 10);
        }
    }

    /**
     * show recharge dialog
     */
    public void showRechargeDialog(final DeviceInfo device) {
        // While a recharge dialog is held in the field, later calls do nothing, so only one
        // recharge dialog is shown at a time.
        if (rechargeDialog != null) return;
        rechargeDialog = new CommonDialog(getContext());
        rechargeDialog.setTitleText(getString(R.string.str_server_charge_title));// 标题
        rechargeDialog.setMessage(String.format(getString(R.string.str_server_recharge_content)));
        rechargeDialog.addButton(getString(R.string.str_ok), new RenewalDialogListener(this, device));
        rechargeDialog.addButton(getString(R.string.str_cancel), new DevicesDialogDismissListener(this));
        rechargeDialog.show();
        // The dismiss listener is attached after show and receives this fragment.
        rechargeDialog.setOnDismissListener(new DevicesDismissListener(this));
    }
}
