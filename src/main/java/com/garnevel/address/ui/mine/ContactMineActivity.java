/*
 * Runs the "mine" screen: it shows the login state, opens the terms and privacy pages, checks for
 * an app update, and links to notification settings, write-off and sign-out. initLayout binds
 * views and registers for EventBus in initViews, then calls checkUpdate, whose network callback
 * stores updateBean for onVersionClick and updates the version row. EventBus messages 1001, 1002
 * and 1003 switch the header between the logged-in and logged-out views. The registration in
 * initViews is paired with the unregister in onDestroy.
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
import com.garnevel.address.bean.ContactUpdateBean;
import com.garnevel.address.publics.view.RadiusImageView;
import com.garnevel.address.ui.login.ContactLoginActivity;
import com.garnevel.address.ui.login.ContactWriteOffActivity;
import com.google.gson.Gson;

import api.AppInfoApi;

import callback.ApiCallback;

import dialog.LoadingDialog;
import dialog.NotifyPermissionDialog;
import com.garnevel.address.publics.utils.UpdateDialog;

import notify.NotifyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.garnevel.address.publics.view.ToastUtils;

import utils.AppUtils;
import util.ConfigKeys;
import util.PrefsHelper;
import util.CommonUtils;

public class ContactMineActivity extends BaseActivity {
    public TextView nameText;
    public TextView accountText;
    public RadiusImageView headImage;
    public LinearLayout infoLayout;
    public TextView loginText;
    public LinearLayout signOutLayout;
    public View redDot;
    public TextView versionText;
    /**
     * Kept in a field so that onResume and onDestroy can dismiss the dialog after the user returns
     * from the system settings page.
     */
    public NotifyPermissionDialog settingsDialog;
    /**
     * 服务器的更新版本信息
     */
    public ContactUpdateBean updateBean;

    public final View.OnClickListener notifyListener = v -> onNotifyClick(v);
    public final View.OnClickListener backListener = v -> onBackClick(v);
    public final View.OnClickListener userListener = v -> onUserClick(v);
    public final View.OnClickListener termsListener = v -> onTermsClick(v);
    public final View.OnClickListener privacyListener = v -> onPrivacyClick(v);
    public final View.OnClickListener versionListener = v -> onVersionClick(v);
    public CheckBox notifyCheckBox;
    public final View.OnClickListener writeOffListener = v -> onWriteOffClick(v);
    public final View.OnClickListener signOutListener = v -> onSignOutClick(v);


    //通知
    private void onNotifyClick(View v) {
        //显示设置对话框
        settingsDialog = new NotifyPermissionDialog(this);
        settingsDialog.findViewById(R.id.tv_add_settings)
                .setOnClickListener(this::onSettingsClick);
        settingsDialog.show();
    }

    private void onSettingsClick(View v) {
        openNotificationSettings();
    }

    //返回键
    private void onBackClick(View v) {
        onBackPressed();
    }

    //个人信息
    private void onUserClick(View v) {
        // A visitor session counts as logged out here, the same rule used by sign-out and
        // initViews, so visitors are sent to the login screen.
        if (Contact.getAppUser().login() && !Contact.getAppUser().isVisitor) {
            ToastUtils.showToast(this, getString(R.string.add_has_logged));
        } else {
            //跳转登录
            Intent intent = new Intent(this, ContactLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    //条款
    private void onTermsClick(View v) {
        CommonUtils.intentWeb(this, "file:///android_asset/privacy/terms.html", getString(R.string.add_terms_of_service));
    }

    //隐私
    private void onPrivacyClick(View v) {
        //oppo渠道使用单独的隐私政策页面
        String channelName = AppUtils.getChannelName(this);
        // The isEmpty check sends a null or empty channel name to the default page, and only the
        // exact lowercase "oppo" selects the separate policy file.
        if (!TextUtils.isEmpty(channelName) && ("oppo".equals(channelName) )) {
            CommonUtils.intentWeb(this, "file:///android_asset/privacy/address_helper.html", getString(R.string.add_privacy_policy));
        } else {
            CommonUtils.intentWeb(this, "file:///android_asset/privacy/address.html", getString(R.string.add_privacy_policy));
        }
    }

    //版本
    public final void onVersionClick(View v) {
        // updateBean stays null until the checkUpdate request succeeds, so a tap before that or
        // after a failure shows the current-version toast. For example, a server code of 12
        // against an installed 11 opens the update dialog, while 11 against 11 shows the toast.
        if (updateBean != null) {
            if (updateBean.code > AppUtils.getAppVersionCode(this)) {
                UpdateDialog.show(this, updateBean);
            } else {
                ToastUtils.showToast(this, getString(R.string.add_mine_current_version_hint));
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.add_mine_current_version_hint));
        }
    }

    //注销
    public final void onWriteOffClick(View v) {
        // The write-off screen runs its own confirmation flow, and this screen also receives its
        // completion message 1003, which switches the view to logged out.
        startActivity(new Intent(this, ContactWriteOffActivity.class));
    }

    //退出
    private void onSignOutClick(View v) {
        //登录
        if (Contact.getAppUser().login() && !Contact.getAppUser().isVisitor) {
            // The dialog goes into the inherited loadingDialog field so that the 1002 branch of
            // onEventBus can close it when sign-out completes.
            loadingDialog = LoadingDialog.show(this, getString(R.string.add_signing_out));
            new SignOutThread(this).start();
        } else {
            ToastUtils.showToast(this, getString(R.string.add_not_logged_in));
        }
    }

    private void openNotificationSettings() {
        // Writes false under FIRST_NOTIFY_ACCESS in the app config before either settings page
        // opens, whichever branch runs.
        PrefsHelper.putBoolean(Contact.getConfig(), ConfigKeys.FIRST_NOTIFY_ACCESS, false);
        // On API 26 and above this opens the app's notification page, passing the package both as
        // EXTRA_APP_PACKAGE and as the app_package/app_uid extras. Below that, it falls back to
        // the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //打开应用通知设置
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        } else {
            //打开应用详情设置
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    @Override
    public void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_add_mine);
        initViews();
        // checkUpdate runs after initViews because its callback writes to redDot and versionText,
        // which initViews assigns.
        checkUpdate();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
        }
        // Pairs with the register call in initViews. Without it, EventBus would keep a reference
        // to the destroyed activity and keep delivering messages to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN mode delivers messages on the UI thread, so the view changes below do not depend on
     * which thread posted the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message m) {
        // 1001 shows the logged-in view. 1002 ends a sign-out, so it also closes the loading
        // dialog and shows a toast. 1003 only switches the view, because the write-off screen
        // closes its own dialog. Any other code is ignored.
        switch (m.what) {
            case 1001:
                showLoggedIn();
                break;
            case 1002:
                showLoggedOut();
                //关闭加载对话框
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                //显示退出成功
                ToastUtils.showToast(this, getString(R.string.add_has_sign_out));
                break;
            case 1003:
                showLoggedOut();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission can change while the user is in system settings, so the checkbox is
        // refreshed on every resume rather than only in initViews.
        notifyCheckBox.setChecked(NotifyUtils.isNotifyEnabled(this));
        if (settingsDialog != null) {
            settingsDialog.dismiss();
        }
    }

    /**
     * Resets the header to the launcher icon and empty texts, so no earlier user's details remain
     * visible after sign-out or write-off.
     */
    public final void showLoggedOut() {
        loginText.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.GONE);
        signOutLayout.setVisibility(View.GONE);
        headImage.setImageResource(R.mipmap.icon_launcher);
        nameText.setText("");
        accountText.setText("");
    }

    public final void showLoggedIn() {
        loginText.setVisibility(View.GONE);
        infoLayout.setVisibility(View.VISIBLE);
        signOutLayout.setVisibility(View.VISIBLE);
        AppUser user = Contact.getAppUser();
        // An empty name returns after the visibility changes, leaving the head image and both
        // texts as they were before the call.
        if (TextUtils.isEmpty(user.name)) return;
        // If the head image fails to load, Glide shows the launcher icon in its place.
        Glide.with(this)
                .load(user.head)
                .error(R.mipmap.icon_launcher)
                .into(headImage);
        nameText.setText(user.name);
        accountText.setText(user.phone);
    }

    public final void initViews() {
        // initViews must run only once per instance, because EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        TextView title_name = findViewById(R.id.title_add_name);
        title_name.setText(getString(R.string.add_index_mine));
        findViewById(R.id.img_add_back).setOnClickListener(backListener);
        findViewById(R.id.layout_add_user).setOnClickListener(userListener);
        headImage = findViewById(R.id.user_add_head);
        infoLayout = findViewById(R.id.layout_add_info);
        nameText = findViewById(R.id.tv_add_user_name);
        accountText = findViewById(R.id.tv_add_account);
        loginText = findViewById(R.id.tv_add_login);
        signOutLayout = findViewById(R.id.layout_add_out);
        //登录（显示个人信息）
        if (Contact.getAppUser().login() && !Contact.getAppUser().isVisitor) {
            loginText.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
            signOutLayout.setVisibility(View.VISIBLE);
            showLoggedIn();
        } else {
            loginText.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.GONE);
            signOutLayout.setVisibility(View.GONE);
        }
        findViewById(R.id.layout_add_terms_of_service).setOnClickListener(termsListener);//服务条款
        findViewById(R.id.layout_add_privacy_policy).setOnClickListener(privacyListener);//隐私条款
        findViewById(R.id.layout_add_version).setOnClickListener(versionListener);
        findViewById(R.id.layout_add_notify).setOnClickListener(notifyListener);
        notifyCheckBox = findViewById(R.id.cb_add_notify);
        notifyCheckBox.setChecked(NotifyUtils.isNotifyEnabled(this));
        findViewById(R.id.tv_add_write_off).setOnClickListener(writeOffListener);//注销
        findViewById(R.id.tv_add_sign_out).setOnClickListener(signOutListener);//退出
        redDot = findViewById(R.id.v_add_red_dot);
        versionText = findViewById(R.id.tv_add_version);
        TextView textView = findViewById(R.id.tv_add_versions);
        textView.setText(AppUtils.getAppVersionName(this, this.getPackageName()));
    }


    /**
     * 检查更新
     */
    private void checkUpdate() {
        AppInfoApi.getAppInfo(new ApiCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                Gson gson = new Gson();
                // The whole response object is parsed into ContactUpdateBean, and the result is
                // stored where onVersionClick reads it later.
                ContactMineActivity.this.updateBean = gson.fromJson(obj.toString(), ContactUpdateBean.class);
                if (updateBean != null && !TextUtils.isEmpty(String.valueOf(updateBean.code))) {
                    // If the server code is higher than the installed one, for example 12 against
                    // 11, the red dot and upgrade text are shown. An equal or lower code hides the
                    // dot and shows the newest-version text.
                    if (updateBean.code > AppUtils.getAppVersionCode(ContactMineActivity.this)) {
                        redDot.setVisibility(View.VISIBLE);
                        versionText.setText(getString(R.string.add_tv_version_upgrade));
                    } else {
                        redDot.setVisibility(View.GONE);
                        versionText.setText(getString(R.string.add_tv_version_newest));
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
