/*
 * Server picker with two linked lists: areas on the left, and the servers of the selected area on
 * the right. bindListeners creates a ResultPresenter, and onResult receives the area list.
 * onResult fills the left adapter. When the first area is new, it marks that area selected and
 * loads its servers on the right. Click listeners on both adapters hold this activity, and the
 * caller's flag extra is kept in flag.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ListView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.GenericCallback;
import com.calrolix.ffb.kabei.adapter.ServerClassifyAdapter;
import com.calrolix.ffb.kabei.adapter.ServerLabelAdapter;
import com.calrolix.ffb.kabei.presenter.ResultPresenter;
import com.calrolix.ffb.libhttpserverapi.entity.AListOfServer;
import com.handmark.pulltorefresh.library.customlayoutmanager.FABRecyclerView;

import java.util.List;

/**
 * 页面功能： 选择服务器页面
 */

public class SelServerAct extends BaseAct
        implements GenericCallback {

    @Override
    public void initViews() {
        setTitleText(getString(R.string.com_server_list));
        serverListView = (ListView) findViewById(R.id.lv_server);
        leftList = (FABRecyclerView) findViewById(R.id.frv_pop_course_classify_left);
        rightList = (FABRecyclerView) findViewById(R.id.frv_pop_course_classify_right);

        leftAdapter = new ServerClassifyAdapter(this);
        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(this);
        // The same setOrientation(1) call is made on both list layout managers.
        leftLayoutManager.setOrientation(1);
        leftList.setLayoutManager(leftLayoutManager);
        leftList.setItemAnimator(new DefaultItemAnimator());
        leftList.setAdapter(leftAdapter);

        rightAdapter = new ServerLabelAdapter(this);
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(this);
        rightLayoutManager.setOrientation(1);
        rightList.setLayoutManager(rightLayoutManager);
        rightList.setItemAnimator(new DefaultItemAnimator());
        rightList.setAdapter(rightAdapter);

        /*选择区域*/
        leftAdapter.setOnItemClickListener(new SelServerItemClickListener(this));

        /*选择服务器*/
        rightAdapter.setOnItemClickListener(new ServerSelectListener(this));

    }

    @Override
    public void bindListeners() {
        selServerPresenter = new ResultPresenter(getApplicationContext(), this);
    }

    @Override
    public void onConnectionChanged(int state) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_sel_server);
        // getStringExtra gives null when the caller sends no "flag", which replaces the "first"
        // default.
        flag = getIntent().getStringExtra("flag");
    }

    private ListView serverListView;
    // 分类列表
    private FABRecyclerView leftList;
    FABRecyclerView rightList;

    private ResultPresenter selServerPresenter;

    ServerClassifyAdapter leftAdapter;
    ServerLabelAdapter rightAdapter;

    AListOfServer selectedArea;

    @Override
    public <T> void onResult(T model) {
        // This is an unchecked cast. A list of another element type fails only when an element is
        // read.
        List<AListOfServer> aListOfServers = (List<AListOfServer>) model;

        leftAdapter.setClassifies(aListOfServers);
        if (leftAdapter.getItemCount() > 0) {
            AListOfServer aModel = (AListOfServer) leftAdapter.getItem(0);
            // If the first area equals the one already selected, only rightList.h(0) is called and
            // the right list keeps its servers. Otherwise the first area becomes the selection.
            // selectedArea is null on the first result, so that case always takes the else branch.
            if (selectedArea != null && selectedArea.getArea().equals(aModel.getArea())) {
                rightList.h(0);
            } else {
                selectedArea = aModel;
                markSelectedArea(0);
                // Notifying after markSelectedArea lets the left list redraw with the new selected
                // flags.
                leftAdapter.notifyDataSetChanged();
                rightAdapter.setServers(aModel.getServers());
            }
        }
    }

    public void markSelectedArea(int selectedPosition) {
        // Every area's flag is cleared before one is set, so at most one area is marked. A null or
        // empty list is left alone. selectedPosition must be below the list size, or get throws.
        List<AListOfServer> classifies = (List<AListOfServer>) leftAdapter.getClassifies();
        if (classifies != null && classifies.size() > 0) {
            for (int i = 0; i < classifies.size(); i++) {
                classifies.get(i).setSelected(false);
            }

            classifies.get(selectedPosition).setSelected(true);
        }
    }

    /**
     * Default that lasts only until initView overwrites it from the intent.
     */
    String flag = "first";
}
