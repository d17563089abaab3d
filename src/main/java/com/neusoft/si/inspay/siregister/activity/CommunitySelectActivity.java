/*
 * Lets the user pick one community among those that BxAreaCodeMapHelper lists for a given district
 * and street, and hands the choice back to the caller as JSON. Callers start it through a
 * startActivity4Result overload, which puts both codes in the Intent. onCreate reads the codes
 * back and finishes at once if either is empty; otherwise it builds the action bar, loads the list
 * and wires the row click, in that order. The action-bar search replaces the contents of mList in
 * place, either filtered by the typed text or reloaded in full. Tapping a row returns RESULT_OK
 * with the item under "selectedCommunity".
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
 *     社区选择Activity
 * </p>
 */
public class CommunitySelectActivity extends SiPermissionActivity {
    /**
     * Request code for startActivityForResult; the caller compares it in onActivityResult to
     * recognise this screen's result.
     */
    public static final int INTO_COMMUNITY_SELECT = 102;

    /**
     * These extra keys are private, so the startActivity4Result helpers are the only way to fill
     * them from outside.
     */
    private static final String INTENT_PARAM_STREET_CODE = "INTENT_PARAM_STREET_CODE";
    private static final String INTENT_PARAM_DISTRICT_CODE = "INTENT_PARAM_DISTRICT_CODE";

    ListView mlistView;
    List<AreaItem> mList;
    AreaSelectAdapter mAdapter;

    AreaItem selectedDistrct;
    AreaItem selectedStreet;
    /**
     * Taken from mList on row click, just before it is encoded into the result Intent.
     */
    AreaItem selectedCommunity;

    String thisStreetCode;
    String thisDistrctCode;

    String actionBarTitle = "社区选择";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select);

        thisStreetCode = getIntent().getStringExtra(INTENT_PARAM_STREET_CODE);
        thisDistrctCode = getIntent().getStringExtra(INTENT_PARAM_DISTRICT_CODE);

        // Both codes are needed to query communities. If either is missing, the screen finishes
        // without calling setResult, so the caller gets Android's default RESULT_CANCELED.
        if (StrUtil.isEmpty(thisStreetCode) || StrUtil.isEmpty(thisDistrctCode)) {
            showToast("param missing");
            finish();
        } else {
            // The order matters: initData needs mlistView from initView, and initEvent reads mList
            // from initData.
            initView();
            initData();
            initEvent();
        }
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

                // Input is trimmed, so a query of only spaces reloads the full list instead of
                // searching with blanks.
                String condition = searchView.getQuery().toString().trim();
                if (StrUtil.isNotEmpty(condition)) {
                    doSearchProcess(condition);
                } else {
                    refreshFullData();
                }

                RelativeLayout normal = (RelativeLayout) getActionBar().getCustomView().findViewById(R.id.rlayout_actionbar_normal);
                RelativeLayout search = (RelativeLayout) getActionBar().getCustomView().findViewById(R.id.rlayout_actionbar_search);

                // After searching or reloading, the normal title layout comes back.
                normal.setVisibility(View.VISIBLE);
                search.setVisibility(View.GONE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through this listener sets no result, so the caller sees a cancel.
                finish();
            }
        }, actionBarTitle);

        mlistView = (ListView) findViewById(R.id.listViewArea);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The adapter is built on this exact list instance. The search and reload methods
        // therefore clear and refill it rather than reassigning it; otherwise notifyDataSetChanged
        // would not show the new rows.
        mList = BxAreaCodeMapHelper.getInstance().getCommunityByStreet(thisDistrctCode,
                thisStreetCode);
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
                //返回选中值
                selectedCommunity = mList.get(position);
                // position indexes mList, which after a search holds only the filtered rows, so it
                // matches the row on screen. If encoding throws, setResult is skipped but finish
                // still runs, and the caller gets a cancel.
                try {
                    Intent intent = new Intent();
                    intent.putExtra("selectedCommunity", JsonUtil.encode(selectedCommunity));
                    setResult(RESULT_OK, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
    }

    /**
     * 启动Activity
     */
    public static void startActivity4Result(Context context, Fragment fromComponent,
                                            String distrctCode, String streetCode) {
        // The result goes to the fragment's onActivityResult; context is used only to build the
        // Intent.
        Intent intent = new Intent();
        intent.setClass(context, CommunitySelectActivity.class);
        intent.putExtra(INTENT_PARAM_STREET_CODE, streetCode);
        intent.putExtra(INTENT_PARAM_DISTRICT_CODE, distrctCode);
        fromComponent.startActivityForResult(intent, INTO_COMMUNITY_SELECT);
    }

    /**
     * 启动Activity
     */
    public static void startActivity4Result(Activity context,
                                            String distrctCode, String streetCode) {
        // The result goes to this activity's onActivityResult.
        Intent intent = new Intent();
        intent.setClass(context, CommunitySelectActivity.class);
        intent.putExtra(INTENT_PARAM_STREET_CODE, streetCode);
        intent.putExtra(INTENT_PARAM_DISTRICT_CODE, distrctCode);
        context.startActivityForResult(intent, INTO_COMMUNITY_SELECT);
    }

    /**
     * 进行搜索
     * @param condition 搜索关键字
     */
    private void doSearchProcess(String condition) {
        // Clearing and refilling keeps the list the adapter holds. An empty search result leaves
        // the list empty until the next search or reload.
        mList.clear();
        // 根据条件进行查找
        mList.addAll(BxAreaCodeMapHelper.getInstance().getCommunityByStreetByCondition(thisDistrctCode,
                 thisStreetCode, condition));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 重新加载全部数据
     */
    private void refreshFullData() {
        // Same query as initData, so an empty search box restores the original list.
        mList.clear();
        mList.addAll(BxAreaCodeMapHelper.getInstance().getCommunityByStreet(thisDistrctCode,
                thisStreetCode));
        mAdapter.notifyDataSetChanged();
    }
}
