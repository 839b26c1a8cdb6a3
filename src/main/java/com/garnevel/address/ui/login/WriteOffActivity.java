/*
 * Lets a signed-in user delete their account after confirming. Both entry points open a
 * non-cancelable ConfirmDialog through showConfirmDialog; the reminder's confirm only closes it,
 * while the write-off confirm checks the login, shows a loading dialog and starts LogoutThread.
 * The activity stays registered on EventBus from init until onDestroy, and when the 1003 message
 * arrives on the main thread it opens WriteOffResultActivity and finishes.
 */
package com.garnevel.address.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.Contact;
import com.garnevel.address.R;
import com.garnevel.address.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dialog.ConfirmDialog;
import dialog.LoadingDialog;

import org.greenrobot.eventbus.ThreadMode;

import com.garnevel.address.publics.view.ToastUtils;

public class WriteOffActivity extends BaseActivity {
    public ConfirmDialog confirmDialog;


    private void onBackClick(View v) {
        onBackPressed();
    }


    private void onRemindClick(View v) {
        // 注销提醒
        showConfirmDialog(getString(R.string.write_off_remind), getString(R.string.write_off_reminds), getString(R.string.clear_cut));
        // Must follow showConfirmDialog, which replaces confirmDialog; overriding the confirm
        // button here means the reminder never reaches the logout branch of onDialogButtonClick.
        confirmDialog.findViewById(R.id.btn_confirm).setOnClickListener(button -> confirmDialog.dismiss());
    }


    private void onWriteOffClick(View v) {
        showConfirmDialog(getString(R.string.write_off_title), getString(R.string.log_out_dialog_info), getString(R.string.log_out_confirm));

    }


    private void init() {
        EventBus.getDefault().register(this);

        ((TextView) findViewById(R.id.title_name)).setText(getString(R.string.write_off_title));
        findViewById(R.id.img_back).setOnClickListener(backListener);
        findViewById(R.id.tv_remind).setOnClickListener(remindListener);
        findViewById(R.id.tv_write_off).setOnClickListener(writeOffListener);
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_write_off);
        init();
    }

    public final View.OnClickListener backListener = v -> {
        onBackClick(v);
    };
    public final View.OnClickListener remindListener = v -> {
        onRemindClick(v);
    };
    public final View.OnClickListener writeOffListener = v -> {
        onWriteOffClick(v);
    };

    /**
     * Shared click target for both dialog buttons; confirm always closes the dialog first, then
     * stops with a toast when no real user is signed in.
     */
    public final void onDialogButtonClick(View view) {
        // 关闭弹窗
        if (view.getId() == R.id.btn_cancel) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        }
        // 确认 进行注销
        else if (view.getId() == R.id.btn_confirm) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            // Visitors and signed-out users are turned away before any loading dialog or thread
            // starts.
            if (!Contact.getAppUser().login() || Contact.getAppUser().isVisitor) {
                // 未登录
                ToastUtils.showToast(this, getString(R.string.not_logged_in));
                return;
            }

            loadingDialog = LoadingDialog.show(this, getString(R.string.writing_off));//显示
            // The thread posts 1003 when done, which onEventBus handles.
            LogoutThread thread = new LogoutThread(this);
            thread.start();
        }


    }

    /**
     * Each call builds a new dialog that ignores back presses and outside taps, so it closes only
     * through its buttons.
     */
    public final void showConfirmDialog(String title, String message, String text) {
        confirmDialog = new ConfirmDialog(this, title, message, text, this::onDialogButtonClick);
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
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
    public void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity; the unregister
        // matches the register in init.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message message) {
        // Only the 1003 logout message is acted on; others are ignored.
        if (message.what == 1003) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // 成功注销
            Intent intent = new Intent();
            intent.setClass(this, WriteOffResultActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
