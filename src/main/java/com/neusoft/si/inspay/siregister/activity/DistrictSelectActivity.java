/*
 * Shows the district list and starts a district → street → community selection chain. Search works
 * the same way as in CommunitySelectActivity: the list mList shares with the adapter is cleared
 * and refilled from the getDistricts queries. Tapping a district remembers it and opens
 * StreetSelectActivity for that district's code, but this screen stays open. When that screen
 * returns RESULT_OK, onActivityResult copies its "selectedCommunity" and "selectedStreet" extras
 * unchanged, adds the remembered district as JSON under "selectedDistrict", sets RESULT_OK and
 * finishes. The original caller therefore gets all three levels in one result for
 * INTO_DISTRICT_SELECT.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.actionbar.SiActionBar;
import com.neusoft.si.base.core.utils.JsonUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.inspay.codemap.BxAreaCodeMapHelper;
import com.neusoft.si.inspay.siregister.adapter.AreaSelectAdapter;
import com.neusoft.si.inspay.siregister.data.AreaItem;

import java.util.List;

/**
 * <p>
 *     行政区划选择
 * </p>
 */
public class DistrictSelectActivity extends SiPermissionActivity {
    /**
     * Request code for callers of startActivity4Result; they read the combined result under it.
     */
    public static final int INTO_DISTRICT_SELECT = 100;

    ListView mlistView;
    List<AreaItem> mList;
    AreaSelectAdapter mAdapter;

    /**
     * Must still hold the tapped district when the street screen returns, because onActivityResult
     * encodes it into the result.
     */
    AreaItem selectedDistrct;
    AreaItem selectedStreet;
    AreaItem selectedCommunity;

    String actionBarTitle = "县区选择";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select);

        // No Intent parameters are read. initView must run first because initData and initEvent
        // use mlistView.
        initView();
        initData();
        initEvent();
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        // Actionbar 设置
        SiActionBar.getHomeAndSearchActionBar(getActionBar(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first listener hides the normal title layout and shows the search layout.
                RelativeLayout normal = (RelativeLayout) getActionBar().getCustomView().findViewById(R.id.rlayout_actionbar_normal);
                RelativeLayout search = (RelativeLayout) getActionBar().getCustomView().findViewById(R.id.rlayout_actionbar_search);

                normal.setVisibility(View.GONE);
                search.setVisibility(View.VISIBLE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchView searchView = (SearchView) getActionBar().getCustomView().findViewById(R.id.search_view);

                // A query that is empty after trimming reloads all districts instead of searching.
                String condition = searchView.getQuery().toString().trim();
                if (StrUtil.isNotEmpty(condition)) {
                    doSearchProcess(condition);
                } else {
                    refreshFullData();
                }


                RelativeLayout normal = (RelativeLayout) getActionBar().getCustomView().findViewById(R.id.rlayout_actionbar_normal);
                RelativeLayout search = (RelativeLayout) getActionBar().getCustomView().findViewById(R.id.rlayout_actionbar_search);

                normal.setVisibility(View.VISIBLE);
                search.setVisibility(View.GONE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here sets no result, so the caller sees a cancel.
                finish();
            }
        },actionBarTitle);

        mlistView = (ListView) findViewById(R.id.listViewArea);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The adapter keeps this same list instance, so later refreshes must mutate it in place.
        mList = BxAreaCodeMapHelper.getInstance().getDistricts();
        mAdapter = new AreaSelectAdapter(this, mList);
        mlistView.setAdapter(mAdapter);
    }

    /**
     * 数据事件初始化
     */
    @Override
    public void initEvent() {
        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 修改当前选择的地区，加载下一层
                selectedDistrct = mList.get(position);
                // The district code limits the street list. The result comes back to
                // onActivityResult under StreetSelectActivity.INTO_STREET_SELECT.
                StreetSelectActivity.startActivity4Result(DistrictSelectActivity.this, selectedDistrct.getCode());
            }
        });
    }

    /**
     * 启动Activity
     */
    public static void startActivity4Result(Context context, Fragment fromComponent) {
        // Delivers the result to the fragment's onActivityResult; context only builds the Intent.
        Intent intent = new Intent();
        intent.setClass(context, DistrictSelectActivity.class);
        fromComponent.startActivityForResult(intent, INTO_DISTRICT_SELECT);
    }

    /**
     * 启动Activity
     */
    public static void startActivity4Result(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, DistrictSelectActivity.class);
        context.startActivityForResult(intent, INTO_DISTRICT_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        // 101: 街道选择页面返回
        if (requestCode == StreetSelectActivity.INTO_STREET_SELECT && resultCode == RESULT_OK) {
            try {
                Intent intent = new Intent();
                intent.putExtra("selectedCommunity",data.getStringExtra("selectedCommunity"));
                intent.putExtra("selectedStreet",data.getStringExtra("selectedStreet"));
                // Encoded at return time from the field set on row click. If encoding throws, no
                // result is set and the finish below still closes the screen.
                intent.putExtra("selectedDistrict",JsonUtil.encode(selectedDistrct));
                setResult(RESULT_OK, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    /**
     * 进行搜索
     * @param condition 搜索关键字
     */
    private void doSearchProcess(String condition) {
        // Clear-and-refill keeps the adapter's list; a search with no matches shows an empty list.
        mList.clear();
        // 根据条件进行查找
        mList.addAll(BxAreaCodeMapHelper.getInstance().getDistrictsByCondition(condition));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 重新加载全部数据
     */
    private void refreshFullData() {
        mList.clear();
        mList.addAll(BxAreaCodeMapHelper.getInstance().getDistricts());
        mAdapter.notifyDataSetChanged();
    }
}
