/*
 * Hosts the main menu leading to the backup, uninstall, description and account screens, and
 * starts background work on creation. initLayout sets the layout, prepares the HTTP client and
 * window, wires the menu, fires user requests and an update check, and may show a
 * notification-permission dialog. The update callback touches the red dot, so init must find that
 * view before checkUpdate runs. The dialog is kept in notifyDialog and closed from onRestart once
 * notifications are enabled, or from onDestroy; back presses use lastBackTime for a double-press
 * exit.
 */
package com.garnevel.address.ui.index;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;


import com.garnevel.address.Contact;
import com.garnevel.address.R;
import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.bean.UpdateEntity;
import com.garnevel.address.publics.service.ServiceHelper;
import com.garnevel.address.ui.describe.DescribeActivity;
import com.garnevel.address.ui.backup.BackupActivity;
import com.garnevel.address.ui.login.LoginActivity;
import com.garnevel.address.ui.mine.MineActivity;
import com.garnevel.address.ui.unload.UninstallActivity;
import com.google.gson.Gson;

import api.AppInfoApi;
import api.UserApi;

import dialog.NotifyPermissionDialog;
import com.garnevel.address.publics.utils.UpdateDialog;

import notify.NotifyUtils;

import callback.ApiCallback;

import util.ConfigKeys;
import utils.AppUtils;
import util.PrefsHelper;

import com.garnevel.address.publics.view.ToastUtils;

import compat.LayoutUtils;

import org.json.JSONObject;

public class IndexActivity extends BaseActivity {
    public View redDot;
    /**
     * Time of the last counted back press in milliseconds; 0 until the first press, so that press
     * always shows the tip.
     */
    public long lastBackTime;
    public NotifyPermissionDialog notifyDialog;
    public final View.OnClickListener exportClickListener = this::openExport;
    public final View.OnClickListener unloadClickListener = this::openUnload;
    public final View.OnClickListener describeClickListener = this::openDescribe;
    public final View.OnClickListener mineClickListener = this::openMine;

    private void init() {
        // On Android 8.0 and later, notifications need a channel; creating one again with the same
        // id keeps the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//适配8.0通道
            String channelName = getString(R.string.app_name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Channel id "Helper".
            NotificationChannel notificationChannel = new NotificationChannel("Helper", channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        findViewById(R.id.layout_export).setOnClickListener(exportClickListener);
        findViewById(R.id.layout_unload).setOnClickListener(unloadClickListener);
        findViewById(R.id.layout_describe).setOnClickListener(describeClickListener);
        findViewById(R.id.layout_mine).setOnClickListener(mineClickListener);
        // Hidden until checkUpdate finds a newer version code.
        redDot = findViewById(R.id.view_red_dot);
        redDot.setVisibility(View.GONE);
        try {
            ServiceHelper.asynchronousStartService();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void openExport(View v) {
        startActivity(new Intent(this, BackupActivity.class));
    }

    private void openUnload(View v) {
        // Users who are not logged in, or are logged in as visitors, go to login instead of the
        // uninstall screen.
        if (!Contact.getAppUser().login() || Contact.getAppUser().isVisitor) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, UninstallActivity.class));
        }
    }

    private void openDescribe(View v) {
        startActivity(new Intent(this, DescribeActivity.class));
    }

    private void openMine(View v) {
        startActivity(new Intent(this, MineActivity.class));
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_index);
        Contact.initOkHttpClient();
        setupWindow();
        init();
        UserApi.requestPayState();
        UserApi.requestInfo();
        checkUpdate();
        // Example: flag unset (default true) with notifications off shows the dialog; with
        // notifications on, the flag is cleared instead. The flag is otherwise cleared only in
        // openNotifySettings, so a user who never taps settings sees the dialog on each launch
        // while notifications stay off.
        if (Contact.getConfig().getBoolean(ConfigKeys.FIRST_NOTIFY_ACCESS, true) && !NotifyUtils.isNotifyEnabled(this)) {
            showNotifyDialog();
        } else {
            PrefsHelper.putBoolean(Contact.getConfig(), ConfigKeys.FIRST_NOTIFY_ACCESS, false);
        }
    }

    @Override
    public void onDestroy() {
        if (notifyDialog != null && notifyDialog.isShowing()) {
            notifyDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two presses within 2000 ms send the task to the background instead of finishing.
        // Example: a press at t=10000 with lastBackTime 0 shows the tip; a press at 11500 (gap
        // 1500) moves back; a press at 13000 instead (gap 3000) shows the tip again and resets the
        // time.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long now = System.currentTimeMillis();
            if ((now - lastBackTime) > 2000) {
                lastBackTime = now;
                ToastUtils.showToast(this, getString(R.string.exit_tip));
            } else {
                moveTaskToBack(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs when the user returns, such as from notification settings. The dialog closes only
        // if notifications are now on; otherwise it stays, since it cannot be cancelled.
        if (NotifyUtils.isNotifyEnabled(this)) {
            if (notifyDialog != null && notifyDialog.isShowing()) {
                notifyDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void onSettingsClick(View v) {
        openNotifySettings();
    }

    public final void showNotifyDialog() {
        notifyDialog = new NotifyPermissionDialog(this);
        notifyDialog.findViewById(R.id.tv_settings).setOnClickListener(this::onSettingsClick);
        // Cancel and outside touch are disabled, leaving the dialog's own views, such as the
        // settings button wired above, to act on it.
        notifyDialog.setCancelable(false);
        notifyDialog.setCanceledOnTouchOutside(false);
        notifyDialog.show();
    }

    public final void openNotifySettings() {
        // Clearing the flag first means initLayout will not show the dialog on later launches,
        // whatever the user changes in settings.
        PrefsHelper.putBoolean(Contact.getConfig(), ConfigKeys.FIRST_NOTIFY_ACCESS, false);
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later open the app's notification page, setting the plain
            // app_package and app_uid extras as well as EXTRA_APP_PACKAGE; older versions open the
            // app details page through a package: URI.
            intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        } else {
            intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    public final void checkUpdate() {
        AppInfoApi.getAppInfo(new ApiCallback() {
            // Failures are ignored, leaving the red dot hidden as init set it.
            @Override
            public void onFailure(String desc) {
            }

            @Override
            public void onSuccess(JSONObject object) {
                UpdateEntity updateEntity = new Gson().fromJson(object.toString(), UpdateEntity.class);
                // Compares the server's version code with the installed one. Example: server code
                // 12 against installed 10 shows the dot and the update dialog; a server code of 10
                // or lower hides the dot.
                if (updateEntity != null && !TextUtils.isEmpty(String.valueOf(updateEntity.code)) && updateEntity.code > AppUtils.getAppVersionCode(IndexActivity.this)) {
                    redDot.setVisibility(View.VISIBLE);
                    UpdateDialog.show(IndexActivity.this, updateEntity);
                } else {
                    redDot.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void setupWindow() {
        Window window = getWindow();
        // Clears translucent status so the color set below is used. On 6.0 and later, the
        // light-status-bar flag gives dark icons, and the layout flags let content extend under
        // the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On 9.0 and later, content may extend into a display cutout along the short edges.
            LayoutUtils.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        window.setAttributes(lp);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect; the
        // transparent color then shows the content behind the bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
