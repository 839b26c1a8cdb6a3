/*
 * Confirms a finished sign-out and sends the user back to login. The on-screen back button and the
 * hardware back key both go through backToLogin, which opens LoginActivity, posts an EventBus
 * Message and finishes this screen.
 */
package com.garnevel.address.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.ad.BannerAdHelper;
import com.garnevel.address.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class LogOutResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 跳转至登录界面
     */
    private void backToLogin() {
        startActivity(new Intent(LogOutResultActivity.this, LoginActivity.class));
        // Posts a Message whose what is 6000 on the default EventBus, so any subscriber registered
        // for Message receives it. Message.obtain takes an instance from Android's message pool.
        Message message = Message.obtain();
        message.what = 6000;
        EventBus.getDefault().post(message);
        finish();
    }

    /**
     * 初始化操作
     */
    private void init() {
        // The banner goes into the fl_logout_result_banner frame before the title and back button
        // are set up.
        BannerAdHelper.showBanner(this, findViewById(R.id.fl_logout_result_banner));
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.log_out_setup));
        LinearLayout btnBack = findViewById(R.id.ll_back);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_logout_result);
        init();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            backToLogin();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToLogin();
            // Returning false without calling super keeps the default back handling from starting,
            // so backToLogin alone closes the screen.
            return false;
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

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
