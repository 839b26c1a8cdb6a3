/*
 * Shows the launch screen, gates startup behind a privacy-policy dialog and then picks the next
 * screen. initLayout registers on EventBus and either calls initApp at once, when agreement was
 * stored earlier, or shows a PolicyDialog whose agree button stores it and then calls initApp.
 * initApp starts analytics and two background downloads, then lets the Address application
 * initialise and starts a five-second countdown, or jumps straight on if that fails. gotoNextPage
 * opens the home or login screen but leaves this one alive; it is finished only when a Message
 * with what 5000 arrives through onEventBus.
 */
package com.garnevel.address.ui.splash;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.Address;
import com.garnevel.address.R;
import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.common.utils.LogUtils;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.publics.utils.PolicyDialog;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.publics.utils.SystemUtil;
import com.garnevel.address.publics.utils.TxtReader;
import com.garnevel.address.publics.utils.XmlParser;
import com.garnevel.address.publics.view.ToastUtils;
import com.garnevel.address.ui.home.HomeActivity;
import com.garnevel.address.ui.info.AgentWebActivity;
import com.garnevel.address.ui.login.LoginActivity;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity {

    /**
     * 倒计时剩余秒数
     */
    private long countdownSeconds;

    private PolicyDialog policyDialog;
    /**
     * Set by startSplashCountdown and nulled once cancelled, so the null checks in onSkipClicked,
     * onDestroy and onEventBus cancel it at most once.
     */
    private CountDownTimer countDownTimer;

    private void initApp() {
        // 首次启动统计初始化
        handleFirstLaunch();

        // Application 类型检查
        Application app = getApplication();
        // Only an Address application gets the init callback; with any other Application the
        // countdown starts directly. When Address reports onFailed, the countdown is skipped and
        // the next screen opens at once.
        if (app instanceof Address) {
            ((Address) app).init(this, new Address.InitCallback() {
                @Override
                public void onReady() {
                    startSplashCountdown();
                }

                @Override
                public void onFailed() {
                    gotoNextPage();
                }
            });
        } else {
            startSplashCountdown();
        }
    }

    private void startSplashCountdown(){
        final TextView tvCountdown = findViewById(R.id.tv_splash_skip);
        // The skip label is clickable from the moment the countdown starts, letting the user
        // cancel the timer and leave before five seconds pass.
        tvCountdown.setOnClickListener(this::onSkipClicked);

        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onFinish() {
                countdownSeconds = 0;
                tvCountdown.setText(getString(R.string.jump_over));
                gotoNextPage();
            }
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so adding 1 shows the second in progress: 4998 ms
                // left gives 4 + 1 = 5, and 998 ms gives 0 + 1 = 1.
                countdownSeconds = millisUntilFinished / 1000 + 1;
                tvCountdown.setText(countdownSeconds + " " + getString(R.string.over));
            }
        }.start();
    }

    // -------- 页面跳转 --------
    private void gotoNextPage() {
        // A stored value under key "失败" that matches the login_succeeded string opens
        // HomeActivity; anything else, including the empty default, opens LoginActivity.
        if (TextUtils.equals(getString(R.string.login_succeeded), (String) SpUtil.getParam("失败", ""))) {
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void handleFirstLaunch() {
        // The analytics setup runs only while the stored flag is missing or true, and the flag is
        // cleared first. The policy-grant submission and both downloads run on every call.
        if ((boolean) SpUtil.getParam("first_time_launch", true)) {
            SpUtil.setParam("first_time_launch", false);
            LogUtils.d("BX===UM", "同意隐私政策之后启动1");
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setCatchUncaughtExceptions(false);
            UMConfigure.setLogEnabled(true);
            UMConfigure.setEncryptEnabled(false);
        }
        MobSDK.submitPolicyGrantResult(true, null);
        fetchInfoAsync();
        fetchNewsAsync();
    }

    //-------- 网络请求 --------
    private void fetchNewsAsync() {
        // Each download runs on its own new thread, so the two may finish in any order, and
        // possibly after the screen has moved on.
        new Thread(this::fetchNews).start();
    }
    private void fetchInfoAsync() {
        new Thread(this::fetchInfo).start();
    }

    private void fetchNews() {
        try {
            String newurl = getString(R.string.new_service_address);
            URL url = new URL(newurl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // A connect step longer than 4000 ms throws into the catch below; a response other
            // than 200 saves nothing.
            connection.setConnectTimeout(4000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (java.io.InputStream is = connection.getInputStream()) {
                    // Only the first parsed item is saved, under key "AddressEntity"; an empty
                    // list makes get(0) throw, and the catch below absorbs it.
                    ObjectSaveUtils.saveObject(this, "AddressEntity", XmlParser.getNewsInfo(is).get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void fetchInfo() {
        try {
            String serviceUrl = getString(R.string.service_address);
            URL url = new URL(serviceUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(4000);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                try (java.io.InputStream is = conn.getInputStream()) {
                    // Follows the same flow as fetchNews, but parses with XmlParser.getInfo and
                    // saves under key "address".
                    ObjectSaveUtils.saveObject(SplashActivity.this, "address", XmlParser.getInfo(is).get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /** 点击跳过按钮的回调 */
    private void onSkipClicked(View v) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        gotoNextPage();
    }

    /** 统一处理隐私政策弹窗按钮点击 */
    private void onPolicyButtonClick(Boolean accepted, View view) {
        int id = view.getId();
        if (id == R.id.tv_splash_dialog_agree) {
            // Agreement counts only when the dialog reports accepted as true; otherwise a toast
            // asks for it and the dialog stays open. The flag is stored before initApp, so later
            // launches skip the dialog.
            if (accepted) {
                if (policyDialog != null && policyDialog.isShowing()) {
                    policyDialog.dismiss();
                }
                SpUtil.setParam("is_agree_policy", true);
                initApp();
            } else {
                ToastUtils.showToast(SplashActivity.this, getString(R.string.must_agree_policy));
            }
        } else if (id == R.id.tv_logout_retry) {
            if (policyDialog != null && policyDialog.isShowing()) {
                policyDialog.dismiss();
            }
            // Declining finishes the screen and then ends the whole process with exit code 0.
            finish();
            System.exit(0);
        } else if (id == R.id.tv_splash_dialog_service_agreement_content) {
            // Both agreement links open AgentWebActivity with the page address under "url" and the
            // title under "titleName", leaving the dialog showing underneath.
            Intent intent = new Intent(SplashActivity.this, AgentWebActivity.class);
            intent.putExtra("url", getString(R.string.service_agreement_URL));
            intent.putExtra("titleName", getString(R.string.service_agreement));
            startActivity(intent);
        } else if (id == R.id.tv_splash_dialog_privacy_policy_content) {
            Intent intent = new Intent(SplashActivity.this, AgentWebActivity.class);
            intent.putExtra("url", getString(R.string.privacy_policy_URL));
            intent.putExtra("titleName", getString(R.string.privacy_policy));
            startActivity(intent);
        }
    }

    //-------- 生命周期 --------
    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        // Registering before any dialog or countdown lets the 5000 message close the splash at any
        // stage; onDestroy unregisters.
        EventBus.getDefault().register(this);
        boolean isAgree = (boolean) SpUtil.getParam("is_agree_policy", false);
        if (isAgree) {
            initApp();
        } else {
            final String content = TxtReader.getString(getResources().openRawResource(R.raw.permission_info));
            policyDialog = new PolicyDialog(
                    SplashActivity.this,
                    content,
                    this::onPolicyButtonClick
            );
            policyDialog.setCancelable(false);
            policyDialog.setCanceledOnTouchOutside(false);
            policyDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 释放倒计时资源
        if (countDownTimer != null) {
            // Cancelling stops onFinish from calling gotoNextPage after the screen is gone.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 清理 Dialog 引用
        if (policyDialog != null) {
            policyDialog.dismiss();
            policyDialog = null;
        }
    }

    /**
     * 收到 5000 消息时关闭启动页
     * @param message 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message message) {
        // ThreadMode.MAIN delivers this on the main thread; Messages with any other what value are
        // ignored.
        if (message.what == 5000) {
            // Activity 已销毁则不做任何事
            if (SystemUtil.isDestroy(this)) {
                return;
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (policyDialog != null) {
                policyDialog.dismiss();
                policyDialog = null;
            }
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back-key event does not reach super, so a single press does not close the
            // splash. Only repeat events from a held key get the default handling.
            if (event.getRepeatCount() == 0) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
