/*
 * Runs the operator activation screen. On create it fetches an ID-card quality license on a worker
 * thread and posts the outcome to mHandler, which then shows either the action buttons or a retry
 * button. Tapping the front card area opens IDCardScanActivity. The returned image replaces the
 * placeholder, is Base64-encoded into the Singleton, and enables the next button. The next button
 * sends an activation request built from Singleton values; a good token is saved and the screen
 * moves on to SiRegisterMenuActivity.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.megvii.idcard.IDCardScanActivity;
import com.megvii.idcard.util.Util;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.idcardquality.bean.IDCardAttr;
import com.megvii.licensemanager.Manager;
import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.base.net.ISCallback;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.bean.AuthToken;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.net.login.AuthLoginNetInf;
import com.neusoft.si.inspay.siregister.data.OperatorActivationRequestEntity;

import retrofit2.Call;

public class OperatorActivationActivity extends SiPermissionActivity implements View.OnClickListener {

    private ActionBar actionBar;
    private CustomPD cpd;

    /**
     * One request code serves both card sides; onActivityResult tells them apart by the "side"
     * extra in the returned intent.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 100;

    private Button againWarrantyBtn;
    private ProgressBar WarrantyBar;
    private TextView WarrantyText;
    private LinearLayout btnLinear;
    private LinearLayout barLinear;
    private Button selectBtn;
    /**
     * Device identifier from Util.getUUIDString, handed to takeLicenseFromNetwork when the license
     * is requested.
     */
    private String uuid;
    private Button loading_layout_nextBtn;

    ImageView loading_front;
    ImageView face_loading_front;
    ImageView loading_back;
    ImageView face_loading_back;
    private Toast toast;
    /**
     * Set by the first back press and cleared by a runnable posted 2000 ms later, so only a second
     * press inside that window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Sent to the scanner as the "isvertical" extra; selectBtn flips it and initData keeps the
     * button label in step.
     */
    boolean isVertical = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_activation);
        init();
        initData();
        netWorkWarranty();
        Singleton.getInstance().resetIdAndRegFaceImg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again after returning from the scanner, so the next button reflects any image
        // stored meanwhile.
        refreshNextBtnStatus();
    }

    private void refreshNextBtnStatus() {
        // This only ever enables the button; its starting state comes from the layout.
        if(Singleton.getInstance().getIdCardFrontImg() != null) {
            loading_layout_nextBtn.setEnabled(true);
        }
    }

    private void init() {
        actionBar = getActionBar();
        actionBar.setTitle("操作人员激活");
        cpd = new CustomPD(this);
        // Must be set here, because onCreate calls init before netWorkWarranty reads uuid.
        uuid = Util.getUUIDString(this);
        btnLinear = (LinearLayout) findViewById(R.id.loading_layout_btnLinear);
        barLinear = (LinearLayout) findViewById(R.id.loading_layout_barLinear);
        WarrantyText = (TextView) findViewById(R.id.loading_layout_WarrantyText);
        WarrantyBar = (ProgressBar) findViewById(R.id.loading_layout_WarrantyBar);
        againWarrantyBtn = (Button) findViewById(R.id.loading_layout_againWarrantyBtn);
        selectBtn = (Button) findViewById(R.id.loading_layout_isVerticalBtn);
        loading_layout_nextBtn = (Button) findViewById(R.id.loading_layout_nextBtn);
        againWarrantyBtn.setOnClickListener(this);
        selectBtn.setOnClickListener(this);
        loading_layout_nextBtn.setOnClickListener(this);
        // 身份证视图
        loading_front = (ImageView) findViewById(R.id.loading_front);
        face_loading_front = (ImageView) findViewById(R.id.face_loading_front);
        loading_back = (ImageView) findViewById(R.id.loading_back);
        face_loading_back = (ImageView) findViewById(R.id.face_loading_back);

        /*拍摄身份证照片*/
        findViewById(R.id.layout_loading_front).setOnClickListener(this);
    }

    /**
     * 网络授权
     */
    private void netWorkWarranty() {
        // Resets the screen to its progress state; the retry button calls this again, so the reset
        // must hide the earlier failure views.
        btnLinear.setVisibility(View.GONE);
        barLinear.setVisibility(View.VISIBLE);
        againWarrantyBtn.setVisibility(View.GONE);
        WarrantyText.setText("正在联网授权中...");
        WarrantyBar.setVisibility(View.VISIBLE);
        // The license download is network work, so it runs off the main thread; the result reaches
        // the views only through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Manager manager = new Manager(OperatorActivationActivity.this);
                IDCardQualityLicenseManager idCardLicenseManager = new IDCardQualityLicenseManager(
                        OperatorActivationActivity.this);
                manager.registerLicenseManager(idCardLicenseManager);
                manager.takeLicenseFromNetwork(uuid);
                // A positive value from checkCachedLicense counts as licensed (message 1); zero or
                // a negative value sends message 2.
                if (idCardLicenseManager.checkCachedLicense() > 0) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }

            }
        }).start();

    }

    /**
     * Created in a field initializer while the activity is built on the main thread, so it binds
     * to the main looper and can touch views; message codes other than 1 and 2 are ignored.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // 联网成功，显示按钮区域
                btnLinear.setVisibility(View.VISIBLE);
                barLinear.setVisibility(View.GONE);
            } else if (msg.what == 2) {
                // 联网失败
                againWarrantyBtn.setVisibility(View.VISIBLE);
                WarrantyText.setText("联网授权失败！请检查网络或找服务商");
                WarrantyBar.setVisibility(View.GONE);
                btnLinear.setVisibility(View.GONE);

            }
        }

        ;
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loading_layout_isVerticalBtn:
                // The new orientation applies only to scans started after the toggle.
                isVertical = !isVertical;
                initData();
                break;
            case R.id.loading_layout_againWarrantyBtn:
                netWorkWarranty();

                break;
            case R.id.layout_loading_front: {
                // Side 0 asks for the front and 1 for the back; the same value comes back in the
                // result and picks the image slot.
                Intent intent = new Intent(this, IDCardScanActivity.class);
                //0:正面 1:反面
                intent.putExtra("side", 0);
                intent.putExtra("isvertical", isVertical);
                startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
                break;
            }
            case R.id.layout_loading_back: {
                Intent intent = new Intent(this, IDCardScanActivity.class);
                //0:正面 1:反面
                intent.putExtra("side", 1);
                intent.putExtra("isvertical", isVertical);
                startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
                break;
            }

            case R.id.loading_layout_nextBtn:
                // Arguments go in order: grant_type "password", username from getIdcard, password
                // from getFaceImg64, idCardImg as the stored front image (Base64 text as bytes),
                // and a fixed scope string.
                registerOperator(this, "password", Singleton.getInstance().getIdcard(), Singleton.getInstance().getFaceImg64(),Singleton.getInstance().getIdCardFrontImg(), "faceAi210500");
                break;
            default:
                break;
        }
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The label always offers the orientation that is not active.
        if (isVertical) {
            selectBtn.setText("切换至横屏拍摄");
        } else {
            selectBtn.setText("切换至竖屏拍摄");
        }
    }

    @Override
    public void initEvent() {

    }

    /**
     * If ISRestAdapter yields no interface, nothing is sent and no progress dialog appears.
     */
    private void registerOperator(Context context, String grant_type, String username, String password, byte[] idCardImg, String scope) {
        AuthLoginNetInf operationNetInf = new ISRestAdapter<>(context, "api.example", AuthLoginNetInf.class).create();
        if (operationNetInf != null) {
            cpd.show();
            OperatorActivationRequestEntity entity = new OperatorActivationRequestEntity();
            entity.setGrant_type(grant_type);
            entity.setUsername(username);
            entity.setPassword(password);
            entity.setIdCardImg(idCardImg);
            entity.setScope(scope);
            Call<AuthToken> activateCall = operationNetInf.activate(entity);
            activateCall.enqueue(new ISCallback<AuthToken>(context, AuthToken.class) {
                @Override
                public void onSuccess(int httpStatusCode, AuthToken authToken) {
                    cpd.dismiss();
                    // A null token only dismisses the dialog, with no message to the user.
                    if (authToken != null) {
                        // The token goes into the Singleton even when isFine is false; only a fine
                        // token is saved through AuthTokenHelper.
                        Singleton.getInstance().setAuthToken(authToken);
                        //操作员激活成功
                        if (authToken.isFine()) {
                            AuthTokenHelper.saveAuthToken(OperatorActivationActivity.this, authToken);
                            // 进入登记菜单
                            Intent intent = new Intent();
                            intent.setClass(OperatorActivationActivity.this, SiRegisterMenuActivity.class);
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so Back from the
                            // menu does not return here.
                            OperatorActivationActivity.this.finish();
                        } else {
                            // 提交失败
                            showToast("提交失败请重试！");
                        }

                    }
                }

                @Override
                public void onFailure(NetErrorKind error, String rawResponse) {
                    cpd.dismiss();
                    // Shows the error kind's enum name and the raw body joined by "|", for example
                    // "TIMEOUT|" with an empty body.
                    Toast.makeText(context, error.name() + "|" + rawResponse, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans are ignored and leave the images and button unchanged.
        if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == Activity.RESULT_OK) {
            // A "side" of 0, or a missing extra, counts as the front; any other value counts as
            // the back.
            final IDCardAttr.IDCardSide mIDCardSide = (data.getIntExtra("side", 0) == 0 ? IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT : IDCardAttr.IDCardSide.IDCARD_SIDE_BACK);
            refreshIdCardImg(mIDCardSide, data.getByteArrayExtra("idcardImg"));
        }
    }

    private void refreshIdCardImg(IDCardAttr.IDCardSide mIDCardSide, byte[] idcardImg) {
        // The preview is decoded from the raw bytes, while the Singleton gets the Base64 form
        // below.
        Bitmap idcardBmp = BitmapFactory.decodeByteArray(idcardImg, 0, idcardImg.length);
        //0:正面 1:反面
        if (mIDCardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
            loading_front.setVisibility(View.GONE);
            face_loading_front.setVisibility(View.VISIBLE);
            face_loading_front.setImageBitmap(idcardBmp);
        } else { //反面
            loading_back.setVisibility(View.GONE);
            face_loading_back.setVisibility(View.VISIBLE);
            face_loading_back.setImageBitmap(idcardBmp);
        }
        // Base64.DEFAULT inserts line breaks; every 3 raw bytes become 4 characters, so a
        // 3000-byte image is stored as about 4000 bytes plus newlines.
        saveIdCardImgSingleton(mIDCardSide, Base64.encode(idcardImg, Base64.DEFAULT));
        refreshNextBtnStatus();
    }

    private void saveIdCardImgSingleton(IDCardAttr.IDCardSide mIDCardSide, byte[] idCardImg) {
        if (mIDCardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
            Singleton.getInstance().setIdCardFrontImg(idCardImg);
        } else {
            Singleton.getInstance().setIdCardBackImg(idCardImg);
        }
    }


    /**
     * 返回键双击退出操作
     */
    @Override
    public void onBackPressed() {
        // Second press inside the window: broadcasts the exit action to other listeners, then runs
        // the default back handling.
        if (doubleBackToExitPressedOnce) {
            Intent intent = new Intent();
            intent.setAction("com.neusoft.si.action.EXIT");
            sendBroadcast(intent);
            super.onBackPressed();
        }
        // The toast is shown only on the first press; the flag is then set, and the delayed
        // runnable clears it. Presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show
        // the toast twice.
        toast = Toast.makeText(this, "再按一次退出应用！", Toast.LENGTH_SHORT);
        if (!doubleBackToExitPressedOnce) {
            toast.show();
        }
        doubleBackToExitPressedOnce = true;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
