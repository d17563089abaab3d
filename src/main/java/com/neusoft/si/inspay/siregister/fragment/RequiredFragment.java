/*
 * Fragment that gathers the required fields of a registration form: ID number, name, sex,
 * birthday, address, phone, district/street/community, a people type and an electronic signature.
 * newInstance puts four strings into the arguments, and onCreate reads them back. onCreateView
 * then inflates the layout and runs initView, initData and initEvent in that order. Typing an
 * 18-character ID refreshes sex and birthday. The community row opens a district picker. The sign
 * row fetches signing parameters from the server and then opens a signing screen. Both screens
 * report back through onActivityResult, which stores the picked codes or the signature state in
 * public fields.
 */
package com.neusoft.si.inspay.siregister.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.core.utils.JsonUtil;
import com.neusoft.si.base.core.utils.RegexUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.ui.activity.v4.SiFragment;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.base.net.ISCallback;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.codemap.BxPeopleTypeCodeMapHelper;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.siregister.activity.DistrictSelectActivity;
import com.neusoft.si.inspay.siregister.activity.RegisterCAActivity;
import com.neusoft.si.inspay.siregister.adapter.MyHintSpinnerArrayAdapter;
import com.neusoft.si.inspay.siregister.data.AreaItemOrigin;
import com.neusoft.si.inspay.siregister.data.AutographResponseEntity;
import com.neusoft.si.inspay.siregister.data.SpinnerItem;
import com.neusoft.si.inspay.siregister.net.SiRegisterInterface;
import com.neusoft.si.inspay.util.CommonUtil;
import com.neusoft.si.inspay.util.IdcardInfoExtractor;
import com.neusoft.si.inspay.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class RequiredFragment extends SiFragment {
    final String TAG = getClass().getSimpleName();
    /**
     * Bundle keys shared by newInstance and onCreate; renaming one without the other leaves the
     * matching field null.
     */
    private static final String ARG_PARAM_IDNO = "param_idno";
    private static final String ARG_PARAM_SEX = "param_sex";
    private static final String ARG_PARAM_BIRTHDAY = "param_birthday";
    private static final String ARG_PARAM_NAME = "param_name";
    private String mParam_idno;
    private String mParam_sex;
    private String mParam_birthday;
    private String mParam_name;
    /**
     * Root view inflated in onCreateView; initView looks every widget up from it, so it must be
     * set before initView runs.
     */
    View view;
    public EditText editTxt_idno, editTxt_name, editTxt_accountAddress,
            editTxt_tel;
    public TextView textView_sex, textView_birthday, textView_communityCode,
            textView_distrctCode, textView_streetCode;
    public RelativeLayout rl_community, rl_Sign;
    public Spinner spinner_peopleType;
    /**
     * Codes, not display names, of the area picked in DistrictSelectActivity; they stay null until
     * a successful picker result arrives.
     */
    public String streetChosen, disrictChosen, communityChosen;
    /**
     * Set to the trailing hint item in initData and replaced on each spinner selection, so it is
     * non-null once the view exists.
     */
    public SpinnerItem peopleTypeChosen;
    private List<SpinnerItem> peopleTypeList;
    public TextView textView_pls_ca;
    public LinearLayout llayout_normal, llayout_idno, llayout_name,
            llayout_sex, llayout_birthday, llayout_accountAddress,
            llayout_distrctCode, llayout_streetCode, llayout_tel,
            llayout_peopleType;
    private ArrayAdapter<SpinnerItem> peopleTypeAdapter;
    /**
     * Signing parameters from the autograph response; initCA needs all of them, plus thisSn, to be
     * non-empty before it opens the signing screen.
     */
    private String thisKeyword, thisKeywordOffset, thisBussinessChannel;
    public ImageView imageViewSignAcc;
    /**
     * thisSn comes from the autograph response; caData is copied from Singleton only when the
     * signing screen returns RESULT_OK.
     */
    public String thisSn, caData;
    private CustomPD cpd;
    /**
     * Becomes true only on a successful signing result; initCA clears it at the start of every
     * signing round, so an abandoned round leaves it false.
     */
    public boolean isSign = false;

    public RequiredFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param_idno ID number.
     * @param param_sex Sex.
     * @param param_birthday Birthday.
     * @param param_name Name.
     * @return A new instance of fragment RequiredFragment.
     */
    public static RequiredFragment newInstance(String param_idno, String param_sex,
                                               String param_birthday, String param_name) {
        // Values travel in a Bundle so the system can restore them when it recreates the fragment
        // through the empty constructor.
        RequiredFragment fragment = new RequiredFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_IDNO, param_idno);
        args.putString(ARG_PARAM_SEX, param_sex);
        args.putString(ARG_PARAM_BIRTHDAY, param_birthday);
        args.putString(ARG_PARAM_NAME, param_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the four fields stay null, and initData then sets null text on the
        // matching widgets.
        if (getArguments() != null) {
            mParam_idno = getArguments().getString(ARG_PARAM_IDNO);
            mParam_sex = getArguments().getString(ARG_PARAM_SEX);
            mParam_birthday = getArguments().getString(ARG_PARAM_BIRTHDAY);
            mParam_name = getArguments().getString(ARG_PARAM_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_required, container, false);
        // Order matters: initData and initEvent both use widgets that initView has just looked up
        // from view.
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        llayout_normal = (LinearLayout) view.findViewById(R.id.llayout_normal);
        llayout_idno = (LinearLayout) view.findViewById(R.id.llayout_idno);
        llayout_name = (LinearLayout) view.findViewById(R.id.llayout_name);
        llayout_sex = (LinearLayout) view.findViewById(R.id.llayout_sex);
        llayout_birthday = (LinearLayout) view
                .findViewById(R.id.llayout_birthday);
        llayout_accountAddress = (LinearLayout) view
                .findViewById(R.id.llayout_accountAddress);
        llayout_distrctCode = (LinearLayout) view
                .findViewById(R.id.llayout_distrctCode);
        llayout_streetCode = (LinearLayout) view
                .findViewById(R.id.llayout_streetCode);
        llayout_tel = (LinearLayout) view.findViewById(R.id.llayout_tel);
        llayout_peopleType = (LinearLayout) view.findViewById(R.id.llayout_peopleType);

        editTxt_idno = (EditText) view.findViewById(R.id.editTxt_idno);
        editTxt_name = (EditText) view.findViewById(R.id.editTxt_name);
        textView_sex = (TextView) view.findViewById(R.id.textView_sex);
        textView_birthday = (TextView) view.findViewById(R.id.textView_birthday);
        editTxt_accountAddress = (EditText) view
                .findViewById(R.id.editTxt_accountAddress);
        editTxt_tel = (EditText) view.findViewById(R.id.editTxt_tel);
        textView_distrctCode = (TextView) view
                .findViewById(R.id.textView_distrctCode);
        textView_streetCode = (TextView) view
                .findViewById(R.id.textView_streetCode);
        textView_communityCode = (TextView) view
                .findViewById(R.id.textView_communityCode);
        rl_community = (RelativeLayout) view.findViewById(R.id.rl_community);
        spinner_peopleType = (Spinner) view.findViewById(R.id.spinner_peopleType);
        
        rl_Sign = (RelativeLayout) view.findViewById(R.id.rl_Sign);
        imageViewSignAcc = (ImageView) view.findViewById(R.id.imageViewSignAcc);
        textView_pls_ca = (TextView) view.findViewById(R.id.textView_pls_ca);

    }

    @Override
    public void initData() {
    	// Progress dialog shown while the autograph request runs; both callbacks dismiss it.
    	cpd = new CustomPD(getActivity());
        editTxt_idno.setText(mParam_idno);
        textView_sex.setText(mParam_sex);
        textView_birthday.setText(mParam_birthday);
        editTxt_name.setText(mParam_name);
        
        //初始化参保人员类型
        peopleTypeList = getPeopleTypeList();
        peopleTypeAdapter = new MyHintSpinnerArrayAdapter<SpinnerItem>(getActivity(), peopleTypeList);
        peopleTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_peopleType.setAdapter(peopleTypeAdapter);

        // getPeopleTypeList appends the hint item last, so the last index selects it. With three
        // map entries the list holds four items and index 3 is the hint. peopleTypeChosen is set
        // here directly so it is valid before any selection event.
        int hintPos = peopleTypeList.size() - 1;
        spinner_peopleType.setSelection(hintPos);
        peopleTypeChosen = peopleTypeList.get(hintPos);
    }

    @Override
    public void initEvent() {
        // Touching the spinner first hides the soft keyboard left open by the text fields.
        // Returning false lets the spinner still handle the touch and open its drop-down.
        spinner_peopleType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(spinner_peopleType.getWindowToken(), 0);

                return false;
            }
        });

        spinner_peopleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes peopleTypeList directly because the same list backs the
                // adapter; picking the hint row sets peopleTypeChosen back to the hint item.
                peopleTypeChosen = peopleTypeList.get(position);
                CommonUtil.setFocus(llayout_normal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rl_Sign.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 获取服务器认证信息参数
                getCAparam();
                // Runs right after the request is queued; the server answer arrives later through
                // the callback in getCAparam.
                CommonUtil.setFocus(llayout_normal);

            }
        });

        // Keeps sex and birthday in step with later edits to the ID number.
        editTxt_idno.addTextChangedListener(new IdnoEditChangedListener());
        rl_community.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picked area comes back to onActivityResult under INTO_DISTRICT_SELECT.
                DistrictSelectActivity.startActivity4Result(getActivity(),
                        RequiredFragment.this);

                CommonUtil.setFocus(llayout_normal);
            }
        });

    }

    /**
     * Left empty; this fragment gets its data from its arguments and from activity results
     * instead.
     */
    @Override
    public <T> void setData(T data) {

    }

    //各个fragment处理回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or signing screen leaves the earlier
        // area and signature state as it was.
        if (requestCode == DistrictSelectActivity.INTO_DISTRICT_SELECT && resultCode == Activity.RESULT_OK) {

            // Each extra is a JSON string for one AreaItemOrigin, decoded below.
            String communityStr = data.getStringExtra("selectedCommunity");
            String streetStr = data.getStringExtra("selectedStreet");
            String districtStr = data.getStringExtra("selectedDistrict");
            try {
                AreaItemOrigin community = JsonUtil.decode(communityStr,
                        AreaItemOrigin.class);
                AreaItemOrigin street = JsonUtil.decode(streetStr,
                        AreaItemOrigin.class);
                AreaItemOrigin district = JsonUtil.decode(districtStr,
                        AreaItemOrigin.class);

                // All three strings are decoded before any field changes, so a failing decode
                // leaves the earlier selection in place. Codes go into the kept fields and names
                // into the text views shown to the user.
                disrictChosen = district.getCode();
                streetChosen = street.getCode();
                communityChosen = community.getCode();

                textView_distrctCode.setText(district.getName());
                textView_streetCode.setText(street.getName());
                textView_communityCode.setText(community.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if(requestCode==RegisterCAActivity.INTO_REGISTER_CA&&resultCode== Activity.RESULT_OK){
            // Signing result: the signature data and image are read from Singleton, not the
            // Intent, so the signing screen has to store them there before it returns RESULT_OK.
            textView_pls_ca.setVisibility(View.GONE);
            imageViewSignAcc.setVisibility(View.VISIBLE);
            caData = Singleton.getInstance().getCaData();
            imageViewSignAcc.setImageBitmap(Singleton.getInstance()
                    .getCaSignature());
            isSign = true;
        }

    }



    /**
     * Starts the signing flow. It asks the server for signing parameters, sending the stored auth
     * cookie, and on success passes them to initCA.
     */
    private void getCAparam() {
        ISRestAdapter<SiRegisterInterface> restAdapter = new ISRestAdapter<>(
                getActivity(), "ihrss.example",
                SiRegisterInterface.class);
        // If create() returns null, nothing is sent and the dialog is not shown.
        SiRegisterInterface siRegisterInterface = restAdapter.setCookie(
                AuthTokenHelper.loadHttpCookie(getActivity())).create();
        if (siRegisterInterface != null) {
            cpd.show();
            Call<AutographResponseEntity> call = siRegisterInterface.autograph();
            call.enqueue(new ISCallback<AutographResponseEntity>(
                    getActivity(), AutographResponseEntity.class) {

                @Override
                public void onSuccess(int httpCode,
                                      AutographResponseEntity bxAutographResponseEntity) {
                    cpd.dismiss();
                    // The server reports success as the string "true" in its state field; any
                    // other value shows a toast and no signing screen opens.
                    if (bxAutographResponseEntity.getState().equals("true")) {

                        thisKeyword = bxAutographResponseEntity.getKeyword();
                        thisKeywordOffset = bxAutographResponseEntity
                                .getKeywordOffset();
                        thisBussinessChannel = bxAutographResponseEntity
                                .getBussinessChannel();
                        thisSn = bxAutographResponseEntity.getSn();
                        initCA();

                    } else {
                        Toast.makeText(getActivity(), "获取签名配置参数失败",
                                Toast.LENGTH_SHORT).show();
                    }

                }

                // The failure reason becomes the toast text, and the dialog is dismissed on this
                // path as well, so it does not stay open after an error.
                @Override
                public void onFailure(NetErrorKind netErrorKind,
                                      String reason) {
                    Toast.makeText(getActivity(), reason, Toast.LENGTH_SHORT)
                            .show();
                    cpd.dismiss();
                }

            });
        }

    }

    /**
     * Opens the signing screen only when all four parameters are present. It then hides the old
     * signature image, shows the prompt and clears isSign, so an earlier signature no longer
     * counts until a new one comes back.
     */
    private void initCA() {

        if (StrUtil.isEmpty(thisKeyword) || StrUtil.isEmpty(thisKeywordOffset)
                || StrUtil.isEmpty(thisBussinessChannel)
                || StrUtil.isEmpty(thisSn)) {
            Toast.makeText(getActivity(), "签名配置获取失败", Toast.LENGTH_SHORT)
                    .show();
        } else {
            RegisterCAActivity.startActivity4Result(getActivity(), RequiredFragment.this,
                    thisKeyword, thisKeywordOffset, thisBussinessChannel,
                    thisSn);
            isSign = false;
            textView_pls_ca.setVisibility(View.VISIBLE);
            imageViewSignAcc.setVisibility(View.GONE);
        }
    }

    /**
     * 获得参保人员类别
     * @return
     */
    private List<SpinnerItem> getPeopleTypeList() {

        List<SpinnerItem> result = new ArrayList<>();
        Map<String, String> map = BxPeopleTypeCodeMapHelper.getInnerMap();

        SpinnerItem peopleTypeThisItem;
        // One item per map entry, in the map's own iteration order; key and value go into the
        // SpinnerItem in that order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            peopleTypeThisItem = new SpinnerItem(
                    entry.getKey(),
                    entry.getValue(),
                    false
            );
            result.add(peopleTypeThisItem);
        }

        // The hint item is added last and flagged true, unlike the real entries; initData relies
        // on it sitting at the final index.
        result.add(new SpinnerItem("请选择", "-1", true));

        return result;
    }

    /**
     * Sex and birthday change only when RegexUtil accepts the ID. Otherwise a toast asks for a
     * valid format and the shown values stay as they were.
     */
    private void refreshSexAndBirthdayByIdno(String idno) {
        if (!RegexUtil.isIDNum(idno)) {
            Toast.makeText(getActivity(), "请输入正确格式的身份证号码", Toast.LENGTH_SHORT)
                     .show();
        }
        else {
            IdcardInfoExtractor extractor = new IdcardInfoExtractor(idno);
            String tempSex = extractor.getGender();
            // The extracted birthday is formatted with the yyyy-MM-dd pattern: year, month and day
            // separated by dashes.
            String tempBirthday = TimeUtils.getFormatedStr(
                    extractor.getBirthday(),
                    "yyyy-MM-dd"
            );

            textView_sex.setText(tempSex);
            textView_birthday.setText(tempBirthday);
        }
    }


    /**
     * Text watcher on the ID field; it triggers the sex and birthday refresh when the text length
     * is exactly 18.
     */
    class IdnoEditChangedListener implements TextWatcher {
        private CharSequence temp;
        private int editStart;
        private int editEnd;
        private final int charMaxNum = 18;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Keeps the sequence passed in before the change; afterTextChanged tests its length.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = editTxt_idno.getSelectionStart();
            editEnd = editTxt_idno.getSelectionEnd();
            // Only a length of exactly 18 triggers the refresh. Keystrokes up to 17 characters do
            // nothing, and reaching 18 validates the ID and fills in sex and birthday.
            if (temp.length() == charMaxNum) {
                refreshSexAndBirthdayByIdno(temp.toString());
            }

        }
    }
}
