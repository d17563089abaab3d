/*
 * Confirms an agent's recognized identity data after a liveness check, then moves on to the
 * insured-person check screen. onCreate runs initView, initData and initEvent in that order.
 * initData reads the JSON result extra, plays a matching sound, and on success uploads the face
 * and ID-card images held by the Singleton; the response fills the editable fields and is kept in
 * agentInfo. The next button validates the fields, builds a request and stores it in the
 * Singleton. If nothing was edited it goes straight on; otherwise it first posts the corrected
 * data and goes on only when the server accepts it.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.neusoft.si.inspay.codemap.EthnicCodeMapHelper;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.siregister.adapter.MyHintSpinnerArrayAdapter;
import com.neusoft.si.inspay.siregister.data.AgentPersonnelUpdateRequestEntity;
import com.neusoft.si.inspay.siregister.data.AgentPersonnelUpdateResponseEntity;
import com.neusoft.si.inspay.siregister.data.SpinnerItem;
import com.neusoft.si.inspay.siregister.data.UploadFaceAndPhotoRequestEntity;
import com.neusoft.si.inspay.siregister.data.UploadFaceAndPhotoResponseEntity;
import com.neusoft.si.inspay.siregister.net.SiRegisterInterface;
import com.neusoft.si.inspay.util.CommonUtil;
import com.neusoft.si.inspay.util.IdcardInfoExtractor;
import com.neusoft.si.inspay.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 代办人员信息确认页面
 * 第一步：显示识别结果，可编辑，进行人脸核对
 */
public class AgentInfoActivity extends SiPermissionActivity {

    final String TAG = this.getClass().getSimpleName();

    private ActionBar actionBar;
    private Button loading_layout_nextBtn;
    private CustomPD cpd;

    private EditText editTxt_name;//姓名
    private EditText editTxt_idno;//身份证号
    private TextView textView_sex;//性别
    private List<SpinnerItem> ethnicList;//民族数据列表
    private ArrayAdapter<SpinnerItem> ethnicAdapter;//民族spinner选择器
    /**
     * Starts as the trailing hint item. The spinner listener and refreshDisplay replace it, and
     * checkInput rejects it while it is still the hint.
     */
    private SpinnerItem ethnicChosen;//用户选择的民族
    private Spinner spinner_ethnic;
    private TextView textView_birth_date;//出生日期
    private EditText editTxt_address;
    private TextView textView_state;
    private ImageView iv_face_compare_result;
    private LinearLayout llayout_normal;
    private LinearLayout llayout_fail;
    private Button btn_retry;

    /**
     * Stays null until the upload call succeeds. Afterwards it is the baseline that checkNotEdited
     * compares against, and the source of the mId copied into the correction request.
     */
    UploadFaceAndPhotoResponseEntity agentInfo;
    /**
     * Built from the screen fields on each valid press of the next button. A successful update
     * call later writes the server-issued mid into it.
     */
    AgentPersonnelUpdateRequestEntity fixedAgentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData and initEvent, because both of them dereference the
        // view fields that initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_info);
        //初始化视图
        initView();
        //初始化数据
        initData();
        //初始化事件
        initEvent();
    }


    @Override
    public void initView() {
        editTxt_name = (EditText) findViewById(R.id.editTxt_name);
        editTxt_idno = (EditText) findViewById(R.id.editTxt_idno);
        textView_sex = (TextView) findViewById(R.id.textView_sex);
        spinner_ethnic = (Spinner) findViewById(R.id.spinner_ethnic);
        textView_birth_date = (TextView) findViewById(R.id.textView_birth_date);
        editTxt_address = (EditText) findViewById(R.id.editTxt_address);
        textView_state = (TextView) findViewById(R.id.textView_state);
        loading_layout_nextBtn = (Button) findViewById(R.id.loading_layout_nextBtn);
        iv_face_compare_result = (ImageView) findViewById(R.id.iv_face_compare_result);
        llayout_normal = (LinearLayout) findViewById(R.id.llayout_normal);
        llayout_fail = (LinearLayout) findViewById(R.id.llayout_fail);
        btn_retry = (Button) findViewById(R.id.btn_retry);
        // The retry button stays hidden in every path shown here, including the failure layout.
        btn_retry.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // 获取ActionBar
        actionBar = getActionBar();
        actionBar.setTitle("代办人员信息");
        // 初始化等待框
        cpd = new CustomPD(this);

        //填充民族选择器数据
        ethnicList = getEthnicList();
        // The adapter is backed by ethnicList itself, so a spinner position is also an index into
        // ethnicList.
        ethnicAdapter = new MyHintSpinnerArrayAdapter<SpinnerItem>(this, ethnicList);
        // 设置下拉列表的风格
        ethnicAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        spinner_ethnic.setAdapter(ethnicAdapter);
        //初始化选择项，设定为数组最后一项，即"请选择"项-参见getEthnicList()方法中对“请选择”项的添加
        spinner_ethnic.setSelection(ethnicList.size() - 1);
        // ethnicChosen is assigned directly instead of waiting for a selection callback. This
        // guarantees checkInput and generateFixAgentInfo a non-null item from the start.
        ethnicChosen = ethnicList.get(ethnicList.size() - 1);

        // The watcher is attached before the upload response arrives. The setText in
        // refreshDisplay therefore also fires it, and an 18-character recognized number auto-fills
        // sex and birthday.
        editTxt_idno.addTextChangedListener(new IdnoEditChangedListener());

        boolean isSuccess = false;

        // Holds the JSON string that startActivity placed under the key "result".
        String resultOBJ = getIntent().getStringExtra("result");
        JSONObject result;
        try {
            result = new JSONObject(resultOBJ);
            // The code is compared against string resource ids. The sender is expected to put an
            // R.string id into "resultcode", not the text.
            int resID = result.getInt("resultcode");
            if (resID == R.string.verify_success) {
                doPlay(R.raw.liveness_success);
            } else if (resID == R.string.liveness_detection_failed_not_video) {
                doPlay(R.raw.liveness_failed_actionblend);
            } else if (resID == R.string.liveness_detection_failed_timeout) {
                doPlay(R.raw.liveness_failed_timeout);
            } else if (resID == R.string.liveness_detection_failed) {
                doPlay(R.raw.liveness_failed);
            } else {
                // Any unrecognized code falls back to the generic failure sound.
                doPlay(R.raw.liveness_failed);
            }
            // Success is decided only by the "result" text matching the verify_success string. The
            // sound chosen above does not affect it.
            isSuccess = result.getString("result").equals(getResources().getString(R.string.verify_success));
        } catch (JSONException e) {
            // If the JSON can't be parsed or a key is missing, isSuccess stays false and the
            // failure layout is shown.
            e.printStackTrace();
        }
        if (!isSuccess) {
            processFail();
        } else {
            prcessSuccess();
        }
    }

    private void processFail() {
        llayout_normal.setVisibility(View.GONE);
        llayout_fail.setVisibility(View.VISIBLE);
    }

    private void prcessSuccess() {
        // The ISRestAdapter is built with the saved auth cookie, so the upload runs in the
        // logged-in session.
        ISRestAdapter<SiRegisterInterface> adapter = new ISRestAdapter<SiRegisterInterface>
                (this, "register.example", SiRegisterInterface.class);
        SiRegisterInterface siRegisterInterface = adapter.setCookie(AuthTokenHelper.loadHttpCookie(this)).create();
        // If create() returns null, nothing happens: no progress dialog, no request, and the
        // layouts keep their XML state.
        if (siRegisterInterface != null) {
            cpd.show();
            // 请求
            UploadFaceAndPhotoRequestEntity param = new UploadFaceAndPhotoRequestEntity();
            // All three images are read from the Singleton. Nothing in this class sets them.
            param.setFace(Singleton.getInstance().getSiRegFaceImg());
            param.setPhotoFront(Singleton.getInstance().getIdCardFrontImg());
            param.setPhotoBack(Singleton.getInstance().getIdCardBackImg());

            Call<UploadFaceAndPhotoResponseEntity> call = siRegisterInterface.uploadFaceAndPhoto(param);

            call.enqueue(new ISCallback<UploadFaceAndPhotoResponseEntity>(this, UploadFaceAndPhotoResponseEntity.class) {
                @Override
                public void onSuccess(int code, UploadFaceAndPhotoResponseEntity uploadResult) {
                    agentInfo = uploadResult;
                    // refreshDisplay runs before the dialog is dismissed. Its setText on the ID
                    // field can synchronously trigger the ID watcher.
                    refreshDisplay();
                    cpd.dismiss();
                }

                @Override
                public void onFailure(NetErrorKind netErrorKind, String reason) {
                    LogUtil.d(TAG, "onFailure() executed"
                            + " netErrorKind->" + netErrorKind + ";"
                            + "reason->" + reason);
                    showToast(reason);
                    // A network or server failure shows the same failure layout as a failed
                    // liveness result.
                    llayout_fail.setVisibility(View.VISIBLE);
                    llayout_normal.setVisibility(View.GONE);
                    cpd.dismiss();
                }
            });

        }
    }

    private void refreshDisplay() {
        // A null body leaves both layouts unchanged. Only the progress dialog is dismissed.
        if (agentInfo != null) {
            llayout_normal.setVisibility(View.VISIBLE);
            llayout_fail.setVisibility(View.GONE);

            editTxt_name.setText(agentInfo.getName());
            // Setting the ID text fires IdnoEditChangedListener. For an 18-character number this
            // can overwrite the sex and birthday that were set from the response.
            editTxt_idno.setText(agentInfo.getIdno());
            textView_sex.setText(agentInfo.getSex());
            textView_birth_date.setText(agentInfo.getBirthday());
            editTxt_address.setText(agentInfo.getAddress());
            // 根据实际民族的值的编码选中相应的项
            CommonUtil.setSpinnerItemSelectedByValue(spinner_ethnic, agentInfo.getNation());
            //并且将实际民族保存到ethnicChosen变量上
            SpinnerItem tempItem = findItemInSpinnerByValue(ethnicList, agentInfo.getNation());
            // If the returned nation code matches no list item, ethnicChosen keeps its earlier
            // value, initially the hint. checkInput then stops with the nation-empty error until
            // the user picks one.
            if (tempItem != null) {
                ethnicChosen = tempItem;
            }

            // Only the exact string "true" shows the green success state; null or any other value
            // shows the failure styling. The comparison result is only displayed and does not
            // block the next button.
            if (agentInfo != null && agentInfo.getState() != null && agentInfo.getState().equals("true")) {
                textView_state.setTextColor(getResources().getColor(R.color.green));
                textView_state.setText(getResources().getString(R.string.face_compare_success));
                iv_face_compare_result.setImageResource(R.drawable.agent_face_compare_success);
            } else {
                textView_state.setTextColor(getResources().getColor(R.color.red));
                textView_state.setText(getResources().getString(R.string.face_compare_fail));
                iv_face_compare_result.setImageResource(R.drawable.agent_face_compare_fail);
            }
        }
    }

    @Override
    public void initEvent() {
        //下一步
        loading_layout_nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first. An invalid field only shows a toast, and no request
                // object is built.
                if (checkInput()) {
                    //输入检查有效后，生成修正后的代办人员信息对象
                    fixedAgentInfo = generateFixAgentInfo();
                    //先把修正信息保存在全局变量中，避免后续再次录入
                    Singleton.getInstance().setAgentInfo(fixedAgentInfo);
                    // The Singleton already holds the corrected request before this choice is
                    // made. Both branches therefore leave the same object there.
                    if (checkNotEdited()) {
                        goNextStep();
                    } else {
                        fixAgentInfo();
                    }
                }
            }
        });
        // 触摸民族选择器时隐藏软键盘
        spinner_ethnic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The IME service hides the keyboard using the spinner's window token, so the
                // keyboard does not cover the dropdown.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //当虚拟键盘处于显示状态时，隐藏
                imm.hideSoftInputFromWindow(spinner_ethnic.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown.
                return false;
            }
        });
        //民族选择
        spinner_ethnic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes ethnicList directly because the adapter wraps that same list.
                ethnicChosen = ethnicList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * 核对信息后，如果参数修正过后进行修正
     */
    private void fixAgentInfo() {
        ISRestAdapter<SiRegisterInterface> adapter = new ISRestAdapter<SiRegisterInterface>
                (this, "register.example", SiRegisterInterface.class);
        SiRegisterInterface siRegisterInterface = adapter.setCookie(AuthTokenHelper.loadHttpCookie(this)).create();
        // As with the upload, a null interface silently skips the update, and the user stays on
        // this screen.
        if (siRegisterInterface != null) {
            cpd.show();
            Call<AgentPersonnelUpdateResponseEntity> call = siRegisterInterface.agentPersonnelUpdate(fixedAgentInfo);
            call.enqueue(new ISCallback<AgentPersonnelUpdateResponseEntity>(this, AgentPersonnelUpdateResponseEntity.class) {
                @Override
                public void onSuccess(int httpCode, AgentPersonnelUpdateResponseEntity updateResult) {

                    // Success needs a non-null body, state exactly "true" and a non-empty mid. For
                    // example, state "true" with an empty mid still only shows the upload-error
                    // toast.
                    if (updateResult != null && StrUtil.isNotEmpty(updateResult.getState())&&
                            updateResult.getState().equals("true") && StrUtil.isNotEmpty(updateResult.getMid())) {
                        //修正的代办人员信息提交成功后，后台返回mid，保存在fixedAgentInfo中
                        fixedAgentInfo.setmId(updateResult.getMid());
                        //修正信息提交成功后，前往下一步操作
                        goNextStep();
                    } else {
                        showToast(R.string.error_upload_agent_info);
                    }
                    // The dialog is dismissed on both branches of the success callback and also in
                    // onFailure.
                    cpd.dismiss();
                }

                @Override
                public void onFailure(NetErrorKind netErrorKind, String reason) {
                    LogUtil.d(TAG, "onFailure() executed"
                            + " netErrorKind->" + netErrorKind + ";"
                            + "reason->" + reason);
                    showToast(reason);
                    cpd.dismiss();
                }
            });
        }
    }


    private AgentPersonnelUpdateRequestEntity generateFixAgentInfo() {
        // The mId comes from the upload response, so the update targets the record the upload
        // created.
        AgentPersonnelUpdateRequestEntity result = new AgentPersonnelUpdateRequestEntity();
        //上传结果中包含了代办人员的id字段，保存到此对象即可
        result.setmId(agentInfo.getmId());

        // Values are trimmed the same way checkInput and checkNotEdited trim them, so
        // whitespace-only edits count as unchanged.
        result.setName(editTxt_name.getText().toString().trim());
        result.setIdno(editTxt_idno.getText().toString().trim());
        result.setSex(textView_sex.getText().toString().trim());
        // The nation is sent as the chosen item's value, not its display text.
        result.setNation(ethnicChosen.getItemValue());
        result.setBirthday(textView_birth_date.getText().toString().trim());
        result.setAddress(editTxt_address.getText().toString().trim());
        return result;
    }

    private void goNextStep() {
        // Navigation only. This activity is not finished here, so back returns to it.
        InsuredPersonCheckActivity.startActivity(this);
    }

    /**
     * 检查识别出的信息是否未被修改
     */
    private boolean checkNotEdited() {
        boolean isNameNotEdited, isIdnoNotEdited, isSexNotEdited, isNationNotEdited, isBirthdayNotEdited, isAddressNotEdited;
        // Every flag starts false. A field counts as unedited only when its recognized value is
        // non-empty and equals the trimmed screen value.
        isNameNotEdited = isIdnoNotEdited = isSexNotEdited =
                isNationNotEdited = isBirthdayNotEdited = isAddressNotEdited = false;
        // An empty recognized value is always treated as edited. For example, a blank recognized
        // address forces the update call even if the user typed nothing new.
        if (StrUtil.isEmpty(agentInfo.getName())) {
            isNameNotEdited = false;
        } else {
            isNameNotEdited = agentInfo.getName().equals(editTxt_name.getText().toString().trim());
        }
        if (StrUtil.isEmpty(agentInfo.getIdno())) {
            isIdnoNotEdited = false;
        } else {
            isIdnoNotEdited = agentInfo.getIdno().equals(editTxt_idno.getText().toString().trim());
        }
        if (StrUtil.isEmpty(agentInfo.getSex())) {
            isSexNotEdited = false;
        } else {
            isSexNotEdited = agentInfo.getSex().equals(textView_sex.getText().toString().trim());
        }
        if (StrUtil.isEmpty(agentInfo.getNation())) {
            isNationNotEdited = false;
        } else {
            // The stored nation code is compared with ethnicChosen's code.
            isNationNotEdited = agentInfo.getNation().equals(ethnicChosen.getItemValue());
        }
        if (StrUtil.isEmpty(agentInfo.getBirthday())) {
            isBirthdayNotEdited = false;
        } else {
            isBirthdayNotEdited = agentInfo.getBirthday().equals(textView_birth_date.getText().toString().trim());
        }
        if (StrUtil.isEmpty(agentInfo.getAddress())) {
            isAddressNotEdited = false;
        } else {
            isAddressNotEdited = agentInfo.getAddress().equals(editTxt_address.getText().toString().trim());
        }

        // All six flags must be true. One changed field sends the whole corrected record to the
        // server.
        if (isNameNotEdited && isIdnoNotEdited && isSexNotEdited && isNationNotEdited && isBirthdayNotEdited && isAddressNotEdited) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查输入参数是否有效
     */
    private boolean checkInput() {
        boolean isNameNotEmpty, isIdnoNotEmpty, isIdnoValid,
                isSexNotEmpty, isNationNotHint, isBirthdayNotEmpty, isAddressNotEmpty;
        // All seven checks are evaluated before any message is shown.
        isNameNotEmpty = isIdnoNotEmpty = isIdnoValid = isSexNotEmpty = isNationNotHint = isBirthdayNotEmpty = isAddressNotEmpty = false;
        isNameNotEmpty = StrUtil.isNotEmpty(editTxt_name.getText().toString().trim());
        isIdnoNotEmpty = StrUtil.isNotEmpty(editTxt_idno.getText().toString().trim());
        // The format check runs on the same trimmed text as the emptiness check. An empty ID fails
        // both, but only the empty message is shown.
        isIdnoValid = RegexUtil.isIDNum(editTxt_idno.getText().toString().trim());
        isSexNotEmpty = StrUtil.isNotEmpty(textView_sex.getText().toString().trim());
        // Only the appended "请选择" entry is built with the hint flag set, so only that item fails
        // here.
        isNationNotHint = ethnicChosen.isHint() ? false : true;
        isBirthdayNotEmpty = StrUtil.isNotEmpty(textView_birth_date.getText().toString().trim());
        isAddressNotEmpty = StrUtil.isNotEmpty(editTxt_address.getText().toString().trim());

        // Only the first failure in a fixed order produces a toast. With an empty name and a
        // malformed ID, only the name-empty message appears.
        if (!isNameNotEmpty) {
            showToast(R.string.error_name_empty);
        } else if (!isIdnoNotEmpty) {
            showToast(R.string.error_idno_empty);
        } else if (!isIdnoValid) {
            showToast(R.string.error_idno_unvalid);
        } else if (!isSexNotEmpty) {
            showToast(R.string.error_sex_empty);
        } else if (!isNationNotHint) {
            showToast(R.string.error_nation_empty);
        } else if (!isBirthdayNotEmpty) {
            showToast(R.string.error_birthday_empty);
        } else if (!isAddressNotEmpty) {
            showToast(R.string.error_address_empty);
        }

        // The result is false if any single check failed, matching the toast chain above.
        if (!isNameNotEmpty || !isIdnoNotEmpty || !isIdnoValid || !isSexNotEmpty || !isNationNotHint || !isBirthdayNotEmpty || !isAddressNotEmpty) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The status string becomes the "result" extra that initData parses as JSON.
     */
    public static void startActivity(Context context, String status) {
        Intent intent = new Intent(context, AgentInfoActivity.class);
        intent.putExtra("result", status);
        context.startActivity(intent);
    }

    private MediaPlayer mMediaPlayer = null;

    private void doPlay(int rawId) {
        // One MediaPlayer is created lazily and reused for later calls.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }

        // reset returns the player to its idle state, which setDataSource requires when the player
        // has been used before.
        mMediaPlayer.reset();
        AssetFileDescriptor file;
        try {
            file = getResources().openRawResourceFd(rawId);
            // The offset and length select the raw resource's span inside the shared asset file.
            mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            // prepare is synchronous, so start can follow immediately. Any error from these steps
            // is only printed, and no sound plays.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player exists only if doPlay ran, so it may still be null here.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
    }

    /**
     * ActionBar返回按钮点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retval = true;
        switch (item.getItemId()) {
            // The ActionBar home button behaves like the system back key, and the event is
            // reported as handled.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                retval = super.onOptionsItemSelected(item);
        }
        return retval;
    }

    /**
     * 在民族数据列表中，找到一个民族项，它的值等于参数
     *
     * @param spinnerList 民族数据列表
     * @param value       需要寻找的民族值
     * @return 数据列表中和value相同的民族项，如果没找到，返回null
     */
    private SpinnerItem findItemInSpinnerByValue(List<SpinnerItem> spinnerList, String value) {
        SpinnerItem result = null;
        // A null value skips the search and returns null, as does a value that no item has.
        if (value != null) {
            for (SpinnerItem i : spinnerList) {
                // Comparison is on item value, the same field that refreshDisplay's nation code is
                // matched against.
                if (value.equals(i.getItemValue())) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    private List<SpinnerItem> getEthnicList() {
        List<SpinnerItem> result = new ArrayList<SpinnerItem>();
        // Items follow the inner map's iteration order, with the key and value passed straight to
        // SpinnerItem.
        Set<Map.Entry<String, String>> codeMapSet = EthnicCodeMapHelper.getInnerMap().entrySet();
        SpinnerItem spinnerItem;
        for (Map.Entry<String, String> item : codeMapSet) {
            spinnerItem = new SpinnerItem(item.getKey(), item.getValue(), false);
            result.add(spinnerItem);
        }
        //"请选择"项置于显示列表末尾
        result.add(new SpinnerItem("请选择", "-1", true));
        // The hint is the last entry, which is why initData selects index size() - 1.
        return result;
    }

    private void refreshSexAndBirthdayByIdno(String idno) {
        //当前用户输入的身份证号码，如果符合格式，则自动填入性别和出生日期
        if (!RegexUtil.isIDNum(idno)) {
            // An ID that fails the format check only triggers a toast. The existing sex and
            // birthday are kept.
            Toast.makeText(this, "请输入正确格式的身份证号码", Toast.LENGTH_SHORT).show();
        } else {
            IdcardInfoExtractor extractor = new IdcardInfoExtractor(idno);
            String tempSex = extractor.getGender();
            // The birthday is formatted as yyyy-MM-dd, so an ID carrying 1990-05-03 yields
            // "1990-05-03".
            String tempBirthday = TimeUtils.getFormatedStr(extractor.getBirthday(), "yyyy-MM-dd");
            textView_sex.setText(tempSex);
            textView_birth_date.setText(tempBirthday);
        }
    }

    //身份证编辑框改变的处理
    class IdnoEditChangedListener implements TextWatcher {

        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        /**
         * The full length of an 18-character ID number. Only at exactly this length does auto-fill
         * run.
         */
        private final int charMaxNum = 18;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The text reference is kept so afterTextChanged can test its length.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            editStart = editTxt_idno.getSelectionStart();
            editEnd = editTxt_idno.getSelectionEnd();
            //输入满18位后，自动生成身份证对应的生日和性别
            if (temp.length() == charMaxNum) {
                // Auto-fill fires each time the length equals 18, including when the text is set
                // from the upload response. Shorter or longer input is ignored without a message.
                refreshSexAndBirthdayByIdno(temp.toString());
            }
        }
    }
}
