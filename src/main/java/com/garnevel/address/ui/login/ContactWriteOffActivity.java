package com.garnevel.address.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.Contact;
import com.garnevel.address.R;
import com.garnevel.address.base.BaseActivity;

import dialog.ConfirmDialog;
import dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.garnevel.address.publics.view.ToastUtils;

/**
 * Write-off confirmation screen. It registers for EventBus in init and unregisters in onDestroy,
 * so it must always be opened through initLayout.
 */
public class ContactWriteOffActivity extends BaseActivity {
    public ConfirmDialog confirmDialog;//确认对话框

    public final View.OnClickListener backListener = v -> onBackClick(v);
    public final View.OnClickListener remindListener = v -> onRemindClick(v);
    public final View.OnClickListener writeOffListener = v -> onWriteOffClick(v);

    private void init() {
        EventBus.getDefault().register(this);
        TextView title_name = findViewById(R.id.title_add_name);
        title_name.setText(getString(R.string.add_write_off_title));
        findViewById(R.id.img_add_back).setOnClickListener(backListener);//返回键
        findViewById(R.id.tv_add_remind).setOnClickListener(remindListener);
        findViewById(R.id.tv_add_write_off).setOnClickListener(writeOffListener);
    }

    //返回键
    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * The reminder dialog's confirm button only acknowledges it: it closes the dialog, and only
     * the write-off dialog's confirm starts the write-off.
     */
    private void onRemindClick(View view) {
        String title = getString(R.string.add_write_off_remind);
        String s = getString(R.string.add_write_off_reminds);
        String confirm = getString(R.string.add_clear_cut);
        showConfirmDialog(title, s, confirm);
        confirmDialog.findViewById(R.id.btn_add_confirm).setOnClickListener(button -> confirmDialog.dismiss());
    }

    //注销
    private void onWriteOffClick(View view) {
        String title = getString(R.string.add_write_off_title);
        String s = getString(R.string.add_log_out_dialog_info);
        String confirm = getString(R.string.add_log_out_confirm);
        showConfirmDialog(title, s, confirm);
    }

    @Override
    public void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_add_write_off);
        init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Dismissed before the activity goes away so the dialog window does not outlive it.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN mode delivers on the UI thread even though LogoutThread posts from its own thread, so
     * the dialog and activity calls here run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message msg) {
        // 1003 is the write-off completion code posted by LogoutThread; other codes are ignored
        // here.
        if (msg.what == 1003) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Intent i = new Intent();
            i.setClass(this, ContactWriteOffResultActivity.class);
            startActivity(i);
            // Finishing takes this screen off the back stack, so back from the result screen goes
            // past it.
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both buttons dismiss the dialog first. Only confirm, and only for a logged-in non-visitor
     * user, starts the worker; otherwise a toast is shown.
     */
    public final void onConfirmClick(View view) {
        if (view.getId() == R.id.btn_add_cancel) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        } else if (view.getId() == R.id.btn_add_confirm) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            //登录
            if (Contact.getAppUser().login() && !Contact.getAppUser().isVisitor) {
                loadingDialog = LoadingDialog.show(this, getString(R.string.add_writing_off));
                new LogoutThread(this).start();
            } else {
                ToastUtils.showToast(this, getString(R.string.add_not_logged_in));
            }
        }
    }


    //显示确认对话框
    public final void showConfirmDialog(String title, String message, String confirm) {
        // Each call replaces the field, so onDestroy dismisses only the latest dialog. It is not
        // cancelable, so the user must press one of its two buttons.
        confirmDialog = new ConfirmDialog(this, title, message, confirm, v -> onConfirmClick(v));
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

}
