/*
 * Lists the streets of the district code passed in the intent, lets the user filter them from the
 * action bar, and passes a picked street on to community selection. The list object mList is
 * shared by the adapter, the item click handler and both refresh methods. Those methods clear and
 * refill it in place and notify the adapter, so the adapter always shows the same list. When
 * CommunitySelectActivity returns RESULT_OK, this screen sends back the community string it
 * received together with the chosen street as JSON, and then finishes. Callers start it through
 * startActivity4Result with request code 101.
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
 * 街道选择画面
 * 参数 区编号
 */
public class StreetSelectActivity extends SiPermissionActivity {
   /**
    * Both launch helpers write the district code under this key, and onCreate reads it back.
    */
   private static final String INTENT_PARAM_DISTRICT_CODE = "INTENT_PARAM_DISTRICT_CODE";
    /**
     * Callers match on this request code in their own onActivityResult.
     */
    public static final int INTO_STREET_SELECT = 101;
    String actionBarTitle = "街道选择";

    /**
     * Every street query in this class is filtered by this district code.
     */
    String thisDistrictCode;
    ListView mlistView;
    AreaSelectAdapter mAdapter;
    List<AreaItem> mList;

    AreaItem selectedDistrct;
    /**
     * Set on each item click and JSON-encoded into the result once community selection succeeds.
     */
    AreaItem selectedStreet;
    AreaItem selectedCommunity;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select);

        thisDistrictCode=getIntent().getStringExtra(INTENT_PARAM_DISTRICT_CODE);

        // A missing or empty district code finishes the screen without calling the init methods,
        // so no views or listeners are set up.
        if(StrUtil.isEmpty(thisDistrictCode)){
            showToast("param missing");
            finish();
        }else{
            initView();
            initData();
            initEvent();
        }

    }

    @Override
    public void initView() {

        // The first listener swaps the normal action bar layout for the search layout. The second
        // applies the query and swaps back. The third closes the screen.
        SiActionBar.getHomeAndSearchActionBar(
                getActionBar(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RelativeLayout rlayout_actionbar_normal = (RelativeLayout) getActionBar().getCustomView()
                                .findViewById(R.id.rlayout_actionbar_normal);
                        RelativeLayout rlayout_actionbar_search = (RelativeLayout) getActionBar().getCustomView()
                                .findViewById(R.id.rlayout_actionbar_search);
                        rlayout_actionbar_normal.setVisibility(View.GONE);
                        rlayout_actionbar_search.setVisibility(View.VISIBLE);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchView searchview = (SearchView) getActionBar().getCustomView()
                                .findViewById(R.id.search_view);
                        // The query is trimmed first, so a query of only spaces becomes empty and
                        // reloads the full street list instead of searching.
                        String condition = searchview.getQuery().toString().trim();

                        if(StrUtil.isNotEmpty(condition)){
                            doSearchProcess(condition);
                        }else{
                            refreshFullData();
                        }

                        // The normal bar is restored after every search, whether the query was
                        // empty or not.
                        RelativeLayout rlayout_actionbar_normal = (RelativeLayout) getActionBar().getCustomView()
                                .findViewById(R.id.rlayout_actionbar_normal);
                        RelativeLayout rlayout_actionbar_search = (RelativeLayout) getActionBar().getCustomView()
                                .findViewById(R.id.rlayout_actionbar_search);
                        rlayout_actionbar_normal.setVisibility(View.VISIBLE);
                        rlayout_actionbar_search.setVisibility(View.GONE);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                },actionBarTitle);

        mlistView=(ListView)findViewById(R.id.listViewArea);
    }

    @Override
    public void initData() {
        // This list object is kept for the life of the screen, and search and refresh change its
        // contents rather than replacing it.
        mList= BxAreaCodeMapHelper.getInstance().getStreetByDistrict(thisDistrictCode);

        mAdapter=new AreaSelectAdapter(this,mList);
        mlistView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the current, possibly filtered, contents of mList, so the
                // street taken matches the row shown.
                selectedStreet=mList.get(position);
                // The street's own district and code are passed so community selection can list
                // the communities under that street.
                CommunitySelectActivity.startActivity4Result(StreetSelectActivity.this, selectedStreet.getBelongDistrict(), selectedStreet.getCode());
            }
        });
    }

    /**
     * The result is delivered to the fragment's onActivityResult with request code 101; context is
     * only used to build the intent.
     */
    public static void startActivity4Result(Context context, Fragment fromComponent, String districtCode) {
        Intent intent = new Intent();
        intent.setClass(context, StreetSelectActivity.class);
        intent.putExtra(INTENT_PARAM_DISTRICT_CODE, districtCode);
        fromComponent.startActivityForResult(intent, INTO_STREET_SELECT);
    }

    public static void startActivity4Result(Activity context, String districtCode) {
        Intent intent = new Intent();
        intent.setClass(context, StreetSelectActivity.class);
        intent.putExtra(INTENT_PARAM_DISTRICT_CODE, districtCode);
        context.startActivityForResult(intent, INTO_STREET_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102: 小区选择画面的返回
        if(requestCode== CommunitySelectActivity.INTO_COMMUNITY_SELECT&&resultCode==Activity.RESULT_OK){
            // The community string is passed through unchanged under the same key. If anything
            // here throws, finally still closes the screen without a result set, so the caller
            // receives RESULT_CANCELED.
            try {
                Intent intent=new Intent();
                intent.putExtra("selectedCommunity",data.getStringExtra("selectedCommunity"));
                intent.putExtra("selectedStreet", JsonUtil.encode(selectedStreet));
                setResult(Activity.RESULT_OK,intent);
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                finish();
            }
        }
    }
    
    
    
    
    /**
     * Replaces the list contents with the streets of this district that match the condition,
     * keeping the same list object the adapter holds.
     */
    private void doSearchProcess(String condition){
        mList.clear();
        mList.addAll(BxAreaCodeMapHelper.getInstance().getStreetByDistrictByCondition(thisDistrictCode,condition));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Restores every street of the district after a search with an empty query.
     */
    private void refreshFullData(){
        mList.clear();
        mList.addAll(BxAreaCodeMapHelper.getInstance().getStreetByDistrict(thisDistrictCode));
        mAdapter.notifyDataSetChanged();
    }
}
