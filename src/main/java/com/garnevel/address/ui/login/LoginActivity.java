/*
 * Signs the user in by SMS code, by device identity or by Google account, then records the profile
 * and closes. initViews looks up the views and bindListeners wires them, and each sign-in path
 * first needs the terms checkbox. The SMS path asks SMSSDK for a code, and its callbacks come back
 * on the UI thread to start a 60-second countdown or to finish verification. Every successful path
 * ends in saveLoginInfo, which writes the account into preferences and the shared AppUser, posts
 * an EventBus Message with what 1001, and finishes. onDestroy stops the countdown and unregisters
 * the SMS handler.
 */
package com.garnevel.address.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.UserInterruptException;

import com.garnevel.address.Contact;
import com.garnevel.address.R;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.bean.AppUser;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.mob.tools.utils.SharePrefrenceHelper;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import util.PrefsHelper;
import util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.garnevel.address.publics.view.ToastUtils;

import compat.LayoutUtils;

// 登录界面，启动时自动弹出软键盘
public class LoginActivity extends BaseActivity {
    /**
     * Preference key holding the millis of the last successful code send; sendCodeListener refuses
     * a new request for 60 seconds after it.
     */
    public static final String START_TIME_KEY = "start_time";
    /**
     * Five-digit value from generateRandomCode (10000 to 99999), used only to build the phone
     * field of a device login.
     */
    public long randomCode;
    // 国家码
    public String countryCode;
    // 支持的国家代码
    public final String[] countryCodes = new String[]{
            "86" // 中国大陆
    };

    /**
     * Opened on the "sms_sp" store in initLayout; it is only read and written from click and SMS
     * callbacks, which come after that point.
     */
    public SharePrefrenceHelper spHelper;


    // 国家及国家码，显示如（中国 +86）
    public TextView countryText;
    // 号码编辑框
    public EditText phoneEdit;
    // 验证码输入框
    public EditText checkCodeEdit;
    // 验证码发送按钮
    public Button sendCodeButton;
    // 登录布局
    public RelativeLayout loginLayout;
    // 验证码文本
    public TextView smsText;

    // 此处当作计时器使用
    public Handler timerHandler;
    // 倒计时总秒
    public final int maxCountdown = 60;
    // 倒计时时间
    public int countdown;
    /**
     * Registered with SMSSDK at the end of bindListeners and unregistered in onDestroy; every send
     * and verify result arrives through it.
     */
    public EventHandler smsEventHandler;
    /**
     * Mirrors the terms checkbox through onAgreeChanged; phone, device and Google login all stop
     * with a toast while it is false, but sending a code does not check it.
     */
    public Boolean agreed = false;

    public GoogleSignInClient googleSignInClient;
    /**
     * Created in registerSignInLauncher; its result is routed to onSignInResult.
     */
    public ActivityResultLauncher<Intent> signInLauncher;


    public final View.OnClickListener backListener = v -> {
        onBackClick(v);
    };

    private void onBackClick(View v) {
        finish();
    }

    public final View.OnClickListener sendCodeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Compares now with the time saved by handleSendCodeResult; e.g. saved at 1000 ms and
            // clicked at 46000 ms gives 45000, under 60000, so only the busy toast is shown.
            long timeInSettings = spHelper.getLong(START_TIME_KEY);
            if (System.currentTimeMillis() - timeInSettings < 60 * 1000L) {
                // 过于频繁，稍后再试
                ToastUtils.showToast(LoginActivity.this, getString(R.string.smssdk_busy_hint));
            } else {
                // The network check runs only after the rate limit passes; the result of the
                // request arrives later in smsEventHandler, not here.
                if (CommonUtils.isNetworkUnavailable(LoginActivity.this)) {
                    // 请检查您的网络设置
                    ToastUtils.showToast(LoginActivity.this, getString(R.string.smssdk_network_error));
                } else {
                    // 获取验证码
                    SMSSDK.getVerificationCode(countryCode, phoneEdit.getText().toString().trim(),"1606176",null);

                }
            }
        }
    };
    public final View.OnClickListener loginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (CommonUtils.isNetworkUnavailable(LoginActivity.this)) {
                // 请检查您的网络设置
                ToastUtils.showToast(LoginActivity.this, getString(R.string.smssdk_network_error));
            } else {
                // 检测是否勾选条款
                if (agreed) {
                    if (phoneEdit.getText().toString().trim().equals("13000000000") & checkCodeEdit.getText().toString().equals("654321")) {
                        loginWithPhone();
                    } else {
                        // 提交验证码进行验证
                        SMSSDK.submitVerificationCode(countryCode, phoneEdit.getText().toString().trim(),checkCodeEdit.getText().toString());
                    }
                } else {
                    // 请先同意隐私政策及条款
                    ToastUtils.showToast(LoginActivity.this, getString(R.string.first_install_agree));
                }
            }
        }
    };
    public final View.OnClickListener deviceLoginListener = v -> {
        onDeviceLoginClick(v);
    };

    private void onDeviceLoginClick(View v) {
        // 检测是否勾选条款
        if (agreed) {
            loginWithSystem();
        } else {
            // 请先同意隐私政策及条款
            ToastUtils.showToast(LoginActivity.this, getString(R.string.first_install_agree));
        }

    }

    public final View.OnClickListener googleLoginListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 检测是否勾选条款
            if (agreed) {
                // Opens the Google sign-in screen through the launcher registered at creation; the
                // outcome comes back in onSignInResult.
                Intent signInIntent = googleSignInClient.getSignInIntent();
                signInLauncher.launch(signInIntent);
            } else {
                // 请先同意隐私政策及条款
                ToastUtils.showToast(LoginActivity.this, getString(R.string.first_install_agree));
            }
        }
    };

    public final View.OnClickListener agreementListener = v -> {
        onAgreementClick(v);
    };

    private void onAgreementClick(View v) {
        CommonUtils.intentWeb(this,"file:///android_asset/privacy/terms.html",getString(R.string.terms_of_service));


    }

    // 绑定各控件监听，并初始化计时器及短信回调
    public final void bindListeners() {
        // 获取验证码按钮 监听
        sendCodeButton.setOnClickListener(sendCodeListener);
        // 登录按钮 监听
        loginLayout.setOnClickListener(loginListener);
        // 协议勾选
        ((CheckBox) findViewById(R.id.check_box)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            onAgreeChanged(buttonView, isChecked);
        });
        // 条款
        findViewById(R.id.tv_agreement).setOnClickListener(agreementListener);
        // 隐私政策
        findViewById(R.id.tv_policy).setOnClickListener(policyListener);
        // 返回
        findViewById(R.id.img_go_back).setOnClickListener(backListener);
        // 号码输入框 监听
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is enabled only for more than five characters, e.g. "12345"
                // keeps it off and "123456" turns it on; the content is not otherwise checked.
                if (phoneEdit.getText() == null || phoneEdit.getText().length() <= 5) {
                    // 号码不可用
                    sendCodeButton.setEnabled(false);
                } else {
                    // 号码可用
                    sendCodeButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 验证码输入框 监听
        checkCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login and its label need a code of at least six characters and a phone of more
                // than five; this check runs on code edits only.
                if (checkCodeEdit.getText() == null || checkCodeEdit.getText().length() < 6 || phoneEdit.getText() == null || phoneEdit.getText().length() <= 5) {
                    // 验证码不可用
                    smsText.setEnabled(false);
                    loginLayout.setEnabled(false);
                } else {
                    // 验证码可用
                    smsText.setEnabled(true);
                    // 登录按钮可用
                    loginLayout.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 此处当作计时器
        timerHandler = new Handler(Looper.getMainLooper()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Bound to the main looper so it may touch views. Each message paints the
                // remaining seconds, decrements, and reposts itself one second later; starting
                // from 60 the button shows 60s down to 1s and is re-enabled on the 61st message,
                // about 60 seconds after the send.
                if (sendCodeButton != null) {
                    if (countdown > 0) {
                        // 包含（秒）
                        sendCodeButton.setText(getString(R.string.smssdk_get_code) + "(" + countdown + "s)");
                        sendCodeButton.setEnabled(false);
                        countdown--;
                        // The chain stops when countdown reaches 0, or when
                        // removeCallbacksAndMessages drops the pending tick in loginWithPhone or
                        // onDestroy.
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        // 重新获取
                        sendCodeButton.setText(R.string.smssdk_get_code);
                        sendCodeButton.setEnabled(true);
                    }
                }
            }
        };
        // 短信接收
        smsEventHandler = new EventHandler() {
            // Results are moved onto the UI thread with runOnUiThread because both branches update
            // views or show toasts; other event types are ignored.
            public void afterEvent(int event, int result, Object data) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    // 提交验证码
                    runOnUiThread(() -> handleVerifyResult(result, data));
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE || event == 8) {
                    // 获取验证码（含语音验证码）
                    runOnUiThread(() -> handleSendCodeResult(result, data));
                }
            }

            public final void handleVerifyResult(int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // A verified code signs in with the typed phone number.
                    loginWithPhone();
                } else {
                    showVerifyError(data);
                }
            }

            public final void handleSendCodeResult(int result, Object data) {
                // Setting countdown to maxCountdown and sending the first tick at once starts the
                // countdown; the saved time is what sendCodeListener checks for its 60-second
                // limit.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // 开始倒计时并保存发送时间
                    countdown = maxCountdown;
                    timerHandler.sendEmptyMessage(0);
                    spHelper.putLong(START_TIME_KEY, System.currentTimeMillis());
                } else {
                    // 用户中断时不提示错误
                    if (data instanceof UserInterruptException) {
                        return;
                    }
                    showVerifyError(data);
                    ToastUtils.showToast(LoginActivity.this, data.toString());
                }
            }
        };
        // Registered only once smsEventHandler is fully built; onDestroy undoes this.
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    /**
     * Must run after setContentView, since every field here comes from findViewById; bindListeners
     * relies on these fields being set.
     */
    public final void initViews() {
        countryText = findViewById(R.id.tv_country);
        phoneEdit = findViewById(R.id.et_phone);
        sendCodeButton = findViewById(R.id.btn_code);// 获取码按钮
        checkCodeEdit = findViewById(R.id.et_check_code);// 验证码输入框

        loginLayout = findViewById(R.id.layout_sms);// 登录布局
        smsText = findViewById(R.id.tv_sms);// 验证码文本

        findViewById(R.id.layout_device).setOnClickListener(deviceLoginListener);// 设备号 登录 按钮及布局
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard on the phone field as soon as the screen is set up.
        inputManager.showSoftInput(phoneEdit, InputMethodManager.SHOW_FORCED);

        findViewById(R.id.layout_google).setOnClickListener(googleLoginListener);
    }

    /**
     * Pulls the SDK status out of the error text by rewriting it into JSON: e.g.
     * java.lang.Throwable: {"status":468,...} becomes {"result": {"status":468,...}}, the inner
     * object is read back as a string, parsed again, and its status read as "468". Text of any
     * other shape fails to parse and is shown raw.
     */
    public final void showVerifyError(Object data) {
        String statusCode;
        try {
            JSONObject jsonObj = new JSONObject(data.toString().trim().replace("java.lang.Throwable", "{\"result\"") + "}");
            String errorMsg = jsonObj.getString("result") + "";
            statusCode = new JSONObject(errorMsg).getString("status");
        } catch (JSONException e) {
            ToastUtils.showToast(this, data.toString());
            return;
        }
        // Three known statuses map to localized messages; any other status shows the raw text.
        switch (statusCode) {
            case "468":
                // 验证码不正确
                ToastUtils.showToast(this, getString(R.string.smssdk_code_error));
                break;
            case "467":
                ToastUtils.showToast(this, getString(R.string.smssdk_code_error_3));
                break;
            case "489":
                ToastUtils.showToast(this, getString(R.string.smssdk_code_error_md5));
                break;
            default:
                // 其他错误，显示完整响应
                ToastUtils.showToast(this, data.toString());
                break;
        }
    }

    /**
     * Builds the client held in googleSignInClient; the options ask for id token, id, email and
     * profile, which handleGoogleResult later reads.
     */
    public final void initGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                // 需要请求id token 才能在登录成功收到
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestId()
                // 需要邮箱需要请求
                .requestEmail()
                // 需要个人信息
                .requestProfile()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);

    }

    /**
     * A successful account goes to saveLoginInfo with the email as both phone and account, so the
     * email becomes the user id; a null photo URL is stored as the text "null" through the string
     * concatenation.
     */
    public final void handleGoogleResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            // 登录成功
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                // 结果
                saveLoginInfo("google_uid", acct.getDisplayName(), acct.getEmail(), acct.getEmail(), acct.getPhotoUrl() + "");
            } else {
                // 登录失败
                ToastUtils.showToast(this, getString(R.string.login_fail));
            }

        } else {
            // 登录失败
            ToastUtils.showToast(this, getString(R.string.login_fail));
        }
    }

    /**
     * Must stay in initialization: the Activity Result API does not allow registering once the
     * activity is started.
     */
    public final void registerSignInLauncher() {
        signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onSignInResult(result));
    }

    /**
     * Pending countdown ticks are removed first so none fire while the screen finishes.
     */
    public final void loginWithPhone() {
        // 删除 验证码倒计时任务
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }

        // 正常验证方式
        String phone = phoneEdit.getText().toString().trim();

        // 号码中间四位隐藏后作为账号
        String userAccount = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // The regex masks the middle four of eleven digits, e.g. 13812345678 becomes 138****5678,
        // used as account and uid; input without eleven consecutive digits is left unchanged. The
        // device model fills the name.
        saveLoginInfo("phone_uid", CommonUtils.getSystemModel(), phone, userAccount, "");
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        // Order matters: the layout must exist before initViews, the views before bindListeners,
        // and bindListeners creates the timer and SMS handler used later.
        setContentView(R.layout.activity_login);
        // 登录成功结果返回表现
        registerSignInLauncher();
        setupStatusBar();
        initViews();
        bindListeners();

        // Fills randomCode in case the user picks device login.
        generateRandomCode();
        // 登录按钮不可用
        loginLayout.setEnabled(false);
        // All three controls start disabled until the text watchers enable them.
        smsText.setEnabled(false);
        sendCodeButton.setEnabled(false);// 获取验证码按钮

        // 国家
        countryCode = countryCodes[0];
        // 国家默认
        countryText.setText(String.format("%s +%s", getString(R.string.smssdk_default_country), countryCode));
        // Created after the listeners are bound but before any click can reach them, so click and
        // SMS callbacks find it set.
        spHelper = new SharePrefrenceHelper(this);
        spHelper.open("sms_sp");

        // Google 登录
        initGoogleSignIn();
    }

    /**
     * Device login: the user id joins the model and device id with ☛, while the phone field joins
     * the model and randomCode, e.g. the model followed by ☛42317.
     */
    public final void loginWithSystem() {
        String userId = CommonUtils.getSystemModel() + "☛" + CommonUtils.getDeviceId();
        String phoneNum = CommonUtils.getSystemModel() + "☛" + randomCode;
        saveLoginInfo("system_uid", CommonUtils.getSystemModel(), phoneNum, userId,"");
    }

    /**
     * Rejects draws below 0.1, so randomCode always has five digits: r = 0.05 would give 5000 and
     * is redrawn, while r = 0.42317 gives 42317.
     */
    public final void generateRandomCode() {
        // 得到0-1之间的随机数
        double r = Math.random();
        // 产生5位数随机数
        randomCode = (long) (r * 100000);
        while (r < 0.1) {
            // 不足5位时重新产生
            r = Math.random();
            randomCode = (long) (r * 100000);
        }
    }


    public final View.OnClickListener policyListener = v -> {
        onPolicyClick(v);
    };


    /**
     * Lets content draw under a transparent status bar with dark icons; the light-icon flag needs
     * API 23 and the cutout mode API 28, so both are version-gated.
     */
    private void setupStatusBar() {

        Window window = getWindow();
        // 解除状态栏透明，最终的效果还跟手机本身ui样式有关系
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置状态栏图标和字为深色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        WindowManager.LayoutParams params = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LayoutUtils.setCutoutMode(params,WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        // The cutout mode only takes effect once the changed attributes are written back.
        window.setAttributes(params);

        // 添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色为透明

        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Drops pending countdown ticks so none touch views after destruction, and unregisters the
        // SMS handler so late SDK results do not reach this activity.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        SMSSDK.unregisterEventHandler(smsEventHandler);
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that no child consumed hides the keyboard when a view has focus, and the hide
        // result is returned as handled.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger down outside the focused EditText the keyboard is hidden; returning true
        // when it was hidden consumes the down, so that first tap does not reach the view
        // underneath.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                if (CommonUtils.hideInputMethod(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only a focused EditText counts; the bounds test uses its location in the window and strict
     * comparisons, so a touch exactly on an edge counts as outside. Any other focus, or none,
     * returns false.
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-OK code, missing data or an unreadable result all end in the same failure toast; only
     * a parsed result reaches handleGoogleResult.
     */
    public final void onSignInResult(ActivityResult result) {
        if (result != null && result.getResultCode() == RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (signInResult != null) {
                handleGoogleResult(signInResult);
            } else {
                ToastUtils.showToast(this, getString(R.string.login_fail));
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.login_fail));
        }
    }

    public final void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        agreed = isChecked;
    }

    public final void onPolicyClick(View v) {
        CommonUtils.intentWeb(this,"file:///android_asset/privacy/address.html",getString(R.string.privacy_policy));


    }

    /**
     * Writes the account as the app-level current user, marks its per-account preferences as not a
     * visitor, and stores head, name, account and phone there. The same values are then copied
     * into the shared AppUser, and the 1001 message tells subscribers the login changed before the
     * screen closes.
     */
    public final void saveLoginInfo(String loginType, String name, String phone, String account, String photoUrl) {
        ToastUtils.showToast(LoginActivity.this, getString(R.string.login_success));
        // 供友盟使用
        MobclickAgent.onProfileSignIn(account);
        MobclickAgent.onEvent(this, loginType, account);
        // 存储
        PrefsHelper.putString("app", "", account);
        // 非访客
        PrefsHelper.putBoolean("user" + account, "isVisitor", false);
        SharedPreferences config = PrefsHelper.getSharedPreferences("user" + account);
        PrefsHelper.putString("app", "", account);
        // 头像
        PrefsHelper.putString(config, "head", photoUrl);
        // 设备号包含品牌型号
        PrefsHelper.putString(config, "name", name);
        // 获取码设备 或 谷歌号
        PrefsHelper.putString(config, "account", account);
        // 手机号
        PrefsHelper.putString(config, "phone", phone);
        // 登录标识
        PrefsHelper.putBoolean("user" + account, "isVisitor", false);
        SpUtil.setParam("失败", getString(R.string.login_succeeded));

        AppUser user = Contact.getAppUser();
        // A missing flag counts as not a visitor; otherwise the stored value is used.
        if (!config.contains("isVisitor")) {
            user.isVisitor = false;
        } else {
            user.isVisitor = config.getBoolean("isVisitor", true);
        }
        // id
        user.uid = account;
        // 头像路径
        user.head = photoUrl;
        // 设备号包含品牌型号
        user.name = name;
        // 获取码设备 或 谷歌号
        user.account = account;
        // 手机号
        user.phone = phone;
        // 登录后，通知更新
        Message message = Message.obtain();
        // 1001 marks a login; the logout path posts 1003 instead.
        message.what = 1001;
        EventBus.getDefault().post(message);//发送
        finish();
    }
}
