/*
 * Gates app entry behind a privacy-policy dialog. initLayout enters at once if the stored flag
 * shows a prior agreement; otherwise it shows a dialog that cannot be closed by cancel or an
 * outside touch. Dialog clicks arrive in onPolicyClick, which can store agreement and enter, end
 * the process, or open bundled policy pages. Entering runs initAndEnter for one-time analytics
 * setup, then openIndex starts IndexActivity and finishes this screen.
 */
package com.garnevel.address.ui.begin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garnevel.address.Contact;
import com.garnevel.address.R;
import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.ui.index.IndexActivity;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import dialog.PrivacyPolicyDialog;

import util.PrefsHelper;
import util.CommonUtils;

import com.garnevel.address.publics.view.ToastUtils;

public class BeginActivity extends BaseActivity {
    public PrivacyPolicyDialog dialog;

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_begin);
        // "is_agree_policy" stays true until the user has agreed
        if (!Contact.getConfig().getBoolean("is_agree_policy", true)) {
            initAndEnter();
        } else {
            dialog = new PrivacyPolicyDialog(this, this::onPolicyClick);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Nulling the field makes repeat calls harmless, since openIndex, onPolicyClick and onDestroy
     * may each call this.
     */
    public final void dismissDialog () {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final void openIndex () {
        Intent intent = new Intent();
        intent.setClass(this, IndexActivity.class);
        startActivity(intent);
        dismissDialog();
        finish();
    }

    public final void initAndEnter() {
        // The flag is written false before setup, so the analytics block runs only while the
        // preference is still absent; the policy grant below is reported on every entry.
        if (Contact.getConfig().getBoolean("first_time_launch", true)) {
            PrefsHelper.putBoolean(Contact.getConfig(), "first_time_launch", false);
            //初始化SDK
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setCatchUncaughtExceptions(false);
            UMConfigure.setLogEnabled(true);
            UMConfigure.setEncryptEnabled(false);
        }
        MobSDK.submitPolicyGrantResult(true);
        openIndex();
    }

    public final void onPolicyClick(Boolean isAgree, View view) {
        if (view.getId() == R.id.tv_agree) {
            // Agreeing stores false under is_agree_policy so later launches skip the dialog.
            // Contact.initOkHttpClient still runs after initAndEnter, because finish() inside
            // openIndex does not stop this method.
            if (isAgree) {
                dismissDialog();
                PrefsHelper.putBoolean(Contact.getConfig(), "is_agree_policy", false);
                initAndEnter();
                Contact.initOkHttpClient();
            } else {
                ToastUtils.showToast(this, getString(R.string.first_install_agree));
            }
        } else if (view.getId() == R.id.tv_exit) {
            dismissDialog();
            finish();
            // Ends the whole process after finishing, rather than only closing this screen.
            System.exit(0);
        } else if (view.getId() == R.id.tv_agreement) {
            CommonUtils.intentWeb(this, "file:///android_asset/privacy/terms.html", getString(R.string.terms_of_service));
        } else if (view.getId() == R.id.tv_policy) {
            CommonUtils.intentWeb(this, "file:///android_asset/privacy/address.html", getString(R.string.privacy_policy));
        }
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back-key press returns false without reaching super, so the default back
        // handling is skipped on this screen; key repeats and other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
