/*
 * Runs the home screen: a grid of feature tiles built from AppInfoUtils.homeNames and homeIcons,
 * with clicks dispatched by tile label to backup, location lookup, intro, agreement, privacy,
 * about and logout actions. initLayout loads the saved agreement texts and AddressEntity from
 * ObjectSaveUtils, falling back to an empty AddressEntity, and clears AppInfoUtils.updatePending.
 * It then builds the grid and offers the update dialog when the stored version code is above the
 * installed one. The back key needs two presses within 2 seconds; the second calls
 * ToolApplication.exitApp.
 */
package com.garnevel.address.modules.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.garnevel.address.R;
import com.garnevel.address.ToolApplication;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.bean.AgreementEntity;
import com.garnevel.address.common.entity.HomeEntity;
import com.garnevel.address.common.utils.AppInfoUtils;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.common.view.MyGridView;
import com.garnevel.address.publics.view.ToastUtils;
import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.ui.adapter.HomeAdapter;
import com.garnevel.address.ui.backup.BackupActivity;
import com.garnevel.address.ui.info.IntroActivity;
import com.garnevel.address.ui.info.PolicyActivity;
import com.garnevel.address.ui.location.LocationActivity;
import com.garnevel.address.ui.login.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {
    /**
     * Static, so the window is shared by every HomeActivity instance; handleBackPress sets it and
     * message 1000 clears it.
     */
    private static boolean exitPending;
    private MyGridView gridView;
    /**
     * One field reused for every launch; each branch overwrites it before calling startActivity.
     */
    private Intent intent;
    private ArrayList<HomeEntity> items;
    /**
     * Non-null after initLayout; passed both to HomeAdapter and to AboutActivity.
     */
    private AddressEntity address = null;
    private AgreementEntity agreement;
    // Closes the double-back-press window after the delay
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Only code 1000 counts, the same code handleBackPress sends.
            if (message.what == 1000) {
                HomeActivity.exitPending = false;
            }
        }
    };

    /**
     * A first press at 0 s sets the flag, shows the toast and schedules message 1000 for 2000 ms
     * later. A press at 1.5 s finds the flag set and exits, while a press at 3 s finds it cleared
     * and starts a new window.
     */
    private void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            ToastUtils.show(this, "再按一次退出程序");
            handler.sendEmptyMessageDelayed(1000, 2000);
            return;
        }
        ((ToolApplication) getApplication()).exitApp();
    }

    private void loadItems() {
        // Rebuilt from scratch on each call, so entries never duplicate.
        items = new ArrayList<>();
        // Bounded by homeNames.length but also reads homeIcons, so that array must be at least as
        // long.
        for (int index = 0; index < AppInfoUtils.homeNames.length; index++) {
            items.add(new HomeEntity(AppInfoUtils.homeNames[index], AppInfoUtils.homeIcons[index]));
        }
    }

    /**
     * Needs gridView from initViews and address from initLayout, so it runs after both.
     */
    private void setupGrid() {
        loadItems();
        HomeAdapter homeAdapter = new HomeAdapter(this, items, address);
        gridView.setAdapter(homeAdapter);
        // The listener forwards the adapter position, which indexes items directly.
        homeAdapter.setOnItemClickListener((view, i) -> onItemClick(view, i));
    }

    private void onItemClick(View view, int index) {
        // Labels are compared with fixed strings, so a homeNames entry that differs from them in
        // any character makes its tile do nothing.
        String label = items.get(index).getHomename();
        if ("导入导出".equals(label)) {
            intent = new Intent(this, BackupActivity.class);
            startActivity(intent);
        } else if ("归属地查询".equals(label)) {
            intent = new Intent(this, LocationActivity.class);
            startActivity(intent);
        } else if ("软件介绍".equals(label)) {
            intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
        } else if ("用户协议".equals(label)) {
            String policy;
            if (this.agreement == null || TextUtils.isEmpty(this.agreement.getUser())) {
                intent = new Intent(this, AgentWebActivity.class);
                intent.putExtra("url", "http://docs.example/nd.jsp?id=21#_np=2_333");
                intent.putExtra("titleName", getString(R.string.user_agreement));
                startActivity(intent);
                return;
            }
            // Every "APP" gets the app_name string placed in front of it, as in AboutActivity.
            policy = this.agreement.getUser().replace("APP", getString(cn.smssdk.R.string.app_name) + "APP");
            intent = new Intent(this, PolicyActivity.class);
            intent.putExtra("type", getString(R.string.user_agreement));
            intent.putExtra("protocol", policy);
            startActivity(intent);
        } else if ("隐私政策".equals(label)) {
            if (this.agreement == null || TextUtils.isEmpty(this.agreement.getPolicy())) {
                intent = new Intent(this, AgentWebActivity.class);
                intent.putExtra("url", "http://docs.example/nd.jsp?id=18#_np=2_333");
                intent.putExtra("titleName", getString(R.string.privacy_policy));
                startActivity(intent);
                return;
            }
            String policy = this.agreement.getPolicy().replace("APP", getString(cn.smssdk.R.string.app_name) + "APP");
            intent = new Intent(this, PolicyActivity.class);
            intent.putExtra("type", getString(R.string.privacy_policy));
            intent.putExtra("protocol", policy);
            startActivity(intent);
        } else if ("关于我们".equals(label)) {
            intent = new Intent(this, AboutActivity.class);
            Bundle bundle = new Bundle();
            // Sends the same address the grid uses, so AboutActivity's update check sees the same
            // code.
            bundle.putSerializable("AddressEntity", address);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("账号注销".equals(label)) {
            // Acts only when the value stored under that key equals the fixed literal. It then
            // overwrites the value, reports the sign-off to analytics, opens LoginActivity and
            // finishes this screen; any other value shows a toast instead.
            if (TextUtils.equals("成功", (String) SpUtil.getParam("失败", ""))) {
                SpUtil.setParam("失败", "失败");
                com.umeng.analytics.MobclickAgent.onProfileSignOff();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                return;
            }
            ToastUtils.show(this, "您暂未登录");
        }
    }

    private void initViews() {
        ((TextView) findViewById(R.id.base_toolbar_text)).setText("首页");
        gridView = findViewById(R.id.mgv_home);
    }

    public void checkUpdate() {
        // Same rule as AboutActivity.checkUpdate: any update value other than "0", null included,
        // shows the dialog.
        if (!"0".equals(address.getUpdate())) {
            AppInfoUtils.showUpdateDialog(this, address);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key but BACK goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        handleBackPress();
        // Returning without calling super keeps the default back handling, which would finish the
        // activity, from running.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_home);
        // Clears any SMSSDK event handlers registered before this screen opened.
        SMSSDK.unregisterAllEventHandler();
        // Same key AboutActivity reads; null when nothing was saved, which both agreement tiles
        // handle.
        agreement = (AgreementEntity) ObjectSaveUtils.getObject(this, "address");
        address = (AddressEntity) ObjectSaveUtils.getObject(this, "AddressEntity");
        if (address == null) {
            address = new AddressEntity();
        }
        // Cleared on each creation; AboutActivity sets it after requesting the update dialog.
        AppInfoUtils.updatePending = false;
        initViews();
        setupGrid();
        // Same comparison as AboutActivity's red dot, so the dialog is offered at startup whenever
        // the stored code is newer.
        if (AppInfoUtils.getAppVersionCode(this) < address.getCode()) {
            checkUpdate();
        }
    }
}
