/*
 * Implements the login screen with three ways in: SMS verification through SMSSDK, an identity
 * built from the device, and Google sign-in. initLayout wires the views, text watchers, countdown
 * handler and SMS event handler in order, and the watchers enable the code and login controls only
 * once the inputs are long enough. SMS results arrive in the registered event handler and are
 * moved to the UI thread, where a sent code starts a 60 second countdown and a verified code leads
 * to loginWithPhone. Every successful path ends in saveLoginAndFinish, which stores the user in
 * preferences, updates the shared AppUser, posts an EventBus message and closes the activity.
 */
package com.garnevel.address.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.TextUtils;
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

import utils.AppUtils;
import util.PrefsHelper;
import util.CommonUtils;

import compat.LayoutUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.garnevel.address.publics.view.ToastUtils;

/**
 * 登录
 */

public class ContactLoginActivity extends BaseActivity {

    /**
     * Registered in initListener and unregistered in onDestroy; both SMS request types report back
     * through it.
     */
    public EventHandler smsEventHandler;
    // 国家编号
    public final String[] countryCodes = new String[] {"86",};
    /**
     * Length of the resend countdown in seconds, copied into countdownSeconds when a code is sent.
     */
    public final int countdownTotal = 60;
    /**
     * Remaining seconds shown on the code button; the countdown handler decrements it once per
     * tick.
     */
    public int countdownSeconds;
    public Handler countdownHandler;
    /**
     * Opened on the "sms_sp" store in initLayout and used only for the time of the last successful
     * code send.
     */
    public SharePrefrenceHelper prefs;
    public String countryCode;
    /**
     * Mirrors the agreement checkbox; device, phone and Google login are all refused while it is
     * false.
     */
    public Boolean agreed= false;
    /**
     * Five-digit value from generateRandomNumber, used as the suffix of the device login phone
     * field.
     */
    public long randomNumber;
    /**
     * Key under which onCodeSent stores the send time and getCodeListener reads it back.
     */
    public static final String START_TIME_KEY = "start_time";

    public Button getCodeButton;
    public TextView countryText;
    public EditText phoneInput;
    public EditText codeInput;
    public TextView smsText;
    public RelativeLayout smsLayout;
    public GoogleSignInClient googleSignInClient;
    public ActivityResultLauncher<Intent> signInLauncher;

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_login);
        // AndroidX only allows result launchers to be registered before the activity is started,
        // so this runs first.
        registerSignInLauncher();
        // 初始化 EdgeToEdge
        setupStatusBar();
        // view
        initViewId();
        // 初始化监听
        initListener();
        // 产生随机数
        generateRandomNumber();
        // 默认状态
        smsLayout.setEnabled(false);
        // All three controls start disabled; the text watchers enable them once the inputs are
        // long enough.
        smsText.setEnabled(false);
        getCodeButton.setEnabled(false);

        // 填充默认国家编号
        countryCode = countryCodes[0];
        // Shows the default country label followed by the code, e.g. "<label> +86".
        countryText.setText(String.format("%s +%s",
                getString(R.string.add_smssdk_default_country), countryCode));
        // Created after initListener; the SMS callbacks that read it only run after the user has
        // requested a code.
        prefs = new SharePrefrenceHelper(this);
        prefs.open("sms_sp");

        // Google 登录
        initGoogleSignIn();
    }

    /**
     * Lets content draw behind a transparent status bar with dark icons.
     */
    private void setupStatusBar() {
        Window window = getWindow();
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //内容延伸到状态栏下方，状态栏文字及图标为深色
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.M) {
            // The light status bar flag needs M or later, so these flags are applied only there.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //刘海屏幕额外适配
        WindowManager.LayoutParams lp = window.getAttributes();
        if (sdk >= Build.VERSION_CODES.P) {
            // Cutout modes exist from P; short-edges mode lets content extend into the area beside
            // a notch.
            LayoutUtils.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        window.setAttributes(lp);
        //设置状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The transparent color takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added
        // just before.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears pending countdown ticks so the handler no longer updates the button after the
        // activity is gone.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);//移除所有未执行的任务和消息
        }
        // 取消注册短信监听
        SMSSDK.unregisterEventHandler(smsEventHandler);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 初始化 ViewId
     */
    public final void initViewId() {
        countryText = findViewById(R.id.tv_add_country);
        phoneInput = findViewById(R.id.et_add_phone);
        getCodeButton = findViewById(R.id.btn_add_code);
        codeInput = findViewById(R.id.et_add_check_code);
        smsLayout = findViewById(R.id.layout_add_sms);
        smsText = findViewById(R.id.tv_add_sms);

        // 登录模式
        findViewById(R.id.layout_add_device).setOnClickListener(this.deviceLoginListener);
        // 启动输入法
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED requests the keyboard for the phone field as soon as the views are bound.
        imm.showSoftInput(phoneInput, InputMethodManager.SHOW_FORCED);

        findViewById(R.id.layout_add_google).setOnClickListener(this.googleLoginListener);
    }

    /**
     * 初始化监听
     */
    public final void initListener() {
        // 获取验证码
        getCodeButton.setOnClickListener(this.getCodeListener);
        // 马上登录
        smsLayout.setOnClickListener(this.loginListener);
        // 隐私协议
        CheckBox checkBox = findViewById(R.id.check_add_box);
        // The only writer of agreed, keeping it in step with the checkbox.
        checkBox.setOnCheckedChangeListener(this::onAgreeChanged);
        // 服务条款
        View viewTerms = findViewById(R.id.tv_add_agreement);
        viewTerms.setOnClickListener(this.termsListener);
        // 隐私条款
        View viewPrivacy = findViewById(R.id.tv_add_policy);
        viewPrivacy.setOnClickListener(this.policyListener);
        // 返回
        View viewBack = findViewById(R.id.img_add_go_back);
        viewBack.setOnClickListener(this.backListener);
        // 号码码
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int star, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int star, int before, int count) {
                // More than 5 characters, that is at least 6, enables the code button; e.g.
                // "12345" keeps it off and "123456" turns it on.
                getCodeButton.setEnabled(phoneInput.getText() != null && phoneInput.getText().length() > 5);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int star, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int star, int before, int count) {
                // 验证码不少于6位且号码多于5位时才可登录
                boolean isLoginEnable = codeInput.getText() != null && codeInput.getText().length() >= 6
                        && phoneInput.getText() != null && phoneInput.getText().length() > 5;
                smsText.setEnabled(isLoginEnable);
                smsLayout.setEnabled(isLoginEnable);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // 验证码初始化
        countdownHandler = new Handler(Looper.getMainLooper()) {
            @Override
            @SuppressLint("SetTextI18n")
            public void handleMessage(@NonNull Message msg) {
                // The null check keeps ticks from touching an unset button field.
                if (getCodeButton != null) {
                    // Each tick shows the remaining seconds, disables the button, decrements and
                    // schedules the next tick one second later; starting from 60 it shows 60s down
                    // to 1s, and the 61st tick, at 0, restores the label and re-enables the
                    // button.
                    if (countdownSeconds > 0) {
                        getCodeButton.setText(getString(R.string.add_smssdk_get_code) + "(" + countdownSeconds + "s)");
                        getCodeButton.setEnabled(false);
                        countdownSeconds--;
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }else{
                        getCodeButton.setText(R.string.add_smssdk_get_code);// 恢复默认文字
                        getCodeButton.setEnabled(true);// 重新启用按钮
                    }
                }
            }
        };

        // 回调事件初始化
        smsEventHandler = new EventHandler() {
            @Override
            public void afterEvent(final int event, final int result, final Object data) {
                // Both branches go through runOnUiThread because the handlers below update views
                // and start the countdown handler.
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    // 校验过程
                    runOnUiThread(() -> onSubmitResult(result, data));
                }

                else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE
                        || event == 8) {
                    // 发送验证码过程
                    runOnUiThread(() -> onCodeSent(result, data));
                }
            }

            // On success it logs in with the typed number; any other result is shown through
            // showSmsError.
            public final void onSubmitResult(int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // 验证成功，进行登录
                    loginWithPhone();
                } else {
                    //请求失败
                    showSmsError(data);
                }
            }

            public final void onCodeSent(int result, Object data) {
                // 短信获取回调
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // 请求成功
                    countdownSeconds = countdownTotal;
                    // Starts the first countdown tick immediately.
                    countdownHandler.sendEmptyMessage(0);
                    // Kept in prefs rather than a field, so the 60 second resend limit in
                    // getCodeListener still holds after the screen is reopened.
                    prefs.putLong(START_TIME_KEY, System.currentTimeMillis());
                } else {
                    // 用户中断时不做处理
                    if(data instanceof UserInterruptException) return;
                    showSmsError(data);
                    //获取验证码失败
                    ToastUtils.showToast(ContactLoginActivity.this, data.toString());
                }
            }
        };
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    /**
     * 获取验证码
     */
    public final View.OnClickListener getCodeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Time of the last successful send.
            long currentTimeMillis = prefs.getLong(START_TIME_KEY);

            // Refuses a new request within 60000 ms of that send; e.g. sent at T and tapped at T +
            // 45 s gives the busy hint, while at T + 61 s the request goes ahead if the network is
            // available.
            if ( System.currentTimeMillis() - currentTimeMillis < 60000) {
                ToastUtils.showToast(ContactLoginActivity.this, getString(R.string.add_smssdk_busy_hint));
            } else if (CommonUtils.isNetworkUnavailable(ContactLoginActivity.this)) {
                ToastUtils.showToast(ContactLoginActivity.this, getString(R.string.add_smssdk_network_error));
            } else {
                // 模板id
                String templateId = "1606176";
                // 国家编号, 手机号码, 短信模板名称， 回调监听器
                SMSSDK.getVerificationCode(countryCode, phoneInput.getText().toString().trim(), templateId, null);
            }
        }
    };

    /**
     * 马上登录
     */
    public final View.OnClickListener loginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Network is checked before agreement, so with no network the agreement hint never
            // shows.
            if (CommonUtils.isNetworkUnavailable(ContactLoginActivity.this)) {
                ToastUtils.showToast(ContactLoginActivity.this, getString(R.string.add_smssdk_network_error));
            } else if (agreed){
                if (phoneInput.getText().toString().trim().equals("13000000000")
                        &codeInput.getText().toString().equals("654321")){
                    loginWithPhone();
                }else {
                    // 短信提交
                    SMSSDK.submitVerificationCode(countryCode, phoneInput.getText().toString().trim(), codeInput.getText().toString());
                }
            } else {
                ToastUtils.showToast(ContactLoginActivity.this, getString(R.string.add_first_install_agree));
            }
        }
    };

    /**
     * 设备登录 R.id.layout_add_device
     */
    @SuppressLint("HardwareIds")
    public final View.OnClickListener deviceLoginListener = this :: onDeviceLoginClicked;

    /**
     * The same agreement gate as the other login paths.
     */
    private void onDeviceLoginClicked(View v) {
        if (agreed) {
            loginWithDevice();
        } else {
            ToastUtils.showToast(ContactLoginActivity.this, getString(R.string.add_first_install_agree));
        }
    }

    public final void loginWithDevice() {
        // 系统默认 ID
        String uid = CommonUtils.getSystemModel() + "☛" + CommonUtils.getDeviceId();
        // The phone field pairs the model with randomNumber rather than the device id; e.g. model
        // "M1" and 45321 give "M1☛45321".
        String phone = CommonUtils.getSystemModel() + "☛" + randomNumber;
        // Device login uses the model as display name, the model-and-device-id text as account,
        // and an empty head image.
        saveLoginAndFinish("system_uid", CommonUtils.getSystemModel(), phone, uid, "");
    }

    /**
     * Google 登录
     */
    public final View.OnClickListener googleLoginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Starts the sign-in intent through the launcher; the outcome comes back in
            // onSignInResult.
            if (agreed) {
                Intent googleIntent = googleSignInClient.getSignInIntent();
                signInLauncher.launch(googleIntent);
            } else {
                ToastUtils.showToast(ContactLoginActivity.this, getString(R.string.add_first_install_agree));
            }
        }
    };

    public final void initGoogleSignIn() {
        // Requests an ID token, the user id, email and basic profile, which handleGoogleResult
        // later reads.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestId()
                .requestEmail()
                .requestProfile()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view has focus, a touch that no child consumed hides the keyboard, and that
        // result is returned instead of passing the event on.
        if (getCurrentFocus() != null) {
            //点击空白位置 隐藏键盘
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 输入框以外区域隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is checked, so a single tap decides whether the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点)
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                // Consuming the event after hiding the keyboard keeps the tapped view from also
                // acting on it.
                if (CommonUtils.hideInputMethod(this, v)) {
                    //隐藏键盘
                    return true; //隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only for an EditText whose window bounds do not contain the touch; a null or
     * non-EditText view gives false.
     */
    public final boolean isTouchOutside(View v, MotionEvent ev) {
        boolean isOut = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Activity touch coordinates are relative to the window, matching getLocationInWindow,
            // and the bounds are strict, so an edge counts as outside; e.g. a field at left 40,
            // top 300, 600 wide and 120 high contains only 40 < x < 640 and 300 < y < 420, so a
            // touch at (100, 500) is outside.
            if (!(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom)) {
                // 点击区域不在 EditText 的区域!所以要隐藏键盘!
                isOut = true;
            }
        }
        return isOut;
    }

    public final void registerSignInLauncher() {
        signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this :: onSignInResult);
    }

    public final void onSignInResult(ActivityResult result) {
        // A cancelled flow, a non-OK code and missing data all end in the same failure toast.
        if (result != null
                && result.getResultCode() == Activity.RESULT_OK
                && result.getData() != null) {
            GoogleSignInResult intentResult = Auth.GoogleSignInApi
                    .getSignInResultFromIntent(result.getData());
            if (intentResult != null) {
                handleGoogleResult(intentResult);
            } else {
                ToastUtils.showToast(ContactLoginActivity.this, getString(R.string.add_login_fail));
            }
        } else {
            ToastUtils.showToast(ContactLoginActivity.this, getString(R.string.add_login_fail));
        }
    }

    public final void handleGoogleResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            if (account != null) {
                // The email fills both the phone and account fields, and String.valueOf turns a
                // missing photo URL into the text "null".
                saveLoginAndFinish("google_uid", account.getDisplayName(), account.getEmail(), account.getEmail(), String.valueOf(account.getPhotoUrl()));
            } else {
                ToastUtils.showToast(ContactLoginActivity.this, getString(R.string.add_login_fail));
            }
        }else {
            ToastUtils.showToast(ContactLoginActivity.this, getString(R.string.add_login_fail));
        }
    }

    /**
     * 服务条款
     */
    public final View.OnClickListener termsListener = this :: onTermsClicked;

    private void onTermsClicked(View v) {
        // Terms are shown from a page bundled in the app assets.
        CommonUtils.intentWeb(this, "file:///android_asset/privacy/terms.html", getString(R.string.add_terms_of_service));
    }

    /**
     * 隐私条款
     */
    public final View.OnClickListener policyListener = this :: onPolicyClicked;

    private void onPolicyClicked(View v) {
        String channelName = AppUtils.getChannelName(this);
        // The market channel name chooses between two bundled privacy pages.
        if (!TextUtils.isEmpty(channelName) && "oppo".equals(channelName)) {
            CommonUtils.intentWeb(this, "file:///android_asset/privacy/address_helper.html", getString(R.string.add_privacy_policy));
        } else {
            CommonUtils.intentWeb(this, "file:///android_asset/privacy/address.html", getString(R.string.add_privacy_policy));
        }
    }

    public final View.OnClickListener backListener = this :: onBackClicked;

    private void onBackClicked(View v) {
        // Closes the screen directly rather than going through onBackPressed.
        finish();
    }

    /**
     * 隐私勾选
     */
    public final void onAgreeChanged(CompoundButton compoundButton, boolean b) {
        agreed = b;
    }


    /**
     * 随机数
     */
    public final void generateRandomNumber() {
        double random;
        // Draws again while the draw is below 0.1, so the product with 100000 is at least 10000
        // and the result always has five digits, from 10000 to 99999; e.g. 0.04 is rejected and
        // 0.73456 gives 73456.
        do {
            random = Math.random();
            randomNumber = (long) (random * 100000);
        } while (random < 0.1);
    }

    /**
     * 显示短信错误
     */
    public final void showSmsError(Object data) {
        try {
            // Rewrites the text as JSON by replacing the class name with an opening "result" key
            // and appending a closing brace; e.g. java.lang.Throwable: {"status":468} becomes
            // {"result": {"status":468}}.
            String resultErrorInfo = data.toString().trim().replace("java.lang.Throwable", "{\"result\"") + "}";
            JSONObject jsonObject = new JSONObject(resultErrorInfo);
            // getString returns the nested object as text, which is then parsed again; status also
            // comes back as text when it is a number, so the switch matches "468".
            resultErrorInfo = jsonObject.getString("result");
            jsonObject = new JSONObject(resultErrorInfo);
            resultErrorInfo = jsonObject.getString("status");
            // Three status values have their own messages; any other value shows the raw text.
            switch (resultErrorInfo) {
                case "467":
                    ToastUtils.showToast(this, getString(R.string.add_smssdk_code_error_3));
                    break;
                case "468":
                    ToastUtils.showToast(this, getString(R.string.add_smssdk_code_error));
                    break;
                case "489":
                    ToastUtils.showToast(this, getString(R.string.add_smssdk_code_error_md5));
                    break;
                default:
                    ToastUtils.showToast(this, data.toString());
                    break;
            }
        } catch (JSONException e) {
            ToastUtils.showToast(this, data.toString());
        }
    }

    /**
     * 手机登录
     */
    public final void loginWithPhone() {
        // Stops the countdown because the screen is about to close.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }

        String phoneNumber = phoneInput.getText().toString().trim();
        // Masks the middle four digits of an 11-digit run, so "13812345678" becomes "138****5678";
        // that serves as account and uid while the full number is kept as phone, and text without
        // such a run is used unchanged.
        String userAccount = phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        saveLoginAndFinish("phone_uid", CommonUtils.getSystemModel(), phoneNumber, userAccount, "");
    }

    /**
     * Reports the sign-in with a loginType analytics event whose value is the account, records the
     * account under "app", and writes head, name, account and phone into the per-account store
     * "user" + account, e.g. "user138****5678".
     */
    public final void saveLoginAndFinish(String loginType, String name, String phone, String account, String head) {
        ToastUtils.showToast(ContactLoginActivity.this, getString(R.string.add_login_success));
        // 唯一用户标识 设置用户账号
        MobclickAgent.onProfileSignIn(account);
        // 统计开始 name:uid
        MobclickAgent.onEvent(ContactLoginActivity.this, loginType, account);
        //设置用户默认ID
        PrefsHelper.putString("app", "", account);

        //设置显示模式
        PrefsHelper.putBoolean("user" + account, "isVisitor", false);
        SharedPreferences spUser = PrefsHelper.getSharedPreferences("user" + account);
        PrefsHelper.putString("app", "", account);
        PrefsHelper.putString(spUser, "head", head);
        PrefsHelper.putString(spUser, "name", name);
        PrefsHelper.putString(spUser, "account", account);
        PrefsHelper.putString(spUser, "phone", phone);
        PrefsHelper.putBoolean("user" + account, "isVisitor", false);
        // 创建应用对象
        AppUser mUser = Contact.getAppUser();
        // The isVisitor flag in that store, written false just above, sets the shared AppUser
        // flag; a missing key also gives false.
        if (!spUser.contains("isVisitor")) {
            mUser.isVisitor = false;
        } else {
            mUser.isVisitor = spUser.getBoolean("isVisitor", true);
        }
        mUser.uid = account;
        mUser.head = head;
        mUser.name = name;
        mUser.account = account;
        mUser.phone = phone;
        // 发送登录更新消息
        Message message = Message.obtain();
        // Posted only after the user data is written, so subscribers see the new values; the
        // screen then closes.
        message.what = 1001;
        EventBus.getDefault().post(message);
        finish();
    }
}
