/*
 * Gates app start on the user accepting a privacy policy, then shows a timed splash and routes to
 * the home or login screen. On launch, initLayout reads a stored agreement flag: if it is set,
 * startApp runs at once; if not, a CommonDialog shows the policy text and every click is sent to
 * onPolicyDialogAction. Accepting stores the flag and calls startApp. startApp configures
 * analytics on first launch, starts the 7000 ms countdown that ends in openNextScreen, and starts
 * two background downloads whose first parsed XML item is cached through ObjectSaveUtils.
 */
package com.garnevel.address.modules.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.garnevel.address.R;
import com.garnevel.address.publics.utils.XmlParser;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.common.utils.CommonDialog;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.publics.utils.TxtReader;
import com.garnevel.address.common.view.ProgressView;
import com.garnevel.address.publics.view.ToastUtils;
import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.ui.login.LoginActivity;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SplashActivity extends BaseActivity {


    /**
     * Created only when the policy has not yet been accepted, and reused for every dialog stage by
     * calling setup with stage 0, 1 or 2; when startApp runs directly this stays null and no
     * dialog callback can fire.
     */
    private CommonDialog policyDialog;

    /**
     * Runs on a plain thread because it does network I/O; nothing here waits for it, so it may
     * still be running when the countdown opens the next screen.
     */
    private void loadAddressAsync() {
        new Thread(() -> fetchAddressXml()).start();
    }

    private void loadAgreementAsync() {
        new Thread(() -> fetchAgreementXml()).start();
    }

    /**
     * Reads the value stored under the key "失败", with an empty-string default; only an exact match
     * with "成功" opens HomeActivity, and any other value, including a missing one, opens
     * LoginActivity. finish removes the splash from the back stack.
     */
    private void openNextScreen() {
        if (TextUtils.equals("成功", (String) SpUtil.getParam("失败", ""))) {
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    private void startSplashCountdown() {
        ProgressView progressView = findViewById(R.id.splash_view);
        progressView.setPaintColor("#ffffff");
        // Passes openNextScreen as the action for the end of the 7000 ms animation, so this
        // duration sets how long the splash stays.
        progressView.startAnimation(7000L, () -> openNextScreen());
    }

    /**
     * Only the connect timeout (3000 ms) is set; a non-200 response saves nothing, so any
     * previously cached "AddressEntity" stays.
     */
    private void fetchAddressXml() {
        try {
            URL url = new URL(getString(R.string.new_service_address));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3000);
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                try (InputStream inputStream = conn.getInputStream()) {
                    // Only the first parsed element is kept; an empty result throws on get(0) and
                    // ends in the catch below.
                    ObjectSaveUtils.saveObject(SplashActivity.this, "AddressEntity", XmlParser.getNewsInfo(inputStream).get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as fetchAddressXml, but with a 4000 ms connect timeout, the getInfo parser and
     * the cache key "address".
     */
    private void fetchAgreementXml() {
        try {
            URL url = new URL(getString(R.string.service_address));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(4000);
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                try (InputStream inputStream = conn.getInputStream()) {
                    ObjectSaveUtils.saveObject(SplashActivity.this, "address", XmlParser.getInfo(inputStream).get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes all dialog clicks by view id; policyContent is passed in so the confirm action can
     * rebuild stage 0 with the full text.
     */
    private void onPolicyDialogAction(String policyContent, int dialogStage, Boolean accepted, View view) {
        switch (view.getId()) {
            // Both link entries open AgentWebActivity with a url and title extra and leave the
            // dialog showing.
            case R.id.tv_policy:
                Intent intent = new Intent(this, AgentWebActivity.class);
                intent.putExtra("url", "http://app-host.example/nd.jsp?id=21#_np=2_333");
                intent.putExtra("titleName", getString(R.string.url_privacy));
                startActivity(intent);
                break;
            case R.id.tv_user:
                Intent intent2 = new Intent(this, AgentWebActivity.class);
                intent2.putExtra("url", "http://app-host.example/nd.jsp?id=18#_np=2_333");
                intent2.putExtra("titleName", getString(R.string.use_term));
                startActivity(intent2);
                break;
            case R.id.tv_agreement_result:
                // Only an accepted click stores is_agree_policy, so later launches skip the dialog
                // in initLayout; otherwise a toast asks the user to agree.
                if (accepted) {
                    policyDialog.dismiss();
                    SpUtil.setParam("is_agree_policy", true);
                    startApp();
                } else {
                    ToastUtils.show(this, getString(R.string.agree_policy));
                }
                break;
            case R.id.tv_cancel:
                // Cancelling escalates: stage 0 goes to stage 1, stage 1 goes to stage 2, and
                // cancelling from any other stage exits. For example, three cancels in a row go 0,
                // then 1, then 2, then exit. Stages 1 and 2 show empty content.
                if (dialogStage == 0) {
                    policyDialog.dismiss();
                    policyDialog.setup(1,
                            getString(R.string.dialog_title2),
                            "",
                            getString(R.string.dialog_content_left),
                            getString(R.string.dialog_content_right),
                            getString(R.string.ok));
                    // Each re-shown stage is made non-cancelable again, so the back key or an
                    // outside touch cannot skip the decision.
                    policyDialog.setCancelable(false);
                    policyDialog.setCanceledOnTouchOutside(false);
                    policyDialog.show();
                } else if (dialogStage == 1) {
                    policyDialog.dismiss();
                    policyDialog.setup(2,
                            getString(R.string.dialog_title3),
                            "",
                            getString(R.string.dialog_content_left),
                            getString(R.string.dialog_content_right),
                            getString(R.string.goto_agreement));
                    policyDialog.setCancelable(false);
                    policyDialog.setCanceledOnTouchOutside(false);
                    policyDialog.show();
                } else {
                    policyDialog.dismiss();
                    finish();
                    // After finish, the process itself is ended.
                    System.exit(0);
                }
                break;
            case R.id.tv_confirm:
                // Confirm from a later stage returns to stage 0 with the original policy text.
                policyDialog.dismiss();
                policyDialog.setup(0,
                        getString(R.string.dialog_title1),
                        policyContent,
                        getString(R.string.dialog_content_left),
                        getString(R.string.dialog_content_right),
                        getString(R.string.agree));
                policyDialog.setCancelable(false);
                policyDialog.setCanceledOnTouchOutside(false);
                policyDialog.show();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void startApp() {
        // A missing value defaults to true; the flag is cleared before the analytics setup, so
        // that setup runs only on the first launch after the policy is accepted.
        boolean isFirstTimeLaunch = (boolean) SpUtil.getParam("first_time_launch", true);
        if (isFirstTimeLaunch) {
            SpUtil.setParam("first_time_launch", false);
            // 应用信息初始化
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            // 是否开启错误日志统计功能
            MobclickAgent.setCatchUncaughtExceptions(false);
            // 友盟日志管理
            UMConfigure.setLogEnabled(true);
            // 友盟数据统计-设置是否对日志加密
            UMConfigure.setEncryptEnabled(false);
        }
        // 首页图片停止时间
        startSplashCountdown();
        // 用户同意后提交隐私授权结果
        MobSDK.submitPolicyGrantResult(true, null);
        // 异步解析协议网址
        loadAgreementAsync();
        // 异步解析并缓存地址文件
        loadAddressAsync();

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        // A missing flag defaults to false, which shows the policy dialog.
        boolean isAgreePolicy = (boolean) SpUtil.getParam("is_agree_policy", false);
        if (isAgreePolicy) {
            startApp();
        } else {
            // Read once and captured by the callback below, so the confirm action can restore it
            // without reading the resource again.
            String policyText = TxtReader.getString(getResources().openRawResource(R.raw.policy));
            policyDialog = new CommonDialog(this, 0,
                    getString(R.string.dialog_title1),
                    policyText,
                    getString(R.string.dialog_content_left),
                    getString(R.string.dialog_content_right),
                    getString(R.string.agree),
                    (dialogStage, accepted, view) -> {
                        onPolicyDialogAction(policyText, dialogStage, accepted, view);
                    });
            policyDialog.setCancelable(false);
            policyDialog.setCanceledOnTouchOutside(false);
            policyDialog.show();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, with repeat count 0, returns without calling super, so the default
        // back handling never runs; only key repeats and other keys reach super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // 屏蔽返回键
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume below so the analytics library sees each pause and
        // resume of this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
