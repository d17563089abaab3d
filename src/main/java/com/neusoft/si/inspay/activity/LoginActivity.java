/*
 * Runs the ID-card login screen. The user types an ID on a custom on-screen keyboard; the number
 * is checked and stored in the shared Singleton. An authentication service and a liveness check
 * are then started, and the liveness result is forwarded to ResultActivity. In onCreate the views
 * are bound before the data and listeners that use them, and an update check runs only when the
 * starting intent asks for it. A background thread fetches the liveness license from the network
 * and reports failure through the main-thread handler.
 */
package com.neusoft.si.inspay.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.megvii.licensemanager.Manager;
import com.megvii.liveness.LivenessActivity;
import com.megvii.liveness.util.ConUtil;
import com.megvii.livenessdetection.Detector;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.neusoft.ihrss.nir.R;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.filter.CardIdFilter;
import com.neusoft.si.base.filter.SizeFilter;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.inspay.global.IDCard;
import com.neusoft.si.inspay.global.IdcardTextWatcher;
import com.neusoft.si.inspay.global.KeyboardUtil;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.service.AuthExistService;
import com.neusoft.si.inspay.util.CommonUtil;
import com.neusoft.si.update.NewSimpleUpdateHelper;

import java.lang.reflect.Method;

public class LoginActivity extends SiPermissionActivity implements View.OnTouchListener {

    /**
     * Extra whose value is compared with the TRUE constant below; any other value, or none, leaves
     * the ID field empty.
     */
    public static final String INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD = "INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD";
    public static final String INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE = "INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE";
    public static final String INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_FALSE = "INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_FALSE";
    /**
     * Boolean extra; when absent it reads as false, so no update check runs.
     */
    public static final String INTENT_LOGINACTIVITY_PARAM_CHECKUPDATE = "INTENT_LOGINACTIVITY_PARAM_CHECKUPDATE";
    private String TAG = this.getClass().getSimpleName();

    private EditText editTextIdcard;
    private Button btnLogin;

    private String thisUseLastPassword;
    private boolean thisCheckUpdate;
    private String idcard = null;

    private String uuid;
    private KeyboardUtil keyboardUtil;
    private ImageView iv_delete;

    /**
     * Created on the main thread during construction, so it runs on the main looper and can show
     * toasts for the license thread. Message 1 (success) is sent but matches no case and has no
     * effect.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    Toast.makeText(LoginActivity.this, "联网授权失败！请检查网络或找服务商", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        thisUseLastPassword = getIntent().getStringExtra(INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD);
        thisCheckUpdate = getIntent().getBooleanExtra(INTENT_LOGINACTIVITY_PARAM_CHECKUPDATE, false);

        // initData and initEvent use the views found here, so this call must come first.
        initView();
        initData();
        initEvent();
        checkAll();

        // 检查更新
        if (thisCheckUpdate) {
            checkPkgUpdate();
        }
    }

    /**
     * 检查并更新
     */
    private void checkPkgUpdate() {
        NewSimpleUpdateHelper helper = new NewSimpleUpdateHelper(this, "api.example");
        helper.checkUpdate();
    }

    @Override
    public void initView() {
        editTextIdcard = (EditText) findViewById(R.id.editTextIdcard);
        // With focus disabled the system keyboard does not open on tap; input comes from
        // KeyboardUtil, which onTouch opens.
        editTextIdcard.setFocusable(false);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        keyboardUtil = new KeyboardUtil(this, this, editTextIdcard);
    }

    @Override
    public void initData() {
        // Read before netWorkWarranty starts, because the license thread passes this uuid to the
        // license request.
        uuid = ConUtil.getUUIDString(LoginActivity.this);
        LogUtil.d(TAG, Detector.getVersion());
        netWorkWarranty();

        // 使用上次输入的身份证号
        if (StrUtil.isNotEmpty(thisUseLastPassword) && INTENT_LOGINACTIVITY_PARAM_USE_LAST_PASSWORD_TRUE.equals(thisUseLastPassword)) {
            // The Singleton still holds the previous login's ID here, since onCreate runs before
            // the onResume that resets it.
            String lastId = Singleton.getInstance().getIdcard();
            String regexLastId = CommonUtil.genRegexCardId(lastId);
            editTextIdcard.setText(regexLastId);
            editTextIdcard.setSelection(editTextIdcard.getText().length());

            // Enables login and the delete icon directly for the restored ID.
            btnLogin.setEnabled(true);
            iv_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvent() {
        // 定义文本变化监听器
        IdcardTextWatcher editChangedListener = new IdcardTextWatcher(editTextIdcard, btnLogin, iv_delete);
        editTextIdcard.addTextChangedListener(editChangedListener);
        editTextIdcard.setOnTouchListener(this);
        editTextIdcard.setFilters(getEditTextFilter());

        iv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editTextIdcard.setText("");
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idcard = editTextIdcard.getText().toString().trim();

                if (isBlank(idcard)) {
                    showToast("身份证号不能为空！");
                    editTextIdcard.requestFocus();
                } else {
                    // Dashes are removed before counting, so a 20-character entry with two dashes
                    // becomes 18 characters. Anything shorter than 18 is rejected here, while
                    // longer input goes on to IDCardValidate.
                    idcard = idcard.replaceAll("-", "");
                    if (idcard.length() < 18) {
                        showToast("身份证号长度为18位");
                        editTextIdcard.requestFocus();
                    } else {
                        String idcardValidateResult = IDCard.IDCardValidate(idcard);
                        // IDCardValidate signals a valid number with an empty string and otherwise
                        // returns the message to show.
                        if (!"".equals(idcardValidateResult)) {
                            showToast(idcardValidateResult);
                            editTextIdcard.requestFocus();
                        } else {
                            // The ID, an empty name and a fixed region are stored in the shared
                            // Singleton before the service and the liveness screen start.
                            Singleton.getInstance().setIdcard(idcard);
                            Singleton.getInstance().setName("");
                            Singleton.getInstance().setRegion("210500");

                            Intent startIntent = new Intent(LoginActivity.this, AuthExistService.class);
                            startService(startIntent);
                            // The request code routes the liveness result back to
                            // onActivityResult.
                            startActivityForResult(new Intent(LoginActivity.this, LivenessActivity.class), PAGE_INTO_LIVENESS);
                        }
                    }
                }
            }
        });
    }

    private InputFilter[] getEditTextFilter()
    {
        // Both filters run on each edit, in array order.
        return new InputFilter[]{new SizeFilter(20),new CardIdFilter()};
    }

    private static final int PAGE_INTO_LIVENESS = 100;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful liveness return is handled; any other result leaves the user on this
        // screen, where onResume then clears the Singleton.
        if (requestCode == PAGE_INTO_LIVENESS && resultCode == RESULT_OK) {
            // The result string goes as-is to ResultActivity, and this screen is finished, so it
            // is removed from the back stack.
            String result = data.getStringExtra("result");
            ResultActivity.startActivity(LoginActivity.this, result);
             finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, including after an unsuccessful liveness check, so
        // the stored ID, name and region are cleared.
        Singleton.resetSingleton();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private boolean isBlank(String in) {
        // Only null and the empty string count as blank; the caller trims first, so
        // whitespace-only input is caught too.
        boolean result = false;
        if (in == null || in.equals("")) {
            result = true;
        }
        return result;
    }

    /**
     * 联网授权
     */
    private void netWorkWarranty() {
        // The network license request runs off the main thread; only the message it sends reaches
        // the UI, through mHandler.
        new Thread(new Runnable() {
            public void run() {
                Manager manager = new Manager(LoginActivity.this);
                LivenessLicenseManager licenseManager = new LivenessLicenseManager(LoginActivity.this);
                manager.registerLicenseManager(licenseManager);
                manager.takeLicenseFromNetwork(uuid);
                Log.w("ceshi", "licenseManager.checkCachedLicense()===" + licenseManager.checkCachedLicense() + ", \nuuid===" + uuid);
                // A positive value from checkCachedLicense counts as a valid license; zero or less
                // sends message 2, which shows the failure toast.
                if (licenseManager.checkCachedLicense() > 0) {
                    mHandler.sendEmptyMessage(1); // 联网授权成功
                } else {
                    mHandler.sendEmptyMessage(2); // 联网授权失败
                }
            }
        }).start();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Saved so the input type can be restored after the keyboard suppression below changes it.
        int inputback = editTextIdcard.getInputType(); // backup the input type
        // On API 10 and older, TYPE_NULL keeps the system keyboard away. Newer versions hide it
        // through the window's soft input mode and by calling setShowSoftInputOnFocus(false) via
        // reflection, whose failures are only printed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editTextIdcard.setInputType(InputType.TYPE_NULL);
        } else {
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editTextIdcard, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Opens the custom keyboard, then puts back the original input type.
        keyboardUtil.showKeyboard();
        editTextIdcard.setInputType(inputback);

        // Returning false lets the EditText still handle the touch itself.
        return false;
    }

    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // The first back press always shows the hint, since firstTime starts at 0. For
                // example, presses at 10000 ms and 11500 ms are 1500 ms apart, so the second one
                // kills the process, while a gap over 2000 ms shows the hint again.
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    return true;
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }
}
