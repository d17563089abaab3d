/*
 * Builds an optional-details form of eleven drop-down lists and five text fields, and tracks what
 * the user picks in public fields. onCreateView inflates the layout and then runs initView,
 * initData and initEvent in that order. Each lookup happens before its list is filled, and each
 * list is filled before its listener can read it. Each list comes from a code map, with a trailing
 * placeholder item whose value argument is "-1". The selection listeners store the picked item and
 * show, hide or clear dependent rows, and five of them share judgeShouldDisplayReason to decide
 * whether the reason row appears.
 */
package com.neusoft.si.inspay.siregister.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.ui.activity.v4.SiFragment;
import com.neusoft.si.inspay.codemap.BxCompanyTypeCodeMapHelper;
import com.neusoft.si.inspay.codemap.BxEiStateCodeMapHelper;
import com.neusoft.si.inspay.codemap.BxEmploymentStatusCodeMapHelper;
import com.neusoft.si.inspay.codemap.BxMiStateCodeMapHelper;
import com.neusoft.si.inspay.codemap.BxOtherAreaCodeMapHelper;
import com.neusoft.si.inspay.codemap.BxReasonCodeMapHelper;
import com.neusoft.si.inspay.codemap.BxUnworkReasonCodeMapHelper;
import com.neusoft.si.inspay.codemap.YesOrNoCodeMapHelper;
import com.neusoft.si.inspay.siregister.adapter.MyHintSpinnerArrayAdapter;
import com.neusoft.si.inspay.siregister.data.SpinnerItem;
import com.neusoft.si.inspay.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 非必填内容
 */
public class UnRequiredFragment extends SiFragment {

    /**
     * Outer container that CommonUtil.setFocus receives after every selection handled in
     * initEvent.
     */
    public LinearLayout llayout_normal;
    /**
     * Row containers whose visibility the selection listeners and judgeShouldDisplayReason toggle;
     * each is looked up once in initView.
     */
    public RelativeLayout llayout_relocationType;
    public RelativeLayout llayout_relocationReason;
    public RelativeLayout llayout_nowAddress;
    public RelativeLayout llayout_workAddress;
    public RelativeLayout llayout_company;
    public RelativeLayout llayout_companyType;
    public RelativeLayout llayout_eiState;
    public RelativeLayout llayout_miState;
    public RelativeLayout llayout_eiiState;
    public RelativeLayout llayout_miiState;
    public RelativeLayout llayout_uiState;
    public RelativeLayout llayout_reason;
    public RelativeLayout llayout_employmentStatus;
    public RelativeLayout llayout_unworkReason;
    public RelativeLayout llayout_otherArea;
    public RelativeLayout llayout_otherAreaAddress;


    /**
     * Free-text inputs; the relocation-reason, company, work-address and other-area-address fields
     * are cleared by listeners when their rows are hidden.
     */
    public EditText editTxt_relocationReason;
    public EditText editTxt_nowAddress;
    public EditText editTxt_workAddress;
    public EditText editTxt_company;
    public EditText editTxt_otherAreaAddress;

    /**
     * Drop-downs, each paired with an adapter, a backing list and a Chosen field of the same stem;
     * position N in the spinner maps to index N in the backing list.
     */
    private Spinner spinner_relocationType;
    private Spinner spinner_companyType;
    private Spinner spinner_eiState;
    private Spinner spinner_miState;
    private Spinner spinner_eiiState;
    private Spinner spinner_miiState;
    private Spinner spinner_uiState;
    private Spinner spinner_reason;
    public Spinner spinner_employmentStatus;
    public Spinner spinner_unworkReason;
    public Spinner spinner_otherArea;

    /**
     * Hint adapters built in initData over the matching backing list below.
     */
    private ArrayAdapter<SpinnerItem> relocationTypeAdapter;
    private ArrayAdapter<SpinnerItem> companyTypeAdapter;
    private ArrayAdapter<SpinnerItem> eiStateAdapter;
    private ArrayAdapter<SpinnerItem> miStateAdapter;
    private ArrayAdapter<SpinnerItem> eiiStateAdapter;
    private ArrayAdapter<SpinnerItem> miiStateAdapter;
    private ArrayAdapter<SpinnerItem> uiStateAdapter;
    private ArrayAdapter<SpinnerItem> reasonAdapter;
    private ArrayAdapter<SpinnerItem> employmentStatusAdapter;
    private ArrayAdapter<SpinnerItem> unworkReasonAdapter;
    private ArrayAdapter<SpinnerItem> otherAreaAdapter;

    /**
     * Backing lists built by the get*List helpers; each ends with the "-1" placeholder, so size()
     * - 1 is always the placeholder's index.
     */
    private List<SpinnerItem> relocationTypeList;
    private List<SpinnerItem> companyTypeList;
    private List<SpinnerItem> eiStateList;
    private List<SpinnerItem> miStateList;
    private List<SpinnerItem> eiiStateList;
    private List<SpinnerItem> miiStateList;
    private List<SpinnerItem> uiStateList;
    private List<SpinnerItem> reasonList;
    private List<SpinnerItem> employmentStatusList;
    private List<SpinnerItem> unworkReasonList;
    private List<SpinnerItem> otherAreaList;



    /**
     * Current selection of each spinner. initData sets every one before listeners are attached, so
     * none is null when a handler or judgeShouldDisplayReason reads it.
     */
    public SpinnerItem relocationTypeChosen;
    public SpinnerItem companyTypeChosen;
    public SpinnerItem eiStateChosen;
    public SpinnerItem miStateChosen;
    public SpinnerItem eiiStateChosen;
    public SpinnerItem miiStateChosen;
    public SpinnerItem uiStateChosen;
    public SpinnerItem reasonChosen;
    public SpinnerItem employmentStatusChosen;
    public SpinnerItem unworkReasonChosen;
    public SpinnerItem otherAreaChosen;


    /**
     * Root of the inflated layout; initView resolves every child view through it, so it must be
     * set before initView runs.
     */
    View view;

    /**
     * Bundle keys shared by newInstance (writer) and onCreate (reader); both sides must use the
     * same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Values copied out of the arguments bundle in onCreate; they stay null if the fragment was
     * created without arguments.
     */
    private String mParam1;
    private String mParam2;

    public UnRequiredFragment() {
        // Required empty public constructor
    }

    /**
     * Factory that places both strings in the fragment's arguments bundle rather than constructor
     * parameters, because the framework recreates fragments through the empty constructor and
     * keeps the arguments bundle across recreation.
     */
    public static UnRequiredFragment newInstance(String param1, String param2) {
        UnRequiredFragment fragment = new UnRequiredFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guard for the case where the fragment was built with the plain constructor, leaving no
        // arguments bundle.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_un_required, container, false);
        // The order is required: initData calls setAdapter on spinners that initView looks up, and
        // the listeners from initEvent index into lists that initData builds.
        initView();
        initData();
        initEvent();

        return view;
    }

    @Override
    public void initView() {
        // Each lookup uses the fragment's own inflated view, so the IDs must exist in
        // fragment_un_required or the field stays null and later calls fail.
        llayout_normal = (LinearLayout) view.findViewById(R.id.llayout_normal);
        llayout_relocationType = (RelativeLayout) view.findViewById(R.id.llayout_relocationType);
        llayout_relocationReason = (RelativeLayout) view.findViewById(R.id.llayout_relocationReason);
        llayout_nowAddress = (RelativeLayout) view.findViewById(R.id.llayout_nowAddress);
        llayout_workAddress = (RelativeLayout) view.findViewById(R.id.llayout_workAddress);
        llayout_company = (RelativeLayout) view.findViewById(R.id.llayout_company);
        llayout_companyType = (RelativeLayout) view.findViewById(R.id.llayout_companyType);
        llayout_eiState = (RelativeLayout) view.findViewById(R.id.llayout_eiState);
        llayout_miState = (RelativeLayout) view.findViewById(R.id.llayout_miState);
        llayout_eiiState = (RelativeLayout) view.findViewById(R.id.llayout_eiiState);
        llayout_miiState = (RelativeLayout) view.findViewById(R.id.llayout_miiState);
        llayout_uiState = (RelativeLayout) view.findViewById(R.id.llayout_uiState);
        llayout_reason = (RelativeLayout) view.findViewById(R.id.llayout_reason);
        llayout_employmentStatus = (RelativeLayout) view.findViewById(R.id.llayout_employmentStatus);
        llayout_unworkReason = (RelativeLayout) view.findViewById(R.id.llayout_unworkReason);
        llayout_otherArea = (RelativeLayout) view.findViewById(R.id.llayout_otherArea);
        llayout_otherAreaAddress = (RelativeLayout) view.findViewById(R.id.llayout_otherAreaAddress);

        editTxt_relocationReason = (EditText) view.findViewById(R.id.editTxt_relocationReason);
        editTxt_nowAddress = (EditText) view.findViewById(R.id.editTxt_nowAddress);
        editTxt_workAddress = (EditText) view.findViewById(R.id.editTxt_workAddress);
        editTxt_company = (EditText) view.findViewById(R.id.editTxt_company);
        editTxt_otherAreaAddress = (EditText) view.findViewById(R.id.editTxt_otherAreaAddress);

        // Four of these spinners are private; the employment-status, unwork-reason and other-area
        // spinners are public fields.
        spinner_relocationType = (Spinner)view.findViewById(R.id.spinner_relocationType);
        spinner_companyType = (Spinner)view.findViewById(R.id.spinner_companyType);
        spinner_eiState = (Spinner)view.findViewById(R.id.spinner_eiState);
        spinner_miState = (Spinner)view.findViewById(R.id.spinner_miState);
        spinner_eiiState = (Spinner)view.findViewById(R.id.spinner_eiiState);
        spinner_miiState = (Spinner)view.findViewById(R.id.spinner_miiState);
        spinner_uiState = (Spinner)view.findViewById(R.id.spinner_uiState);
        spinner_reason = (Spinner)view.findViewById(R.id.spinner_reason);
        spinner_employmentStatus = (Spinner)view.findViewById(R.id.spinner_employmentStatus);
        spinner_unworkReason = (Spinner)view.findViewById(R.id.spinner_unworkReason);
        spinner_otherArea = (Spinner)view.findViewById(R.id.spinner_otherArea);
    }

    @Override
    public void initData() {

        // Relocation uses the generic yes/no list, so its entries come from the yes/no code map
        // plus the placeholder.
        relocationTypeList = getYesOrNoList();
        // Every spinner in this method follows the same steps: build the list, wrap it in a hint
        // adapter, set the drop-down layout, attach the adapter, select a start index, and mirror
        // that item into the Chosen field.
        relocationTypeAdapter = new MyHintSpinnerArrayAdapter<SpinnerItem>(getActivity(),
                relocationTypeList);

        relocationTypeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_relocationType.setAdapter(relocationTypeAdapter);
        // Starts on the placeholder, the last index. For example, a two-entry yes/no map gives a
        // list of size 3, so index 2 is selected.
        spinner_relocationType.setSelection(relocationTypeList.size() - 1);
        // The Chosen field is set by hand here so it is valid before the selection listener is
        // attached in initEvent.
        relocationTypeChosen = relocationTypeList.get(relocationTypeList.size() - 1);




        // The three yes/no state spinners below start at index 1 rather than on the placeholder.
        // Which answer that is depends on the yes/no map's iteration order.
        eiiStateList = getYesOrNoList();
        eiiStateAdapter = new MyHintSpinnerArrayAdapter<SpinnerItem>(getActivity(),
                eiiStateList);

        eiiStateAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_eiiState.setAdapter(eiiStateAdapter);
        // Index 1 needs the yes/no map to hold at least one entry. With an empty map the list has
        // only the placeholder, so get(1) throws IndexOutOfBoundsException.
        spinner_eiiState.setSelection(1);
        eiiStateChosen = eiiStateList.get(1);

        miiStateList = getYesOrNoList();
        miiStateAdapter = new MyHintSpinnerArrayAdapter<SpinnerItem>(getActivity(),
                miiStateList);

        miiStateAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_miiState.setAdapter(miiStateAdapter);
        spinner_miiState.setSelection(1);
        miiStateChosen = miiStateList.get(1);

        uiStateList = getYesOrNoList();
        uiStateAdapter = new MyHintSpinnerArrayAdapter<SpinnerItem>(getActivity(),
                uiStateList);

        uiStateAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_uiState.setAdapter(uiStateAdapter);
        spinner_uiState.setSelection(1);
        uiStateChosen = uiStateList.get(1);


        // Company type starts on its placeholder; the employment-status listener also resets it to
        // the placeholder when the work rows are hidden.
        companyTypeList = getCompanyTypeList();
        companyTypeAdapter = new MyHintSpinnerArrayAdapter<SpinnerItem>(getActivity(),
                companyTypeList);

        companyTypeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_companyType.setAdapter(companyTypeAdapter);
        spinner_companyType.setSelection(companyTypeList.size() - 1);
        companyTypeChosen = companyTypeList.get(companyTypeList.size() - 1);

        // The insurance-state spinners start at index 0, the first code-map entry. If the map is
        // empty, index 0 is the placeholder instead.
        eiStateList = getEiStateList();
        eiStateAdapter = new MyHintSpinnerArrayAdapter<SpinnerItem>(getActivity(),
                eiStateList);

        eiStateAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_eiState.setAdapter(eiStateAdapter);
        // These defaults feed judgeShouldDisplayReason: an item value of "1" here makes the reason
        // row visible.
        spinner_eiState.setSelection(0);
        eiStateChosen = eiStateList.get(0);

        miStateList = getMiStateList();
        miStateAdapter = new MyHintSpinnerArrayAdapter<SpinnerItem>(getActivity(),
                miStateList);

        miStateAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_miState.setAdapter(miStateAdapter);
        spinner_miState.setSelection(0);
        miStateChosen = miStateList.get(0);

        // The reason spinner starts on its placeholder. judgeShouldDisplayReason resets it to the
        // same index whenever it hides the row.
        reasonList = getReasonList();
        reasonAdapter = new MyHintSpinnerArrayAdapter<SpinnerItem>(getActivity(),
                reasonList);

        reasonAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_reason.setAdapter(reasonAdapter);
        spinner_reason.setSelection(reasonList.size() - 1);
        reasonChosen = reasonList.get(reasonList.size() - 1);

        // Employment status starts on the placeholder, the "-1" case that its listener treats as
        // hiding all work and unwork rows.
        employmentStatusList = getEmploymentStatusList();
        employmentStatusAdapter = new MyHintSpinnerArrayAdapter<SpinnerItem>(getActivity(),
                employmentStatusList);

        employmentStatusAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_employmentStatus.setAdapter(employmentStatusAdapter);
        spinner_employmentStatus.setSelection(employmentStatusList.size() - 1);
        employmentStatusChosen = employmentStatusList.get(employmentStatusList.size() - 1);

        // Unwork reason starts on its placeholder; the listener sets it back to the placeholder
        // when status "1" is chosen.
        unworkReasonList = getUnworkReasonList();
        unworkReasonAdapter = new MyHintSpinnerArrayAdapter<SpinnerItem>(getActivity(),
                unworkReasonList);

        unworkReasonAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_unworkReason.setAdapter(unworkReasonAdapter);
        spinner_unworkReason.setSelection(unworkReasonList.size() - 1);
        unworkReasonChosen = unworkReasonList.get(unworkReasonList.size() - 1);

        // Other area starts on the placeholder, the case where its listener hides the address row.
        otherAreaList = getOtherAreaList();
        otherAreaAdapter = new MyHintSpinnerArrayAdapter<SpinnerItem>(getActivity(),
                otherAreaList);

        otherAreaAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_otherArea.setAdapter(otherAreaAdapter);
        spinner_otherArea.setSelection(otherAreaList.size() - 1);
        otherAreaChosen = otherAreaList.get(otherAreaList.size() - 1);


    }

    @Override
    public void initEvent() {
        // Every spinner gets the same touch listener, which hides the soft keyboard using the
        // spinner's window token so an open text field's keyboard does not cover the drop-down.
        spinner_relocationType.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
//                最后一个参数Hide由哪个Spinner调用，就哪个Spinner名字
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        spinner_relocationType.getWindowToken(), 0);

                // Returning false leaves the touch unconsumed, so the spinner still handles it and
                // opens its list.
                return false;
            }
        });

        // The position is used directly as an index into relocationTypeList, which holds because
        // that list backs the spinner's adapter.
        spinner_relocationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                relocationTypeChosen = relocationTypeList.get(position);
                // Only an item value of "1" shows the relocation-reason row; the placeholder and
                // every other value hide it.
                if (relocationTypeChosen.getItemValue().equals("1")) {
                    llayout_relocationReason.setVisibility(View.VISIBLE);
                } else {
                    // The text is cleared before hiding, so a reason typed earlier is not kept
                    // after the row disappears.
                    editTxt_relocationReason.setText("");
                    llayout_relocationReason.setVisibility(View.GONE);
                }
                CommonUtil.setFocus(llayout_normal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_eiiState.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
//                最后一个参数Hide由哪个Spinner调用，就哪个Spinner名字
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        spinner_eiiState.getWindowToken(), 0);

                return false;
            }
        });

        // Each of the five insurance-state listeners (eii, mii, ui, ei, mi) stores its pick first
        // and then re-evaluates the reason row, because judgeShouldDisplayReason reads all five
        // Chosen fields.
        spinner_eiiState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                eiiStateChosen = eiiStateList.get(position);
                // Must run after the assignment above, or the check would use the previous
                // selection.
                judgeShouldDisplayReason();
                CommonUtil.setFocus(llayout_normal);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinner_miiState.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
//                最后一个参数Hide由哪个Spinner调用，就哪个Spinner名字
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        spinner_miiState.getWindowToken(), 0);

                return false;
            }
        });

        // Same pattern as the eii listener: store, re-check the reason row, move focus.
        spinner_miiState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                miiStateChosen = miiStateList.get(position);
                judgeShouldDisplayReason();
                CommonUtil.setFocus(llayout_normal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_uiState.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
//                最后一个参数Hide由哪个Spinner调用，就哪个Spinner名字
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        spinner_uiState.getWindowToken(), 0);

                return false;
            }
        });

        // Same pattern as the eii listener for the ui state.
        spinner_uiState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                uiStateChosen = uiStateList.get(position);
                judgeShouldDisplayReason();
                CommonUtil.setFocus(llayout_normal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_companyType.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
//                最后一个参数Hide由哪个Spinner调用，就哪个Spinner名字
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        spinner_companyType.getWindowToken(), 0);

                return false;
            }
        });

        // Company type affects no other row, so this listener only records the pick and moves
        // focus.
        spinner_companyType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                companyTypeChosen = companyTypeList.get(position);
                CommonUtil.setFocus(llayout_normal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_eiState.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
//                最后一个参数Hide由哪个Spinner调用，就哪个Spinner名字
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        spinner_eiState.getWindowToken(), 0);

                return false;
            }
        });

        // The ei state counts toward showing the reason row when its value is "1", unlike the
        // yes/no states, which count on "0".
        spinner_eiState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                eiStateChosen = eiStateList.get(position);
                judgeShouldDisplayReason();
                CommonUtil.setFocus(llayout_normal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_miState.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
//                最后一个参数Hide由哪个Spinner调用，就哪个Spinner名字
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        spinner_miState.getWindowToken(), 0);

                return false;
            }
        });

        // Same pattern as the ei listener for the mi state.
        spinner_miState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                miStateChosen = miStateList.get(position);
                judgeShouldDisplayReason();
                CommonUtil.setFocus(llayout_normal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_reason.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
//                最后一个参数Hide由哪个Spinner调用，就哪个Spinner名字
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        spinner_reason.getWindowToken(), 0);

                return false;
            }
        });

        // Reason has no dependents; the listener only records the pick.
        spinner_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reasonChosen = reasonList.get(position);
                CommonUtil.setFocus(llayout_normal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_employmentStatus.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
//                最后一个参数Hide由哪个Spinner调用，就哪个Spinner名字
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        spinner_employmentStatus.getWindowToken(), 0);

                return false;
            }
        });

        // Switches between the employed rows (work address, company, company type) and the
        // unwork-reason row, resetting whichever side becomes hidden.
        spinner_employmentStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                employmentStatusChosen = employmentStatusList.get(position);
                // The placeholder hides all four dependent rows but clears none of their entries.
                if (employmentStatusChosen.getItemValue().equals("-1")) {
                    llayout_workAddress.setVisibility(View.GONE);
                    llayout_company.setVisibility(View.GONE);
                    llayout_companyType.setVisibility(View.GONE);
                    llayout_unworkReason.setVisibility(View.GONE);
                } else if (employmentStatusChosen.getItemValue().equals("1")) {
                    llayout_workAddress.setVisibility(View.VISIBLE);
                    llayout_company.setVisibility(View.VISIBLE);
                    llayout_companyType.setVisibility(View.VISIBLE);
                    llayout_unworkReason.setVisibility(View.GONE);
                    spinner_unworkReason.setSelection(unworkReasonList.size() - 1);
                    unworkReasonChosen = unworkReasonList.get(unworkReasonList.size() - 1);
                } else {
                    llayout_workAddress.setVisibility(View.GONE);
                    llayout_company.setVisibility(View.GONE);
                    llayout_companyType.setVisibility(View.GONE);
                    llayout_unworkReason.setVisibility(View.VISIBLE);
                    // The company and work-address texts are cleared, and company type returns to
                    // its placeholder index, so hidden rows carry no stale values.
                    editTxt_company.setText("");
                    editTxt_workAddress.setText("");
                    spinner_companyType.setSelection(companyTypeList.size() - 1);
                    companyTypeChosen = companyTypeList.get(companyTypeList.size() - 1);
                }
                CommonUtil.setFocus(llayout_normal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same keyboard-hiding touch listener as the others.
        spinner_unworkReason.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
//                最后一个参数Hide由哪个Spinner调用，就哪个Spinner名字
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        spinner_unworkReason.getWindowToken(), 0);

                return false;
            }
        });

        // Unwork reason has no dependents; the listener only records the pick.
        spinner_unworkReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                unworkReasonChosen = unworkReasonList.get(position);
                CommonUtil.setFocus(llayout_normal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_otherArea.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
//                最后一个参数Hide由哪个Spinner调用，就哪个Spinner名字
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        spinner_otherArea.getWindowToken(), 0);

                return false;
            }
        });

        // Controls the other-area address row from three cases of the item value.
        spinner_otherArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                otherAreaChosen = otherAreaList.get(position);
                // The placeholder hides the address row without clearing its text.
                if (otherAreaChosen.getItemValue().equals("-1")) {
                    llayout_otherAreaAddress.setVisibility(View.GONE);
                } else if (otherAreaChosen.getItemValue().equals("1")) {
                    editTxt_otherAreaAddress.setText("");
                    llayout_otherAreaAddress.setVisibility(View.GONE);
                } else {
                    llayout_otherAreaAddress.setVisibility(View.VISIBLE);
                }
                CommonUtil.setFocus(llayout_normal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Accepts any data type and ignores it; the form's values are read through the public fields
     * instead.
     */
    @Override
    public <T> void setData(T data) {

    }

    /**
     * Builds one item per code-map entry, with the entry key as the first argument and the value
     * as the second, in the map's iteration order. It then appends the placeholder last, so every
     * list has at least one item.
     */
    private List<SpinnerItem> getYesOrNoList() {
        List<SpinnerItem> result = new ArrayList<SpinnerItem>();
        for (Map.Entry<String, String> entry : YesOrNoCodeMapHelper.getInnerMap().entrySet()) {
            SpinnerItem spinnerItem = new SpinnerItem(entry.getKey(), entry.getValue(),false);
            result.add(spinnerItem);
        }
        // The placeholder's "-1" value is what the listeners compare against, and its last
        // position is what the size() - 1 selections rely on.
        result.add(new SpinnerItem("请选择", "-1", true));

        return result;
    }

    /**
     * Same construction as getYesOrNoList, over the company-type code map.
     */
    private List<SpinnerItem> getCompanyTypeList() {
        List<SpinnerItem> result = new ArrayList<SpinnerItem>();
        for (Map.Entry<String, String> entry : BxCompanyTypeCodeMapHelper.getInnerMap().entrySet()) {
            SpinnerItem spinnerItem = new SpinnerItem(entry.getKey(), entry.getValue(),false);
            result.add(spinnerItem);
        }
        result.add(new SpinnerItem("请选择", "-1", true));

        return result;
    }

    /**
     * Same construction, over the ei-state code map.
     */
    private List<SpinnerItem> getEiStateList() {
        List<SpinnerItem> result = new ArrayList<SpinnerItem>();
        for (Map.Entry<String, String> entry : BxEiStateCodeMapHelper.getInnerMap().entrySet()) {
            SpinnerItem spinnerItem = new SpinnerItem(entry.getKey(), entry.getValue(),false);
            result.add(spinnerItem);
        }
        result.add(new SpinnerItem("请选择", "-1", true));

        return result;
    }

    /**
     * Same construction, over the mi-state code map.
     */
    private List<SpinnerItem> getMiStateList() {
        List<SpinnerItem> result = new ArrayList<SpinnerItem>();
        for (Map.Entry<String, String> entry : BxMiStateCodeMapHelper.getInnerMap().entrySet()) {
            SpinnerItem spinnerItem = new SpinnerItem(entry.getKey(), entry.getValue(),false);
            result.add(spinnerItem);
        }
        result.add(new SpinnerItem("请选择", "-1", true));

        return result;
    }

    /**
     * Same construction, over the reason code map.
     */
    private List<SpinnerItem> getReasonList() {
        List<SpinnerItem> result = new ArrayList<SpinnerItem>();
        for (Map.Entry<String, String> entry : BxReasonCodeMapHelper.getInnerMap().entrySet()) {
            SpinnerItem spinnerItem = new SpinnerItem(entry.getKey(), entry.getValue(),false);
            result.add(spinnerItem);
        }
        result.add(new SpinnerItem("请选择", "-1", true));

        return result;
    }

    /**
     * Shows the reason row if any yes/no state (eii, mii, ui) has value "0" or any insurance state
     * (ei, mi) has value "1". Otherwise it hides the row and resets the reason to its placeholder.
     * For example, eii "0" with everything else on other values returns true. All five Chosen
     * fields must be non-null; initData guarantees that.
     */
    public boolean judgeShouldDisplayReason() {
        boolean shouldDisplay;
        if (eiiStateChosen.getItemValue().equals("0") ||
                miiStateChosen.getItemValue().equals("0") ||
                uiStateChosen.getItemValue().equals("0") ||
                eiStateChosen.getItemValue().equals("1") ||
                miStateChosen.getItemValue().equals("1")) {
            llayout_reason.setVisibility(View.VISIBLE);
            shouldDisplay = true;
        } else {
            // The spinner and reasonChosen are reset together so the stored reason matches what
            // the hidden spinner shows.
            spinner_reason.setSelection(reasonList.size() - 1);
            reasonChosen = reasonList.get(reasonList.size() - 1);
            llayout_reason.setVisibility(View.GONE);
            shouldDisplay = false;
        }

        // Returns the same decision that set the visibility; the selection listeners ignore it.
        return shouldDisplay;
    }

    /**
     * Same construction as getYesOrNoList, over the employment-status code map.
     */
    private List<SpinnerItem> getEmploymentStatusList() {
        List<SpinnerItem> result = new ArrayList<SpinnerItem>();
        for (Map.Entry<String, String> entry : BxEmploymentStatusCodeMapHelper.getInnerMap().entrySet()) {
            SpinnerItem spinnerItem = new SpinnerItem(entry.getKey(), entry.getValue(),false);
            result.add(spinnerItem);
        }
        result.add(new SpinnerItem("请选择", "-1", true));

        return result;
    }

    /**
     * Same construction, over the unwork-reason code map.
     */
    private List<SpinnerItem> getUnworkReasonList() {
        List<SpinnerItem> result = new ArrayList<SpinnerItem>();
        for (Map.Entry<String, String> entry : BxUnworkReasonCodeMapHelper.getInnerMap().entrySet()) {
            SpinnerItem spinnerItem = new SpinnerItem(entry.getKey(), entry.getValue(),false);
            result.add(spinnerItem);
        }
        result.add(new SpinnerItem("请选择", "-1", true));

        return result;
    }

    /**
     * Same construction, over the other-area code map.
     */
    private List<SpinnerItem> getOtherAreaList() {
        List<SpinnerItem> result = new ArrayList<SpinnerItem>();
        for (Map.Entry<String, String> entry : BxOtherAreaCodeMapHelper.getInnerMap().entrySet()) {
            SpinnerItem spinnerItem = new SpinnerItem(entry.getKey(), entry.getValue(),false);
            result.add(spinnerItem);
        }
        result.add(new SpinnerItem("请选择", "-1", true));

        return result;
    }

}
