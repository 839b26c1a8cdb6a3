/*
 * Lets a user sign out from a settings screen. init wires the back button, the privacy link and
 * the sign-out button to onClick, which opens a non-cancelable CommonDialog through showDialog.
 * The dialog's buttons go to handleDialogClick, where the right button overwrites the stored login
 * values, ends the analytics profile and moves on to LogOutResultActivity. A single dialog field
 * is shared by both dialogs and is dismissed in onDestroy.
 */
package com.garnevel.address.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.ad.BannerAdHelper;
import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.publics.utils.CommonDialog;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.publics.utils.TxtReader;
import com.garnevel.address.publics.view.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class LogOutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the last dialog built by showDialog; handleDialogClick dismisses it and onDestroy
     * dismisses it if it is still set.
     */
    private CommonDialog dialog;

    private void handleDialogClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_dialog_left) {
            dialog.dismiss();
        } else if (id == R.id.btn_dialog_right) {
            dialog.dismiss();
            // Sign-out goes ahead only when the value stored under key "失败" equals "成功". Any other
            // value, including the empty-string default, shows a toast and leaves the stored
            // values as they are.
            if (TextUtils.equals("成功", (String) SpUtil.getParam("失败", ""))) {
                SpUtil.setParam("失败", "失败");
                SpUtil.putString(LogOutActivity.this, "no", "no");
                SpUtil.putString(LogOutActivity.this, "no", "no");
                SpUtil.setParam("", "");
                MobclickAgent.onProfileSignOff();
                startActivity(new Intent(this, LogOutResultActivity.class));
                finish();
            } else {
                ToastUtils.showToast(LogOutActivity.this, "您暂未登录");
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void showDialog(String title, String msg, String btnName) {
        // Every dialog shares handleDialogClick whatever its button text, so the button id alone
        // decides what happens, not what the dialog was opened for.
        dialog = new CommonDialog(this, title, msg, btnName, view -> {
            handleDialogClick(view);
        });
        // With both cancel paths turned off, the dialog closes only through its buttons or
        // onDestroy.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 初始化操作
     */
    private void init() {
        BannerAdHelper.showBanner(this, findViewById(R.id.fl_logout_banner));
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.log_out_setup));
        LinearLayout btnBack = findViewById(R.id.ll_back);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        findViewById(R.id.tv_logout_privacy_policy).setOnClickListener(this);
        findViewById(R.id.tv_logout_now).setOnClickListener(this);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_logout);
        init();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.tv_logout_privacy_policy) {
            if (id == R.id.tv_logout_now) {
                showDialog(getString(R.string.log_out_setup), getString(R.string.log_out_notice), getString(R.string.yes_logout_now));
            }else if(id == R.id.ll_back){
                finish();
            }
        } else {
            // The collection-list text is read in full from a raw resource on the main thread
            // before the dialog is shown.
            String content = TxtReader.getString(getResources().openRawResource(R.raw.personal_info_collect));
            showDialog(getString(R.string.personal_information_collection_list), content, getString(R.string.i_know));
        }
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

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the window it is attached to.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
