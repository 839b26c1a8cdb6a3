/*
 * Builds the account page, with the user header, login and sign-out controls, terms and privacy
 * pages, a notification toggle and the version status. initLayout inflates the layout and calls
 * initView, which looks up views, registers with EventBus and attaches the final listener fields;
 * checkAppVersion then fetches remote app info into updateEntity, which drives the red dot and the
 * version click. Login state is always read from Contact.getAppUser(), where visitors count as
 * logged out. EventBus messages switch the header between filled and reset, and onDestroy
 * unregisters what initView registered.
 */
package com.garnevel.address.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garnevel.address.Contact;
import com.garnevel.address.R;
import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.bean.AppUser;
import com.garnevel.address.bean.UpdateEntity;
import com.garnevel.address.publics.view.RadiusImageView;
import com.garnevel.address.ui.login.LoginActivity;
import com.garnevel.address.ui.login.WriteOffActivity;
import com.google.gson.Gson;

import api.AppInfoApi;

import dialog.LoadingDialog;
import dialog.NotifyPermissionDialog;
import com.garnevel.address.publics.utils.UpdateDialog;

import notify.NotifyUtils;

import callback.ApiCallback;

import util.ConfigKeys;
import utils.AppUtils;
import util.PrefsHelper;
import util.CommonUtils;

import com.garnevel.address.publics.view.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MineActivity extends BaseActivity {

    public RadiusImageView userHead;

    // 点击用户信息布局
    public LinearLayout infoLayout;
    // 点击退出账号布局
    public LinearLayout signOutLayout;
    // 点击用户登录文字
    public TextView loginText;

    // 点击用户信息
    public TextView userNameText;
    public TextView accountText;

    // 点击版本信息
    public TextView versionNameText;

    /**
     * Created anew on each notification-row click; onResume and onDestroy dismiss whichever one
     * was created last, so coming back from system settings closes it.
     */
    public NotifyPermissionDialog settingsDialog;

    /**
     * Stays null until checkAppVersion succeeds; onVersionClick treats null the same as "no newer
     * version".
     */
    public UpdateEntity updateEntity;
    public View redDot;
    public CheckBox notifyCheckBox;

    @Override
    public void initLayout(Bundle bundle) {
        // Must come before initView, because every findViewById there searches this layout.
        setContentView(R.layout.activity_mine);
        initView();

        // Runs after initView because its callback writes to redDot and versionNameText, which
        // initView assigns.
        checkAppVersion();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Closes a dialog still on screen so it does not outlive the activity window.
        if (settingsDialog != null && settingsDialog.isShowing()) settingsDialog.dismiss();
        // Pairs with the register call in initView; without it EventBus would keep delivering
        // messages to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message msg) {
        // ThreadMode.MAIN delivers on the main thread even when SignOutThread posts from its
        // worker thread, so these view updates are allowed. 1001 fills the header, 1002 resets it
        // and ends the sign-out flow, 1003 only resets it, and any other value is ignored.
        switch (msg.what) {
            case 1001:
                refreshUserInfo();
                break;
            // 退出登录完成
            case 1002:
                resetUserInfo();
                // loadingDialog is set in onSignOutClick; the null check covers a 1002 message
                // that arrives when no sign-out was started from this screen.
                if (loadingDialog != null) loadingDialog.dismiss();
                ToastUtils.showToast(this, getString(R.string.has_sign_out));
                break;
            case 1003:
                resetUserInfo();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the system permission on every resume, because the user may have changed it in
        // the settings page opened by openNotificationSettings; the checkbox only mirrors that
        // state.
        notifyCheckBox.setChecked(NotifyUtils.isNotifyEnabled(this));
        if (settingsDialog != null) settingsDialog.dismiss();
    }

    /**
     * 刷新用户信息
     */
    public final void refreshUserInfo() {
        // The visibility switches happen before the name check, so a logged-in user with an empty
        // name still sees the info layout, only without an updated avatar, name or phone.
        loginText.setVisibility(View.GONE);
        infoLayout.setVisibility(View.VISIBLE);
        signOutLayout.setVisibility(View.VISIBLE);
        AppUser appUser = Contact.getAppUser();
        if (TextUtils.isEmpty(appUser.name)) return;
        // If the avatar fails to load, Glide shows the launcher icon, the same image that
        // resetUserInfo puts back.
        Glide.with(this).load(appUser.head)
                .error(R.mipmap.icon_launcher)
                .into(userHead);
        userNameText.setText(appUser.name);
        accountText.setText(appUser.phone);
    }

    /**
     * 重置用户信息
     */
    public final void resetUserInfo() {
        loginText.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.GONE);
        signOutLayout.setVisibility(View.GONE);
        userHead.setImageResource(R.mipmap.icon_launcher);
        userNameText.setText("");
        accountText.setText("");
    }

    public final void initView() {
        // initLayout calls initView once per instance, so the activity registers once and
        // onDestroy unregisters it once.
        EventBus.getDefault().register(this);

        // 页面标题
        TextView titleText = findViewById(R.id.title_name);
        titleText.setText(getString(R.string.index_mine));

        // 顶部返回
        findViewById(R.id.img_back).setOnClickListener(backClickListener);

        // 点击登录 或者 用户信息
        findViewById(R.id.layout_user).setOnClickListener(userClickListener);
        userHead = findViewById(R.id.user_head);
        infoLayout = findViewById(R.id.layout_info);
        userNameText = findViewById(R.id.tv_user_name);
        accountText = findViewById(R.id.tv_account);

        loginText = findViewById(R.id.tv_login);
        signOutLayout = findViewById(R.id.layout_out);
        // A visitor is treated as logged out; onUserClick and onSignOutClick use the same test.
        if (!Contact.getAppUser().login() || Contact.getAppUser().isVisitor) {
            // 未登录
            loginText.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.GONE);
            signOutLayout.setVisibility(View.GONE);
        } else {
            loginText.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
            signOutLayout.setVisibility(View.VISIBLE);
            // Repeats the three visibility calls above and also fills the avatar, name and phone.
            refreshUserInfo();
        }

        // 用户协议
        findViewById(R.id.layout_terms_of_service).setOnClickListener(termsClickListener);

        // 隐私政策
        findViewById(R.id.layout_privacy_policy).setOnClickListener(privacyClickListener);

        // 版本信息
        findViewById(R.id.layout_version).setOnClickListener(versionClickListener);

        // 消息通知
        findViewById(R.id.layout_notify).setOnClickListener(notifyClickListener);
        notifyCheckBox = findViewById(R.id.cb_notify);
        notifyCheckBox.setChecked(NotifyUtils.isNotifyEnabled(this));

        // 注销账号
        findViewById(R.id.tv_write_off).setOnClickListener(writeOffClickListener);

        // 退出账号
        findViewById(R.id.tv_sign_out).setOnClickListener(signOutClickListener);

        redDot = findViewById(R.id.v_red_dot);
        versionNameText = findViewById(R.id.tv_version_name);

        // 版本信息
        TextView appVersionText = findViewById(R.id.tv_versions);
        appVersionText.setText(AppUtils.getAppVersionName(this, getPackageName()));
    }

    /**
     * 点击返回
     *
     * @param v View
     */
    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * 点击登录或者用户信息
     *
     * @param v View
     */
    private void onUserClick(View v) {
        if (Contact.getAppUser().login() && !Contact.getAppUser().isVisitor) {
            ToastUtils.showToast(this, getString(R.string.has_logged));
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK starts the login screen as a new task rather than only stacking it on this
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 点击用户协议
     *
     * @param v View
     */
    private void openTerms(View v) {
        CommonUtils.intentWeb(this,
                "file:///android_asset/privacy/terms.html",
                getString(R.string.terms_of_service));
    }

    /**
     * 点击隐私政策
     *
     * @param v View
     */
    private void openPrivacy(View v) {
        CommonUtils.intentWeb(this,
                "file:///android_asset/privacy/address.html",
                getString(R.string.privacy_policy));
    }

    /**
     * 点击版本信息
     *
     * @param v View
     */
    public final void onVersionClick(View v) {
        // Compares the remote code with the installed code: with remote 12 and installed 11 the
        // update dialog opens, and with 11 or less the toast appears.
        if (updateEntity != null && (updateEntity.code > AppUtils.getAppVersionCode(this))) {
            UpdateDialog.show(this, updateEntity);
        } else {
            ToastUtils.showToast(this, getString(R.string.mine_current_version_hint));
        }
    }

    /**
     * 点击消息通知
     *
     * @param v View
     */
    private void onNotifyClick(View v) {
        settingsDialog = new NotifyPermissionDialog(this);
        // The settings button is wired after the dialog is built and before it is shown, so it has
        // its listener when it first appears.
        settingsDialog.findViewById(R.id.tv_settings).setOnClickListener(this::onSettingsClick);
        settingsDialog.show();
    }

    /**
     * 前往系统设置页面-开启通知权限
     *
     * @param v View
     */
    private void onSettingsClick(View v) {
        openNotificationSettings();
    }

    /**
     * 打开通知权限窗口
     */
    private void openNotificationSettings() {
        // Writes FIRST_NOTIFY_ACCESS as false in the config prefs before leaving for system
        // settings.
        PrefsHelper.putBoolean(Contact.getConfig(), ConfigKeys.FIRST_NOTIFY_ACCESS, false);
        // From API 26 this opens the app's own notification settings, addressed by
        // EXTRA_APP_PACKAGE, with the app_package and app_uid extras added alongside. Older
        // versions fall back to the app details page, addressed by a "package:" URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    /**
     * 点击注销账号
     *
     * @param v View
     */
    public final void onWriteOffClick(View v) {
        Intent intent = new Intent(this, WriteOffActivity.class);
        startActivity(intent);
    }

    /**
     * 点击退出账号
     *
     * @param v View
     */
    public final void onSignOutClick(View v) {
        // When the user is logged in, this shows a loading dialog and starts SignOutThread; the
        // 1002 message that thread posts dismisses the dialog in onEventBus about two seconds
        // later.
        if (!Contact.getAppUser().login() || Contact.getAppUser().isVisitor) {
            ToastUtils.showToast(this, getString(R.string.not_logged_in));
        } else {
            loadingDialog = LoadingDialog.show(this, getString(R.string.signing_out));
            new SignOutThread(this).start();
        }
    }

    /**
     * Field initialisers run at construction, before initLayout, so these listeners exist by the time
     * initView attaches them.
     */
    public final View.OnClickListener notifyClickListener = this::onNotifyClick;
    public final View.OnClickListener backClickListener = this::onBackClick;
    public final View.OnClickListener userClickListener = this::onUserClick;
    public final View.OnClickListener termsClickListener = this::openTerms;
    public final View.OnClickListener privacyClickListener = this::openPrivacy;
    public final View.OnClickListener versionClickListener = this::onVersionClick;
    public final View.OnClickListener signOutClickListener = this::onSignOutClick;
    public final View.OnClickListener writeOffClickListener = this::onWriteOffClick;

    /**
     * Parses the response JSON into UpdateEntity with Gson. onFailure does nothing, leaving
     * updateEntity null and the red dot and version text as the layout sets them.
     */
    private void checkAppVersion() {
        AppInfoApi.getAppInfo(new ApiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                Gson gson = new Gson();
                updateEntity = gson.fromJson(data.toString(),
                        UpdateEntity.class);
                if (updateEntity == null ||
                        TextUtils.isEmpty(String.valueOf(updateEntity.code)))
                    return;
                // With remote code 12 and installed 11, the red dot and the upgrade text show;
                // with 11 or less, the dot is hidden and the newest-version text shows.
                if (updateEntity.code > AppUtils.getAppVersionCode(MineActivity.this)) {
                    redDot.setVisibility(View.VISIBLE);
                    versionNameText.setText(MineActivity.this.getString(R.string.tv_version_upgrade));
                } else {
                    redDot.setVisibility(View.GONE);
                    versionNameText.setText(MineActivity.this.getString(R.string.tv_version_newest));
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

}
