/*
 * Runs the two-tab insured-person registration screen. It decides whose identity data prefills the
 * form, starts a single location fix, validates both tabs and sends one request to the
 * registration service. onCreate reads the relation extra. Relation "1" takes id number, sex,
 * birthday and name from the agent info held in Singleton; any other value takes the first three
 * from intent extras and leaves the name blank. Location results go through mHandler into the
 * coordinate fields. The done menu item runs addPeople, which validates, reads every field
 * directly from the two fragments, posts the request and opens the result screen when the reply
 * state is "true".
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.core.utils.RegexUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.ui.activity.v4.SiPermissionFragmentActivity;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.base.ui.view.SiSlidingTabView;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.base.net.ISCallback;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.siregister.data.BxAddPeopleRequestEntity;
import com.neusoft.si.inspay.siregister.data.BxAddPeopleResponseEntity;
import com.neusoft.si.inspay.siregister.data.RegisterResultDisplayEntity;
import com.neusoft.si.inspay.siregister.fragment.RequiredFragment;
import com.neusoft.si.inspay.siregister.fragment.UnRequiredFragment;
import com.neusoft.si.inspay.siregister.net.BxSiRegisterInterface;
import com.neusoft.si.inspay.util.CommonUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 参保登记主画面
 *
 */
public class InsuredPersonRegisterActivity extends SiPermissionFragmentActivity implements
        AMapLocationListener {

    final String TAG = getClass().getSimpleName();
    /**
     * Extra keys shared by startActivity and onCreate. The id number, sex and birthday extras are
     * read only when the relation extra is something other than "1".
     */
    public static final String INTENT_IDNO = "INTENT_IDNO";
    public static final String INTENT_SEX = "INTENT_SEX";
    public static final String INTENT_BIRTHDAY = "INTENT_BIRTHDAY";
    public static final String INTENT_RELATION = "INTENT_RELATION";
    /**
     * Tab host whose page indexes 0 and 1 match the order used in initData. checkInput relies on
     * those indexes when it switches to the tab holding the first invalid field.
     */
    SiSlidingTabView mSiSlidingTabView;

    private ActionBar actionBar;
    /**
     * Both fragments are read field by field in checkInput and addPeople. Their views must
     * therefore still exist when the done item is tapped.
     */
    RequiredFragment requiredFragment;
    UnRequiredFragment unRequiredFragment;
    /**
     * Progress dialog created in initData, shown just before the request is queued, and dismissed
     * in both the success and failure callbacks.
     */
    private CustomPD cpd;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Filled only by the handler after a fix with error code 0. If no fix has arrived before
     * submission, the request carries these empty strings as lat and lon.
     */
    private String fetchedLongtitude = "";
    private String fetchedLatitude = "";
    /**
     * Sent unchanged as the map type of every submitted request.
     */
    private String mapType =  "1";

    private String thisIdno;
    private String thisSex;
    private String thisBirthday;
    private String thisRelation;
    private String thisName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insure_person_register);

        // A missing or empty relation closes the screen after a toast. The else branch keeps the
        // remaining setup from running in that case.
        thisRelation = getIntent().getStringExtra(INTENT_RELATION);
        if(StrUtil.isEmpty(thisRelation)) {
            Toast.makeText(this,"param missing",Toast.LENGTH_SHORT).show();
            finish();
        }else {

            if(thisRelation.equals("1")) {
               // Relation "1" prefills from the agent's own stored info, including the name. Other
               // relations get their identity data from the caller and start with an empty name.
               thisIdno = Singleton.getInstance().getAgentInfo().getIdno();
               thisSex =  Singleton.getInstance().getAgentInfo().getSex();
               thisBirthday = Singleton.getInstance().getAgentInfo().getBirthday();
                thisName = Singleton.getInstance().getAgentInfo().getName();
            }else {
                thisIdno = getIntent().getStringExtra(INTENT_IDNO);
                thisSex = getIntent().getStringExtra(INTENT_SEX);
                thisBirthday = getIntent().getStringExtra(INTENT_BIRTHDAY);
                thisName = "";
            }
            //kick start 高德地图
            initAmapAndFire();
            //reset ca
            Singleton.getInstance().resetCA();
            // initView must come before initData, because initData adds the fragments to the tab
            // view that initView looks up.
            initView();
            initData();
            initEvent();
            // Runs last, after the content view and action bar are set up.
            setOverflowShowingAlways();

        }
    }

    @Override
    public void initView() {

        mSiSlidingTabView = (SiSlidingTabView) findViewById(R.id.mSiSlidingTabView);

        // Unselected tab text is drawn in dark grey and the selected tab in blue.
        mSiSlidingTabView.setTabTextColor(Color.rgb(0x49, 0x49, 0x49));
        mSiSlidingTabView.setTabSelectColor(Color.rgb(0x01, 0x72, 0xDB));
        mSiSlidingTabView.setTabBackgroundResource(R.drawable.tab_bg);
        mSiSlidingTabView.setTabLayoutBackgroundResource(R.drawable.slide_top);
        // Keeps up to four pages on each side of the current one in memory. With two tabs this
        // keeps both fragments attached, so their views stay readable from either tab.
        mSiSlidingTabView.getViewPager().setOffscreenPageLimit(4);
    }

    @Override
    public void initData() {

        // getActionBar can return null if the theme has no action bar. The next line assumes one
        // is present.
        actionBar = getActionBar();

        actionBar.setTitle("参保登记");

        // The required fragment is seeded with the identity values picked in onCreate. The
        // optional one starts with two empty arguments.
        requiredFragment = RequiredFragment.newInstance(thisIdno, thisSex, thisBirthday, thisName);
        unRequiredFragment = UnRequiredFragment.newInstance("","");
        List<String> tabTexts = new ArrayList<>();

        List<Fragment> mFragments = new ArrayList<>();

        // Titles and fragments are paired by list position. Index 0 is the basic-information page
        // and index 1 the insurance-information page, as checkInput expects.
        tabTexts.add("基本信息");
        tabTexts.add("参保信息");

        mFragments.add(requiredFragment);
        mFragments.add(unRequiredFragment);

        mSiSlidingTabView.addItemViews(tabTexts, mFragments);

        // Created here rather than in addPeople, so one dialog instance is reused for every
        // submission.
        cpd = new CustomPD(this);
    }

    @Override
    public void initEvent() {


    }

    // 初始化高德地图功能 , 并kick off 位置获取功能
    private void initAmapAndFire() {
        // The application context is passed so the client does not hold onto the activity.
        // mHandler already exists at this point because field initialisers run before onCreate.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);
        // Options are set before they are handed to the client with setLocationOption and before
        // startLocation, so the first request uses them.
        initOption();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        mHandler.sendEmptyMessage(0);
    }

    private void initOption() {
        // Asks for a single fix rather than continuous updates, so normally one result reaches
        // onLocationChanged.
        locationOption.setOnceLocation(true);
        // No address lookup is requested; only latitude and longitude are used.
        locationOption.setNeedAddress(false);
        locationOption.setGpsFirst(false);
        // Allows a cached location to satisfy the request, which can return sooner than a fresh
        // fix.
        locationOption.setLocationCacheEnable(true);
        locationOption.setOnceLocationLatest(false);
    }

    private void addPeople() {

        // Nothing is built or sent unless every check passes. A failing check has already shown
        // its toast and moved focus to the field.
        if(!checkInput()) return;

        // The adapter carries the stored HTTP cookie, so the request is sent with the current
        // login session.
        BxSiRegisterInterface bxSiRegisterInterface = new ISRestAdapter<BxSiRegisterInterface>(this, "register-api.example", BxSiRegisterInterface.class)
                .setCookie(AuthTokenHelper.loadHttpCookie(this))
                .create();

        // If the adapter yields no interface, the method quietly does nothing and no dialog is
        // shown.
        if (bxSiRegisterInterface != null) {

            cpd.show();

            // Declared final so the anonymous callback can pass the same request object to
            // jumpToFinalPage after a successful reply.
            final BxAddPeopleRequestEntity param = getRegisterData();
            param.setmId(Singleton.getInstance().getAgentInfo().getmId());

            // The relation comes from the intent, but identity fields are re-read from the form
            // here, so edits the user made to the prefilled values are what get sent.
            param.setRelation(thisRelation);
            param.setIdno(requiredFragment.editTxt_idno.getText().toString().trim());
            param.setName(requiredFragment.editTxt_name.getText().toString().trim());
            param.setSex(requiredFragment.textView_sex.getText().toString().trim());
            param.setBirthday(requiredFragment.textView_birthday.getText().toString().trim());
            param.setDistrictCode(requiredFragment.disrictChosen);
            param.setStreetCode(requiredFragment.streetChosen);
            param.setCommunityCode(requiredFragment.communityChosen);
            param.setTel(requiredFragment.editTxt_tel.getText().toString().trim());
            // A chooser still showing its hint is sent as an empty string instead of its item
            // value. The same pattern is used for every chooser below.
            param.setRelocationType(unRequiredFragment.relocationTypeChosen.isHint() ? "" : unRequiredFragment.relocationTypeChosen.getItemValue());
            param.setRelocationReason(unRequiredFragment.editTxt_relocationReason.getText().toString().trim());
            param.setAccountAddress (requiredFragment.editTxt_accountAddress.getText().toString().trim());
            param.setNowAddress(unRequiredFragment.editTxt_nowAddress.getText().toString().trim());
            param.setWorkAddress(unRequiredFragment.editTxt_workAddress.getText().toString().trim());
            param.setCompany(unRequiredFragment.editTxt_company.getText().toString().trim());
            param.setCompanyType(unRequiredFragment.companyTypeChosen.isHint() ? "" : unRequiredFragment.companyTypeChosen.getItemValue());
            param.setEiState(unRequiredFragment.eiStateChosen.isHint() ? "" : unRequiredFragment.eiStateChosen.getItemValue());
            param.setMiState(unRequiredFragment.miStateChosen.isHint() ? "" : unRequiredFragment.miStateChosen.getItemValue());
            param.setEiiState(unRequiredFragment.eiiStateChosen.isHint() ? "" : unRequiredFragment.eiiStateChosen.getItemValue());
            param.setMiiState(unRequiredFragment.miiStateChosen.isHint() ? "" : unRequiredFragment.miiStateChosen.getItemValue());
            param.setUiState(unRequiredFragment.uiStateChosen.isHint() ? "" : unRequiredFragment.uiStateChosen.getItemValue());
            param.setReason(unRequiredFragment.reasonChosen.isHint() ? "" : unRequiredFragment.reasonChosen.getItemValue());
            param.setPeopleType(requiredFragment.peopleTypeChosen.isHint() ? "" : requiredFragment.peopleTypeChosen.getItemValue());
            param.setAutograph(requiredFragment.caData.getBytes());
            param.setIdnoManager(Singleton.getInstance().getIdcard());
            param.setSn(requiredFragment.thisSn);
            // Coordinates are whatever the handler last stored, or empty strings if no fix has
            // arrived yet.
            param.setLat(fetchedLatitude);
            param.setLon(fetchedLongtitude);
            param.setMapType(mapType);
            param.setWorkState(unRequiredFragment.employmentStatusChosen.isHint() ? "" : unRequiredFragment.employmentStatusChosen.getItemValue());
            param.setUnworkReason(unRequiredFragment.unworkReasonChosen.isHint() ? "" : unRequiredFragment.unworkReasonChosen.getItemValue());
            param.setOtherArea(unRequiredFragment.otherAreaChosen.isHint() ? "" : unRequiredFragment.otherAreaChosen.getItemValue());
            param.setOtherAreaAddress(unRequiredFragment.editTxt_otherAreaAddress.getText().toString().trim());

            // The call is queued asynchronously. The callback methods run later, and the dialog
            // stays up until one of them dismisses it.
            Call<BxAddPeopleResponseEntity> call = bxSiRegisterInterface.bxAddPeople(param);
            call.enqueue(new ISCallback<BxAddPeopleResponseEntity>(this, BxAddPeopleResponseEntity.class) {

                @Override
                public void onSuccess(int httpCode, BxAddPeopleResponseEntity entity) {

                    // The dialog is dismissed before the state check, so it closes whether or not
                    // the server accepted the data.
                    cpd.dismiss();

                    // Success is the literal string "true" in the reply state. Any other value
                    // shows the retry toast and keeps the user on the form.
                    if (entity.getState().equals("true")) {

                        jumpToFinalPage(param);

                    }else {
                        Toast.makeText(InsuredPersonRegisterActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(NetErrorKind netErrorKind, String msg) {
                    // The failure message from the callback is shown as is.
                    Toast.makeText(InsuredPersonRegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                    cpd.dismiss();
                }
            });

        }

    }

    /**
     * Every check is evaluated up front. An if-else chain then reports only the first failure in a
     * fixed order, switching to tab 0 for the basic-information fields or tab 1 for the insurance
     * fields and focusing that field's row. The returned value is the AND of all checks, so it
     * does not depend on that order. For example, with the name and phone both empty, only the
     * name toast appears and tab 0 is shown, and the method returns false.
     */
    private boolean checkInput() {

        boolean checkIdnoNotEmpty = StrUtil.isNotEmpty(requiredFragment.editTxt_idno.getText().toString().trim());
        // The id number is checked twice: first for presence, then against the id-number pattern.
        // Separate toasts distinguish an empty value from a malformed one.
        boolean checkIdnoValid = RegexUtil.isIDNum(requiredFragment.editTxt_idno.getText().toString().trim());
        boolean checkName = StrUtil.isNotEmpty(requiredFragment.editTxt_name.getText().toString().trim());
        boolean checkSex = StrUtil.isNotEmpty(requiredFragment.textView_sex.getText().toString().trim());
        boolean checkBirthday = StrUtil.isNotEmpty(requiredFragment.textView_birthday.getText().toString().trim());
        boolean checkAccountAddress = StrUtil.isNotEmpty(requiredFragment.editTxt_accountAddress.getText().toString().trim());
        // District, street and community are plain string fields on the fragment. An empty value
        // means no choice has been made, and all three failures focus the same community row.
        boolean checkDistrictCode = StrUtil.isNotEmpty(requiredFragment.disrictChosen);
        boolean checkStreetCode = StrUtil.isNotEmpty(requiredFragment.streetChosen);
        boolean checkCommunityCode = StrUtil.isNotEmpty(requiredFragment.communityChosen);
        boolean checkPeopleType = (!requiredFragment.peopleTypeChosen.isHint());
        boolean checkTel = StrUtil.isNotEmpty(requiredFragment.editTxt_tel.getText().toString().trim());
        // The signature flag comes straight from the fragment and must be true before the
        // insurance tab is checked.
        boolean checkIsSign = requiredFragment.isSign;

        // A relocation type value of "0" makes the relocation reason optional. Any other value,
        // including the value of an unset chooser, requires non-empty reason text.
        boolean checkRelocationReason = (unRequiredFragment.relocationTypeChosen.getItemValue().equals("0")) ?
                true : StrUtil.isNotEmpty(unRequiredFragment.editTxt_relocationReason.getText().toString().trim());
        boolean checkNowAddress = StrUtil.isNotEmpty(unRequiredFragment.editTxt_nowAddress.getText().toString().trim());
        // An employment status value of "2" waives the work address. The same value also waives
        // company and company type below.
        boolean checkWorkAddress = (unRequiredFragment.employmentStatusChosen.getItemValue().equals("2")) ?
                true: StrUtil.isNotEmpty(unRequiredFragment.editTxt_workAddress.getText().toString().trim());
        boolean checkCompany = (unRequiredFragment.employmentStatusChosen.getItemValue().equals("2")) ?
                true: StrUtil.isNotEmpty(unRequiredFragment.editTxt_company.getText().toString().trim());

        // An other-area value of "1" waives the other-area address. Any other value requires it.
        boolean checkAddress = (unRequiredFragment.otherAreaChosen.getItemValue().equals("1")) ?
                true: StrUtil.isNotEmpty(unRequiredFragment.editTxt_otherAreaAddress.getText().toString().trim());
        boolean checkOtherArea = (!unRequiredFragment.otherAreaChosen.isHint());

        boolean checkEmploymentSatus = (!unRequiredFragment.employmentStatusChosen.isHint());
        // An employment status value of "1" waives the unemployment reason chooser. Any other
        // status requires a non-hint choice.
        boolean checkUnworkReason = (unRequiredFragment.employmentStatusChosen.getItemValue().equals("1")) ?
                true: (!unRequiredFragment.unworkReasonChosen.isHint());

        boolean checkRelocationType = (!unRequiredFragment.relocationTypeChosen.isHint());
        boolean checkEiiState = (!unRequiredFragment.eiiStateChosen.isHint());
        boolean checkMiiState = (!unRequiredFragment.miiStateChosen.isHint());
        boolean checkUiState = (!unRequiredFragment.uiStateChosen.isHint());
         boolean checkCompanyType = (unRequiredFragment.employmentStatusChosen.getItemValue().equals("2")) ?
                 true : (!unRequiredFragment.companyTypeChosen.isHint());
        boolean checkEiState = (!unRequiredFragment.eiStateChosen.isHint());
        boolean checkMiState = (!unRequiredFragment.miStateChosen.isHint());
        // The reason is required only when the optional fragment reports that the reason row
        // should be shown. Otherwise it stays true and never blocks submission.
        boolean checkReason = true;
        if(unRequiredFragment.judgeShouldDisplayReason()) {
            checkReason = (!unRequiredFragment.reasonChosen.isHint());
        }


        // The order of this chain sets which message wins. All basic-information checks come
        // before any insurance-information check.
        if (!checkIdnoNotEmpty) {
            Toast.makeText(this, R.string.error_idno_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 0);
            CommonUtil.setFocus(requiredFragment.llayout_idno);
        } else if (!checkIdnoValid) {
            Toast.makeText(this, R.string.error_idno_unvalid, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 0);
            CommonUtil.setFocus(requiredFragment.llayout_idno);
        } else if (!checkName) {
            Toast.makeText(this, R.string.error_name_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 0);
            CommonUtil.setFocus(requiredFragment.llayout_name);
        } else if (!checkSex) {
            Toast.makeText(this, R.string.error_sex_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 0);
            CommonUtil.setFocus(requiredFragment.llayout_sex);
        } else if (!checkBirthday) {
            Toast.makeText(this, R.string.error_birthday_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 0);
            CommonUtil.setFocus(requiredFragment.llayout_birthday);
        } else if (!checkAccountAddress) {
            Toast.makeText(this, R.string.error_account_address_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 0);
            CommonUtil.setFocus(requiredFragment.llayout_accountAddress);
        } else if (!checkDistrictCode) {
            Toast.makeText(this, R.string.error_district_code_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 0);
            CommonUtil.setFocus(requiredFragment.rl_community);
        } else if (!checkStreetCode) {
            Toast.makeText(this, R.string.error_street_code_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 0);
            CommonUtil.setFocus(requiredFragment.rl_community);
        } else if (!checkCommunityCode) {
            Toast.makeText(this, R.string.error_community_code_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 0);
            CommonUtil.setFocus(requiredFragment.rl_community);
        } else if (!checkTel) {
            Toast.makeText(this, R.string.error_tel_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 0);
            CommonUtil.setFocus(requiredFragment.llayout_tel);
        } else if (!checkPeopleType) {
            Toast.makeText(this, R.string.error_people_type_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 0);
            CommonUtil.setFocus(requiredFragment.llayout_peopleType);
        } else if (!checkIsSign) {
            Toast.makeText(this, R.string.error_sign_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 0);
            CommonUtil.setFocus(requiredFragment.rl_Sign);
        }
        else if(!checkRelocationType) {
            Toast.makeText(this, R.string.error_relocation_type_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_relocationType);
        } else if (!checkRelocationReason) {
            Toast.makeText(this, R.string.error_relocation_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_relocationReason);
        } else if (!checkNowAddress) {
            Toast.makeText(this, R.string.error_now_address_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_nowAddress);
        } else if(!checkEmploymentSatus) {
            Toast.makeText(this, R.string.error_employment_status_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_employmentStatus);
        }
        else if (!checkWorkAddress) {
            Toast.makeText(this, R.string.error_work_address_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_workAddress);
        } else if (!checkCompany) {
            Toast.makeText(this, R.string.error_company_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_company);
        } else if(!checkCompanyType) {
            Toast.makeText(this, R.string.error_company_type_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_companyType);
        }  else if (!checkUnworkReason) {
            Toast.makeText(this, R.string.error_unwork_reason_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_unworkReason);
        } else if(!checkEiState) {
            Toast.makeText(this, R.string.error_ei_state_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_eiState);
        }else if(!checkMiState) {
            Toast.makeText(this, R.string.error_mi_state_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_miState);
        }else if(!checkEiiState) {
            Toast.makeText(this, R.string.error_eii_state_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_eiiState);
        }else if(!checkMiiState) {
            Toast.makeText(this, R.string.error_mii_state_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_miiState);
        }else if(!checkUiState) {
            Toast.makeText(this, R.string.error_ui_state_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_uiState);
        } else if(!checkReason) {
            Toast.makeText(this, R.string.error_reason_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_reason);
        } else if (!checkOtherArea) {
            Toast.makeText(this, R.string.error_other_area_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_otherArea);
        } else if (!checkAddress) {
            Toast.makeText(this, R.string.error_other_area_address_empty, Toast.LENGTH_SHORT).show();
            CommonUtil.setTabDispaly(mSiSlidingTabView, 1);
            CommonUtil.setFocus(unRequiredFragment.llayout_otherAreaAddress);
        }

        // All 28 checks are combined here. The result is false whenever any branch above has shown
        // a toast, and true only when none of them did.
        return checkIdnoNotEmpty
                && checkIdnoValid
                && checkName
                && checkSex
                && checkBirthday
                && checkAccountAddress
                && checkDistrictCode
                && checkStreetCode
                && checkCommunityCode
                && checkTel
                && checkPeopleType
                && checkIsSign
                && checkRelocationReason
                && checkNowAddress
                && checkEmploymentSatus
                && checkWorkAddress
                && checkCompany
                && checkRelocationType
                && checkEiiState
                && checkMiiState
                && checkUiState
                && checkCompanyType
                && checkUnworkReason
                && checkOtherArea
                && checkAddress
                && checkEiState
                && checkMiState
                && checkReason;


    }

    /**
     * Supplies a new, empty request for addPeople to fill. No fields are preset here.
     */
    private BxAddPeopleRequestEntity getRegisterData() {

        return new BxAddPeopleRequestEntity();

    }

    /**
     * The entry point callers use to open this screen with the four extras that onCreate reads.
     */
    public static void startActivity(Context context, String idno,String sex, String birthday,String relation) {

        Intent intent = new Intent(context, InsuredPersonRegisterActivity.class);
        intent.putExtra(INTENT_IDNO, idno);
        intent.putExtra(INTENT_SEX, sex);
        intent.putExtra(INTENT_BIRTHDAY, birthday);
        intent.putExtra(INTENT_RELATION, relation);
        context.startActivity(intent);

    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the menu that holds the done item handled in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.menu_ip_register, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Starts as true so the two handled items report the event as consumed. Only the default
		// branch defers to the superclass result.
		boolean ret = true;

		switch (item.getItemId()) {

		case android.R.id.home:
			onBackPressed();
			break;
		// The done item is the only way to start validation and submission from this screen.
		case R.id.action_register_done:
			addPeople();
			break;
		default:
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}

	/**
	 * 强制显示overflow按钮.
	 */
	private void setOverflowShowingAlways() {
		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			// Reflection reaches the hidden field that makes the platform believe the device has a
			// hardware menu key. Setting it to false makes the action bar show its overflow
			// button.
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			menuKeyField.setAccessible(true);
			menuKeyField.setBoolean(config, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * The result screen receives the id number, name, sex and birthday from the submitted request,
     * not from the server reply.
     */
    private void jumpToFinalPage(BxAddPeopleRequestEntity param) {

        RegisterResultDisplayEntity display = new RegisterResultDisplayEntity();

        display.setIdno(param.getIdno());
        display.setName(param.getName());
        display.setSex(param.getSex());
        display.setBirthday(param.getBirthday());

        InsuredPersonRegisterResultActivity.startActivity(this,display);

    }

    /**
     * Created with the no-argument constructor, it is tied to the looper of the thread that
     * constructs the activity. The coordinate fields are therefore written on that thread rather
     * than inside the location callback.
     */
    Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(android.os.Message msg) {
            // Only what 1 changes state. Any other code falls through to default and is ignored.
            switch (msg.what) {
                // 定位结果：保存当前经纬度
                case 1:
                    AMapLocation amapLocation = (AMapLocation) msg.obj;
                    // Both coordinates are stored as decimal strings because the request entity
                    // takes them as strings.
                    fetchedLatitude = String.valueOf(amapLocation.getLatitude());
                    fetchedLongtitude = String.valueOf(amapLocation.getLongitude());
                    break;
                default:
                    break;
            }
        };
    };

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result, or one carrying an error code, is dropped, and any earlier coordinates are kept.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            // what 1 sends the fix to the coordinate-saving branch of mHandler, with the location
            // object carried in obj.
            Message msg = mHandler.obtainMessage();
            msg.obj = amapLocation;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The client is released and both references cleared, so no further location results reach
        // this activity after it is destroyed.
        if(locationClient!=null){
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }


}
