/*
 * Lists recent registration records for the ID number held in Singleton. initData attaches an
 * adapter to mList and calls refreshData. refreshData sends the query with the saved HTTP cookie,
 * then either fills the list or switches to the failure layout.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.fasterxml.jackson.core.type.TypeReference;
import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.base.net.ISCallback;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.siregister.adapter.RegisterHistoryAdapter;
import com.neusoft.si.inspay.siregister.data.AddPeopleListRequestEntity;
import com.neusoft.si.inspay.siregister.data.AddPeopleListResponseEntity;
import com.neusoft.si.inspay.siregister.net.SiRegisterInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RegisterHistoryActivity extends SiPermissionActivity {

    private ActionBar actionBar;
    private CustomPD cpd;

    private LinearLayout llayout_normal;
    private LinearLayout llayout_fail;
    private Button btn_retry;

    private ListView lv_history;
    private List<AddPeopleListResponseEntity> mList;
    private RegisterHistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_history);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        lv_history = (ListView) findViewById(R.id.lv_history);
        llayout_normal = (LinearLayout) findViewById(R.id.llayout_normal);
        llayout_fail = (LinearLayout) findViewById(R.id.llayout_fail);
        btn_retry = (Button) findViewById(R.id.btn_retry);

        // The retry button stays hidden, so the failure layout offers no reload from this screen.
        btn_retry.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        actionBar = getActionBar();
        actionBar.setTitle("最近登记记录");
        // The adapter holds this same list object, so later updates change it in place rather than
        // replacing it.
        mList = new ArrayList<AddPeopleListResponseEntity>();
        mAdapter = new RegisterHistoryAdapter(this, mList);
        lv_history.setAdapter(mAdapter);
        cpd = new CustomPD(this);
        refreshData();
    }

    @Override
    public void initEvent() {

    }

    private void refreshData() {
        // The cookie loaded by AuthTokenHelper goes with the request. If no interface is created,
        // no request is sent and the progress dialog never appears.
        SiRegisterInterface mInterface = new ISRestAdapter<>(this, "api.example", SiRegisterInterface.class).setCookie(AuthTokenHelper.loadHttpCookie(this)).create();
        if (mInterface != null) {
            cpd.show();
            AddPeopleListRequestEntity param = new AddPeopleListRequestEntity();
            param.setIdno(Singleton.getInstance().getIdcard());
            Call<List<AddPeopleListResponseEntity>> call = mInterface.addPeopleList(param);
            // The TypeReference keeps the generic List element type, which erasure would otherwise
            // lose when the response body is parsed.
            call.enqueue(new ISCallback<List<AddPeopleListResponseEntity>>(this, new TypeReference<List<AddPeopleListResponseEntity>>() {
            }) {

                @Override
                public void onSuccess(int httpStatusCode, List<AddPeopleListResponseEntity> bxAddPeopleListResponseEntities) {
                    llayout_normal.setVisibility(View.VISIBLE);
                    llayout_fail.setVisibility(View.GONE);
                    cpd.dismiss();
                    // Clearing and refilling keeps the adapter's reference valid;
                    // notifyDataSetChanged then redraws the rows.
                    mList.clear();
                    mList.addAll(bxAddPeopleListResponseEntities);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(NetErrorKind error, String rawResponse) {
                    llayout_fail.setVisibility(View.VISIBLE);
                    llayout_normal.setVisibility(View.GONE);
                    // The toast shows the raw response body as received.
                    Toast.makeText(RegisterHistoryActivity.this, rawResponse, Toast.LENGTH_SHORT).show();
                    cpd.dismiss();
                }

            });
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar's home arrow behaves like the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
