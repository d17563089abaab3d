/*
 * Shows the result of an insured-person registration: ID number, name, sex and birthday, decoded
 * from a JSON intent extra. Two buttons go back to IdCardMenuActivity or
 * InsuredPersonCheckActivity, clearing the activities above them, so another person can be
 * registered. A third button appears only when a further-service URL extra is present. It checks a
 * phone number and opens that URL in SiWebViewActivity with the formatted number as a query
 * parameter. The two static starters differ only in whether they attach that URL. Back must be
 * pressed twice within two seconds, and the second press broadcasts an app-wide exit action.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.core.utils.JsonUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.inspay.activity.SiWebViewActivity;
import com.neusoft.si.inspay.siregister.data.RegisterResultDisplayEntity;
import com.tencent.mm.sdk.platformtools.Log;

public class InsuredPersonRegisterResultActivity extends SiPermissionActivity{
    /**
     * Intent key for the JSON form of RegisterResultDisplayEntity.
     */
    public final static String ISURED_PERSON_REGISTER_RESULT_INTENT_PARAM="com.neusoft.si.inspay.siregister.activity.InsuredPersonRegisterResultActivity.PARAM";
    /**
     * Intent key for the further-service URL; when it is absent, the phone row and further-service
     * button are hidden.
     */
    public final static String ISURED_PERSON_REGISTER_RESULT_INTENT_PARAM_FURTHER_SERVICE="com.neusoft.si.inspay.siregister.activity.InsuredPersonRegisterResultActivity.PARAM.FURTHER_SERVICE";

    final String TAG = getClass().getSimpleName();

    RegisterResultDisplayEntity thisRegisterInfo;
    String thisFurtherService;

    TextView tv_idNo, tv_name, tv_sex, tv_birthday;
    Button btn_go_next_people, btn_go_next_agent;
    LinearLayout llayout_telephone;
    EditText editTxt_telephone;
    Button btn_go_further_service;

    private ActionBar actionBar;
    /**
     * True for two seconds after a back press; a second press inside that window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insured_person_register_result);

        // A decode failure shows a toast and returns before any view setup, leaving the layout
        // without data or click handlers.
        try{
            String paramStr=getIntent().getStringExtra(ISURED_PERSON_REGISTER_RESULT_INTENT_PARAM);
            thisRegisterInfo = JsonUtil.decode(paramStr, RegisterResultDisplayEntity.class);

            thisFurtherService=getIntent().getStringExtra(ISURED_PERSON_REGISTER_RESULT_INTENT_PARAM_FURTHER_SERVICE);
        }catch (Exception e){
            Log.e(TAG, e.getMessage());
            showToast("param missing");
            return;
        }

        // A missing or undecodable extra also ends with only the toast and an unfilled layout.
        if(thisRegisterInfo==null){
            showToast("param missing");
        }else {
            initView();
            initData();
            initEvent();
        }
    }

    public void initView() {
        btn_go_next_people = (Button) findViewById(R.id.btn_go_next_people);
        btn_go_next_agent = (Button) findViewById(R.id.btn_go_next_agent);

        tv_idNo = (TextView) findViewById(R.id.tv_idNo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);

        llayout_telephone = (LinearLayout) findViewById(R.id.llayout_telephone);
        editTxt_telephone = (EditText) findViewById(R.id.editTxt_telephone);
        btn_go_further_service = (Button) findViewById(R.id.btn_go_further_service);

        // Only startActivityWithMoreService supplies the URL, so screens opened through
        // startActivity hide these views.
        if(StrUtil.isEmpty(thisFurtherService)){
            llayout_telephone.setVisibility(View.GONE);
            btn_go_further_service.setVisibility(View.GONE);
        }

    }

    public void initData() {
        actionBar = getActionBar();
        actionBar.setTitle("参保登记结果");

        tv_idNo.setText(thisRegisterInfo.getIdno());
        tv_name.setText(thisRegisterInfo.getName());
        tv_sex.setText(thisRegisterInfo.getSex());
        tv_birthday.setText(thisRegisterInfo.getBirthday());

    }

    public void initEvent() {
        btn_go_next_people.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(InsuredPersonRegisterResultActivity.this, IdCardMenuActivity.class);
                // CLEAR_TOP brings an existing instance of the target to the top and finishes the
                // activities above it, so the registration screens are not stacked again.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                InsuredPersonRegisterResultActivity.this.finish();
            }
        });

        btn_go_next_agent.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(InsuredPersonRegisterResultActivity.this, InsuredPersonCheckActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                InsuredPersonRegisterResultActivity.this.finish();
            }
        });

        btn_go_further_service.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInput()){
                    // For the phone 12345678901, the opened URL ends with
                    // "?telephone=123-4567-8901".
                    turnTo(SiWebViewActivity.class, new Intent().
                            putExtra("INTENT_PARAM_TITLE", "更多服务").
                            putExtra("INTENT_PARAM_ACTION_BAR_VISIBILITY_STATUS", "INTENT_PARAM_ACTION_BAR_VISIABLE").
                            putExtra("INTENT_PARAM_URL", thisFurtherService+"?telephone=" + formatTelephone(editTxt_telephone.getText().toString().trim()))
                    );
                }
            }
        });
    }

    private boolean checkInput(){
        String telephone=editTxt_telephone.getText().toString().trim();
        boolean isTeleNotEmpty = StrUtil.isNotEmpty(telephone);
        // formatTelephone needs at least 11 characters and is only called after this check passes.
        boolean isTeleRight = StrUtil.isMobileNoLength(telephone);

        if (!isTeleNotEmpty) {
            showToast(R.string.register_result_telephone_empty);
        } else if (!isTeleRight) {
            showToast(R.string.register_result_telephone_not_right);
        }

        return isTeleNotEmpty && isTeleRight;
    }

    public static void startActivity(Context context, RegisterResultDisplayEntity param) {
        try{
            Intent intent = new Intent(context, InsuredPersonRegisterResultActivity.class);
            // Any failure while encoding or starting is caught and shown as a generic error toast.
            String paramStr=JsonUtil.encode(param);
            intent.putExtra(ISURED_PERSON_REGISTER_RESULT_INTENT_PARAM, paramStr);

            context.startActivity(intent);
        }catch (Exception e){
            Toast.makeText(context, R.string.common_error_unknown, Toast.LENGTH_SHORT).show();
        }
    }

    public static void startActivityWithMoreService(Context context, RegisterResultDisplayEntity param){
        try{
            Intent intent = new Intent(context, InsuredPersonRegisterResultActivity.class);
            String paramStr=JsonUtil.encode(param);
            intent.putExtra(ISURED_PERSON_REGISTER_RESULT_INTENT_PARAM, paramStr);
            // Fixed further-service page opened from the result screen.
            intent.putExtra(ISURED_PERSON_REGISTER_RESULT_INTENT_PARAM_FURTHER_SERVICE, "https://si-service.example/demo/qmcb-h5-demo/html/info.html");

            context.startActivity(intent);
        }catch (Exception e){
            Toast.makeText(context, R.string.common_error_unknown, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {

        // Second press inside the two-second window: broadcasts the exit action, then lets the
        // default back handling finish this activity.
        if(doubleBackToExitPressedOnce){
            Intent intent=new Intent();
            intent.setAction("com.neusoft.si.action.EXIT");
            sendBroadcast(intent);

            // Execution goes on after this call; the toast below is built but not shown, because
            // the flag is already true.
            super.onBackPressed();
        }

        this.toast = Toast.makeText(this, "再按一次退出应用！", Toast.LENGTH_SHORT);

        if (!doubleBackToExitPressedOnce)
            this.toast.show();

        doubleBackToExitPressedOnce = true;
        // Clears the flag after 2000 ms, so a later press starts the two-press sequence again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private String formatTelephone(String origin){
        // Splits the number into 3-4-4 groups, for example 12345678901 becomes 123-4567-8901.
        return origin.substring(0,3)+"-"+origin.substring(3,7)+"-"+origin.substring(7,11);
    }
}
