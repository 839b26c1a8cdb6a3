/*
 * Runs the main menu screen, where each row opens another screen, shows an agreement or signs the
 * user out. initLayout sets the layout and registers with EventBus, then clears SMSSDK event
 * handlers and loads the saved agreement and version objects, swapping in empty ones when they are
 * missing. It then wires the rows, sets the update dot, may show the update dialog and posts a
 * Message with what 5000 on the default bus. The version object is forwarded to AboutActivity as
 * an extra. A Message with what 6000 arriving on the bus closes this screen, and leaving by back
 * takes two presses within two seconds.
 */
package com.garnevel.address.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.smssdk.R;
import cn.smssdk.SMSSDK;

import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.bean.AgreementEntity;
import com.garnevel.address.ad.BannerAdHelper;
import com.garnevel.address.publics.utils.AppInfo;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.publics.utils.SystemUtil;
import com.garnevel.address.publics.utils.UpdateDialog;
import com.garnevel.address.publics.view.ToastUtils;
import com.garnevel.address.ui.about.AboutActivity;
import com.garnevel.address.ui.backup.BackupActivity;
import com.garnevel.address.ui.info.AgentWebActivity;
import com.garnevel.address.ui.info.IntroActivity;
import com.garnevel.address.ui.info.PolicyActivity;
import com.garnevel.address.ui.location.LocationActivity;
import com.garnevel.address.ui.login.LogOutActivity;
import com.garnevel.address.ui.login.LoginActivity;
import com.garnevel.address.ui.unload.UninstallActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:主页面
 */
public class HomeActivity extends BaseActivity {
    /**
     * Saved agreement texts from key "address"; initLayout replaces a missing one with an empty
     * object, and empty user or policy text then sends the agreement rows to web pages.
     */
    private AgreementEntity agreementEntity =null;
    /**
     * Version info from key "AddressEntity"; it is never null after initLayout and is passed on to
     * AboutActivity.
     */
    private AddressEntity addressEntity =null;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Holds the intent built by the latest row click and is overwritten on every click; openLogOut
     * builds its own local intent instead.
     */
    private Intent pendingIntent;

    /**
     * Each listener is built once as a method reference; the handlers take the clicked view but do
     * not read it.
     */
    private final View.OnClickListener backupClickListener = this::openBackup;
    private final View.OnClickListener locationClickListener = this::openLocation;
    private final View.OnClickListener uninstallClickListener = this::openUninstall;
    private final View.OnClickListener introClickListener = this::openIntro;
    private final View.OnClickListener userAgreementClickListener = this::openUserAgreement;
    private final View.OnClickListener privacyPolicyClickListener = this::openPrivacyPolicy;
    private final View.OnClickListener aboutClickListener = this::openAbout;
    private final View.OnClickListener signOutClickListener = this::signOut;
    private final View.OnClickListener logOutClickListener = this::openLogOut;

    private void openBackup(View v) {
        pendingIntent = new Intent(this, BackupActivity.class);
        startActivity(pendingIntent);
    }

    private void openLocation(View v) {
        pendingIntent = new Intent(this, LocationActivity.class);
        startActivity(pendingIntent);
    }

    private void init() {
        TextView mTvTitleText = findViewById(R.id.tv_title);
        mTvTitleText.setText(getString(R.string.home_txt_home_title));
        FrameLayout mBannerParent= findViewById(R.id.banner_container);
        BannerAdHelper.loadBanner(this, mBannerParent);

        //备份
        findViewById(R.id.ll_home_backup).setOnClickListener(backupClickListener);
        //定位
        findViewById(R.id.ll_home_location).setOnClickListener(locationClickListener);
        //应用
        findViewById(R.id.ll_home_uninstall).setOnClickListener(uninstallClickListener);
        //简介
        findViewById(R.id.ll_home_intro).setOnClickListener(introClickListener);
        //用户协议
        findViewById(R.id.ll_home_user_agreement).setOnClickListener(userAgreementClickListener);
        //隐私政策
        findViewById(R.id.ll_home_privacy_policy).setOnClickListener(privacyPolicyClickListener);
        //关于
        findViewById(R.id.ll_home_about).setOnClickListener(aboutClickListener);
        //【检查更新】
        View mVUpdate = findViewById(R.id.v_update);
        // Appending the code to "" always gives a non-empty string, so only the null check can
        // send control to the else branch.
        if (addressEntity != null && !TextUtils.isEmpty("" + addressEntity.getCode())) {
            // Same rule as checkUpdate, so the dot matches the dialog: with installed code 3,
            // saved code 4 and update "1" the dot shows, and with update "0" it is hidden.
            if (AppInfo.getAppVersionCode(mContext) < addressEntity.getCode() && !"0".equals(addressEntity.getUpdate())) {
                mVUpdate.setVisibility(View.VISIBLE);
            } else {
                mVUpdate.setVisibility(View.GONE);
            }
        } else {
            mVUpdate.setVisibility(View.GONE);
        }
        //退出登陆
        findViewById(R.id.ll_home_sign_out).setOnClickListener(signOutClickListener);
        //注销登录
        findViewById(R.id.ll_home_log_out).setOnClickListener(logOutClickListener);
    }

    private void openUninstall(View v) {
        pendingIntent = new Intent(this, UninstallActivity.class);
        startActivity(pendingIntent);
    }

    private void openIntro(View v) {
        pendingIntent = new Intent(this, IntroActivity.class);
        startActivity(pendingIntent);
    }

    private void openUserAgreement(View v) {
        if (agreementEntity != null && !TextUtils.isEmpty(agreementEntity.getUser())) {
            pendingIntent = new Intent(this, PolicyActivity.class);
            pendingIntent.putExtra("type", getString(R.string.about_user_agreement));
            pendingIntent.putExtra("protocol", agreementEntity.getUser().replace("APP", getString(R.string.app_name) + "APP"));
        } else {
            pendingIntent = new Intent(this, AgentWebActivity.class);
            pendingIntent.putExtra("url", getString(R.string.agreement4));
            pendingIntent.putExtra("titleName", getString(R.string.about_user_agreement));
        }
        // FLAG_ACTIVITY_NEW_TASK is set on both kinds of agreement intent before launch.
        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(pendingIntent);
    }

    private void openPrivacyPolicy(View v) {
        if (agreementEntity != null && !TextUtils.isEmpty(agreementEntity.getPolicy())) {
            pendingIntent = new Intent(this, PolicyActivity.class);
            pendingIntent.putExtra("type", getString(R.string.about_privacy_policy));
            pendingIntent.putExtra("protocol", agreementEntity.getPolicy().replace("APP", getString(R.string.app_name)+ "APP"));
        } else {
            pendingIntent = new Intent(this, AgentWebActivity.class);
            pendingIntent.putExtra("url", getString(R.string.agreement2));
            pendingIntent.putExtra("titleName", getString(R.string.about_privacy_policy));
        }
        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(pendingIntent);
    }

    private void openAbout(View v) {
        pendingIntent = new Intent(this, AboutActivity.class);
        // AboutActivity reads this under the same "AddressEntity" key with getSerializableExtra,
        // and it needs the object to draw its own update dot.
        pendingIntent.putExtra("AddressEntity", addressEntity);
        startActivity(pendingIntent);
    }

    private void signOut(View v) {

        // The login state is kept under key "失败" and counts as logged in only when it equals
        // str_success. Signing out overwrites it with account_un_login, reports sign-off to
        // MobclickAgent, opens LoginActivity and finishes this screen; any other value only shows
        // a toast.
        String status = (String)SpUtil.getParam("失败", "");
        if (TextUtils.equals(getString(R.string.str_success), status)) {
            SpUtil.setParam("失败", getString(R.string.account_un_login));
            MobclickAgent.onProfileSignOff();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            ToastUtils.showToast(this,"您暂未登录");
        }
    }

    private void openLogOut(View v) {
        Intent intent = new Intent(this, LogOutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home);
        // Registration must come before the post below and is undone in onDestroy, so the
        // subscriber does not stay attached after the activity ends.
        EventBus.getDefault().register(this);
        SMSSDK.unregisterAllEventHandler();
        agreementEntity = (AgreementEntity) ObjectSaveUtils.getObject(this, "address");
        addressEntity = (AddressEntity) ObjectSaveUtils.getObject(this, "AddressEntity");
        if (agreementEntity == null){
            agreementEntity = new AgreementEntity();
        }
        if (addressEntity == null){
            addressEntity = new AddressEntity();
        }
        // init and checkUpdate run after both entities are loaded, because each reads
        // addressEntity.
        init();
        checkUpdate();
        // The 5000 message goes to every subscriber on the default bus; this activity's own
        // handler acts only on 6000, so it ignores it.
        Message message = Message.obtain();
        message.what = 5000;
        EventBus.getDefault().post(message);
    }

    public void checkUpdate() {
        // Unlike the about screen, this shows nothing when no update applies, so opening the home
        // screen stays quiet.
        if (addressEntity != null && AppInfo.getAppVersionCode(this) < addressEntity.getCode() && !"0".equals(addressEntity.getUpdate())) {
            UpdateDialog.show(this, addressEntity);
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // With lastBackPressTime 10000, a press at 11500 (gap 1500) exits through
        // super.onBackPressed, while a press at 12500 (gap 2500) only shows the toast again and
        // resets the time.
        if ((currentTime - lastBackPressTime) > 2000) {
            lastBackPressTime = currentTime;
            ToastUtils.showToast(this,String.format(Locale.getDefault(), getString(R.string.toast_exit_double), getString(R.string.app_name)));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers on the UI thread; for 6000 the finish is skipped when SystemUtil.isDestroy
     * reports the activity as already destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message msg) {
        switch (msg.what) {
            case 6000:
                if (SystemUtil.isDestroy(this)) {
                    return;
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent pause and resume are paired so the analytics session follows this screen's
        // visibility.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
