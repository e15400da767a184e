/*
 * Shows the list of defence zones, with pull-to-refresh and swipe-to-delete, loaded through a
 * DefencePresenter created with this activity as its callback. initView inflates the layout and
 * subscribes to ChangeAnswerEvent on the RxBus. initViews builds the list, swipe menu and title
 * icon, and initData starts the load whose rows arrive in onList. showDeleteConfirm keeps its
 * dialog in confirmDialog so that onCount can remove a row and close that dialog. The subscription
 * is released in onDestroy.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.CountCallback;
import com.calrolix.ffb.kabei.adapter.DefenceListAdapter;
import com.calrolix.ffb.kabei.presenter.DefencePresenter;
import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;
import com.calrolix.ffb.libhttpserverapi.event.RxBus;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;
import com.handmark.pulltorefresh.library.swipemenulistview.SwipeMenuListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.Subscription;

/**
 * 防区列表界面
 */
public class DefenceAct extends BaseAct implements CountCallback {

    private SwipeMenuListView defenceListView;

    private TextView emptyTipView;

    DefenceListAdapter defenceAdapter;
    DefencePresenter defencePresenter;
    CommonDialog confirmDialog;

    private Subscription subscription;

    /**
     * Converts dp to pixels with the screen's display metrics and then truncates instead of
     * rounding, so 10 dp at density 1.5 gives exactly 15, while 3 dp at density 1.33 gives 3.99,
     * which becomes 3.
     */
    final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Looks up views by id, so the layout added in initView must already be in place; the
     * empty-list tip starts hidden.
     */
    private void initListView() {
        emptyTipView = (TextView) findView(R.id.tv_load_empty_picture_tips);
        emptyTipView.setVisibility(View.GONE);

        defenceListView = (SwipeMenuListView) findView(R.id.ptplv_defence);

        // initSwipeMenu uses defenceListView, so it has to run after the list view is assigned
        // above.
        initSwipeMenu();
        defenceAdapter = new DefenceListAdapter(getContext());
        defenceListView.setAdapter(defenceAdapter);
        defenceListView.setOnRefreshListener(new DefenceRefreshListener(this));
        defenceListView.setOnItemClickListener(new DefenceItemClickListener(this));
        // This second refresh listener replaces the one set two lines above, so only
        // DefenceRefreshListener2 receives pull-to-refresh.
        defenceListView.setOnRefreshListener(new DefenceRefreshListener2(this));
    }

    /**
     * 初始化左滑删除按钮
     */
    public void initSwipeMenu() {
        // Each swipe helper gets this activity so it can reach showDeleteConfirm and the adapter.
        DefenceSwipeMenuCreator creator = new DefenceSwipeMenuCreator(this);
        defenceListView.setMenuCreator(creator);
        defenceListView.setOnSwipeListener(new DefenceSwipeTouchListener(this));
        defenceListView.setOnMenuItemClickListener(new DefenceSwipeItemClickListener(this));
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_fence_list));
        // The add icon is decoded, greyed through DevicesListAct.toGrayBitmap and then shown as
        // the title bar's right image.
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.im_add_operation);
        mBitmap = DevicesListAct.toGrayBitmap(mBitmap);
        getRightImageView().setImageBitmap(mBitmap);

        initListView();
    }

    @Override
    public void initData() {
        defencePresenter = new DefencePresenter(getContext(), this);
        defencePresenter.loadDefences(true);
    }

    @Override
    public void onList(List lists) {
        // The formatter gives a two-digit year, month and day followed by 24-hour time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        // The list gets the update label joined to the current time before the new rows replace
        // the adapter's data.
        defenceListView.a(getString(R.string.pull_to_refresh_update) + simpleDateFormat.format(new Date()));
        defenceAdapter.setDefences(lists);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is the one created in initView.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_defences);
        subscription = RxBus.getInstance().toObservable(ChangeAnswerEvent.class)
                .subscribe(new DefenceRefreshSubscriber(this));
    }

    @Override
    public void onConnectionChanged(int rstId) {
        // Opens the add-defence screen and passes a null defence.
        AppNavigator.getInstance().openAddDefence((Context) getContext(), (AllDefence.Defence) null);
    }

    /**
     * A new dialog is built on every call and kept in confirmDialog so onCount can dismiss it. The
     * Yes listener receives the chosen defence and its list position.
     */
    public void showDeleteConfirm(AllDefence.Defence defence, int position) {
        confirmDialog = new CommonDialog(getContext());
        confirmDialog.setTitleText(getString(R.string.str_bm_tip));
        confirmDialog.setMessage(getString(R.string.com_del_fence_tip));
        confirmDialog.addButton(getString(R.string.str_yes), new DefenceDeleteConfirmListener(this, defence, position));
        confirmDialog.addButton(getString(R.string.str_no), new DefenceCancelDialogListener(this));
        confirmDialog.show();
    }

    @Override
    public void onCount(int count) {
        // count is used as the position of the adapter row to remove. The dialog is dismissed only
        // if one was ever created.
        defenceAdapter.removeDefence(count);
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }
}
