/*
 * Lets the user say whose insurance registration is being made: a relation spinner filled from the
 * names in the relation code map, and an ID-number field. While the self relation "本人" is chosen,
 * the field holds the agent's own ID number and is locked. For any other relation it is cleared
 * and unlocked. On the next button the input is checked and the ID number is sent to the
 * authPeople service. After success, the ID number, the relation code and the gender and birthday
 * read from the ID number are passed on to InsuredPersonRegisterActivity.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.core.utils.RegexUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.base.net.ISCallback;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.codemap.RelationCodeMapHelper;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.siregister.adapter.MySpinnerArrayAdapter;
import com.neusoft.si.inspay.siregister.data.AuthPeopleRequestEntity;
import com.neusoft.si.inspay.siregister.data.AuthPeopleResponseEntity;
import com.neusoft.si.inspay.siregister.net.SiRegisterInterface;
import com.neusoft.si.inspay.util.CommonUtil;
import com.neusoft.si.inspay.util.IdcardInfoExtractor;
import com.neusoft.si.inspay.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

public class InsuredPersonCheckActivity extends SiPermissionActivity{
    final String TAG = getClass().getSimpleName();

    Spinner spinner_relation;
    Button btn_nextBtn;
    EditText editTxt_idno;

    private ActionBar actionBar;
    private ArrayAdapter<String> relationAdapter;
    private List<String> relationList;
    /**
     * Name of the chosen relation, used as a key of the relation code map; goNextStep turns it
     * into the code that is passed on.
     */
    private String relationChosen;
    /**
     * Progress dialog shown while the authPeople request runs and dismissed in both callbacks.
     */
    private CustomPD cpd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insured_person_check);

        // The order matters: initData and initEvent use the views that initView looks up.
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        editTxt_idno = (EditText) findViewById(R.id.editTxt_idno);
        spinner_relation = (Spinner) findViewById(R.id.spinner_relation);
        btn_nextBtn = (Button) findViewById(R.id.btn_nextBtn);
    }

    public void initData() {
        actionBar = getActionBar();
        actionBar.setTitle("参保人身份校验");

        // Spinner entries are the map's relation names, in the order its key set iterates.
        relationList = this.getRelationList();

        relationAdapter = new MySpinnerArrayAdapter<String>(InsuredPersonCheckActivity.this, relationList);
        relationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_relation.setAdapter(relationAdapter);

        // Selects the self entry and also sets relationChosen directly, so checkInput finds a
        // relation even before any selection callback has run.
        CommonUtil.setSpinnerItemSelectedByValue(spinner_relation, "本人");
        relationChosen = "本人";

        // Prefilled with the agent's own ID number from the shared singleton and locked, because
        // the self relation registers the agent.
        editTxt_idno.setText(Singleton.getInstance().getAgentInfo().getIdno());
        editTxt_idno.setEnabled(false);

        cpd = new CustomPD(this);
    }

    public void initEvent() {
        spinner_relation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            //解决弹出键盘,点击spinner让键盘收回
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(spinner_relation.getWindowToken(), 0);
                // Returning false lets the spinner still handle the touch and open its list after
                // the keyboard is hidden.
                return false;
            }

        });

        spinner_relation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes relationList, the same list the adapter shows, so the name
                // matches the selected row.
                relationChosen = relationList.get(position);

                if (relationChosen.equals("本人")) {
                    editTxt_idno.setText(Singleton.getInstance().getAgentInfo().getIdno());
                    editTxt_idno.setEnabled(false);
                } else {
                    // For another person the field is emptied, so the agent's own ID number is not
                    // sent by mistake.
                    editTxt_idno.setText("");
                    editTxt_idno.setEnabled(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btn_nextBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is made only when every input check passes.
                if (checkInput()) {
                    authPeople();
                }
            }
        });
    }

    private void authPeople() {
        // Built on each click with the stored login cookie; if create returns null, nothing
        // happens and no progress dialog appears.
        SiRegisterInterface siRegisterInterface = new ISRestAdapter<SiRegisterInterface>(
                InsuredPersonCheckActivity.this, "si-service.example", SiRegisterInterface.class).
                setCookie(AuthTokenHelper.loadHttpCookie(this)).create();

        if (siRegisterInterface != null) {
            cpd.show();

            AuthPeopleRequestEntity param = new AuthPeopleRequestEntity();
            param.setIdno(editTxt_idno.getText().toString().trim());

            Call<AuthPeopleResponseEntity> call = siRegisterInterface.authPeople(param);
            call.enqueue(new ISCallback<AuthPeopleResponseEntity>(this, AuthPeopleResponseEntity.class) {
                @Override
                public void onSuccess(int statusCode, AuthPeopleResponseEntity authPeopleResponse) {
                    // A "true" state with a non-empty message asks the user to confirm: OK goes on
                    // to the next screen and Cancel stays here. Any other successful response goes
                    // straight on.
                    if (authPeopleResponse.getState().equals("true") && StrUtil.isNotEmpty(authPeopleResponse.getMsg())) {
                        showMessageOKCancel(authPeopleResponse.getMsg(), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                goNextStep();
                            }
                        }, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        goNextStep();
                    }

                    // Runs right after the confirm dialog is shown, not after the user's choice,
                    // so the progress dialog never hides it.
                    cpd.dismiss();

                }

                @Override
                public void onFailure(NetErrorKind netErrorKind, String reason) {
                    LogUtil.d(TAG, "onFailure() executed netErrorKind->" + netErrorKind + ";reason->" + reason);
                    // Falls back to a generic failure text when the service gives no reason.
                    if (StrUtil.isEmpty(reason)) {
                        showToast(R.string.auth_people_fail);
                    } else {
                        showToast(reason);
                    }
                    cpd.dismiss();
                }
            });
        }
    }

    private void goNextStep() {
        String idno = editTxt_idno.getText().toString().trim();
        // Turns the chosen relation name into its code through the same map that filled the
        // spinner.
        String relation = (String) RelationCodeMapHelper.getInnerMap().get(relationChosen);
        IdcardInfoExtractor extrator = new IdcardInfoExtractor(idno);
        String sex = extrator.getGender();
        // Gender and birthday both come from the ID number; the birthday is formatted as, for
        // example, 1990-05-01.
        String birthday = TimeUtils.getFormatedStr(extrator.getBirthday(), "yyyy-MM-dd");

        InsuredPersonRegisterActivity.startActivity(InsuredPersonCheckActivity.this,
                idno, sex, birthday, relation);
    }

    private boolean checkInput() {
        // All three checks are computed, but only the first failing one shows a message, in this
        // order: empty ID, invalid ID, missing relation.
        boolean isIdnoNotEmpty = StrUtil.isNotEmpty(editTxt_idno.getText().toString().trim());
        boolean isIdnoValid = RegexUtil.isIDNum(editTxt_idno.getText().toString().trim());
        boolean isRelationNotEmpty = StrUtil.isNotEmpty(relationChosen);

        if (!isIdnoNotEmpty) {
            showToast(R.string.error_idno_empty);
        } else if (!isIdnoValid) {
            showToast(R.string.error_idno_unvalid);
        } else if (!isRelationNotEmpty) {
            showToast(R.string.error_relation_empty);
        }

        return isIdnoNotEmpty && isIdnoValid && isRelationNotEmpty;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, InsuredPersonCheckActivity.class);
        context.startActivity(intent);
    }

    private List<String> getRelationList() {
        List<String> result = new ArrayList<String>();

        Set<String> relationNameSet = RelationCodeMapHelper.getInnerMap().keySet();

        for (String item : relationNameSet) {
            result.add(item);
        }

        return result;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        switch (item.getItemId()) {
            // The action-bar home button behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Shows a two-button confirm dialog; each listener decides whether to dismiss and what to do
     * next.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", cancelListener)
                .create()
                .show();
    }

}
