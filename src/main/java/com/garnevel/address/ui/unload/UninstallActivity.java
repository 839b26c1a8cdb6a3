/*
 * Lists the user-installable apps on the device and opens the system uninstall screen for the one
 * the user taps, asking for an Alipay payment first unless a saved flag or the stored pay state
 * waives it. A background thread scans the installed packages into the shared apps list, then
 * messages the main-thread handler, which sorts the list and refreshes the adapter. Payment flows
 * from the dialog's confirm button to order building and signing, then to a worker thread that
 * calls PayTask. The result returns through the same handler, which triggers the uninstall on
 * success. Returning to the page after an uninstall reloads the list.
 */
package com.garnevel.address.ui.unload;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.garnevel.address.R;
import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.bean.AgreementEntity;
import com.garnevel.address.bean.AppBean;
import com.garnevel.address.pay.PayResult;
import com.garnevel.address.pay.util.OrderUtils;
import com.garnevel.address.publics.utils.AppInfo;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.publics.utils.PayDialog;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.publics.view.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UninstallActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by loadInstalledApps and sorted by the handler; the adapter shows this same list, so
     * a tapped position indexes directly into it.
     */
    private final List<AppBean> apps = new ArrayList<>();

    private AppAdapter adapter;

    //已发起卸载，返回页面时需要刷新列表
    private boolean uninstallStarted = false;

    /**
     * Set on every tap before payment so the uninstall that follows a successful payment targets
     * the app the user tapped.
     */
    private int selectedPosition;

    private PayDialog payDialog;
    //协议
    private AgreementEntity agreement = null;

    /**
     * Read only for its pay state; replaced by an empty entity when nothing is saved, so later
     * calls need no null check.
     */
    private AddressEntity address = null;

    /**
     * Tests the FLAG_SYSTEM bit in the package's application flags.
     */
    private boolean isSystemApp(PackageInfo pi) {
        return (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    private void init() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.previous_2));
        LinearLayout ll_back = findViewById(R.id.ll_back);
        ll_back.setVisibility(View.VISIBLE);
        ll_back.setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives the live apps list and the tap listener; taps come back as
        // onAppClick(view, position).
        adapter = new AppAdapter(this, apps, itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    private final AppAdapter.OnItemClickListener itemClickListener = this::onAppClick;

    private void onAppClick(View view, int position) {
        String paystate = "1";
        if (address != null && !TextUtils.isEmpty(address.getPaystate()))
            paystate = address.getPaystate();
        selectedPosition = position;
        // Payment is skipped when the persisted "no" flag is "yes" (written after a successful
        // payment) or the pay state is "0"; a missing or empty pay state defaults to "1", which
        // shows the pay dialog.
        if (TextUtils.equals("yes", (CharSequence) SpUtil.getParam("no", "")) || "0".equals(paystate)) {
            uninstallApp();
        } else {
            showPayDialog();
        }
    }

    private void onAlertConfirm(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Runs on the worker thread from preparePayment because PayTask.pay blocks until the payment
     * UI finishes; the raw result string is passed to the handler as message 0.
     */
    private void startPay(String orderInfo) {
        PayTask alipay = new PayTask(this);
        String result = alipay.pay(orderInfo, true);
        Message msg = new Message();
        msg.what = 0;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    PayResult result = new PayResult((String) msg.obj);
                    String resultStatus = result.getResultStatus();
                    // Only status "9000" counts as paid; "8000" shows a pending notice, and any
                    // other status shows a failure notice. In neither case does the uninstall
                    // start.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Persisting the flag makes onAppClick skip payment on every later tap.
                        SpUtil.setParam("no", "yes");
                        ToastUtils.show(UninstallActivity.this, "支付成功");
                        uninstallApp();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.show(UninstallActivity.this, "支付结果确认中");
                        } else {
                            ToastUtils.show(UninstallActivity.this, "支付失败");

                        }
                    }
                    break;
                }
                case 3:

                    // Newest install first: an app installed later has a larger firstInstallTime,
                    // so rhs.compareTo(lhs) puts it ahead.
                    Collections.sort(apps, (lhs, rhs) -> {
                        return rhs.getDateInstalled().compareTo(lhs.getDateInstalled()); // 降序排序
                    });
                    // 更新列表 adapter
                    adapter.updateData(apps);
                    hideLoading();
                    break;
                default:
                    break;
            }
        }
    };

    private void onPayDialogConfirm(View view) {
        payDialog.dismiss();
        preparePayment();
    }

    /**
     * Builds the list from scratch on each call and signals completion with message 3; the list is
     * only sorted once the handler gets that message.
     */
    private void loadInstalledApps() {
        if (apps != null) apps.clear();
        PackageManager packageManager = getPackageManager();

        List<PackageInfo> infos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < infos.size(); i++) {
            PackageInfo packageInfo = infos.get(i);
            //过滤系统应用和不可卸载应用
            if (isSystemApp(packageInfo) || AppInfo.isOwnApp(packageInfo.packageName)) {
                continue;
            }
            if (packageInfo.packageName.startsWith("com.android")) {
                continue;

            }
            // Size is the APK file's length; if reading it throws, the app is still listed with
            // size 0.
            long codeSize = 0;
            try {
                codeSize = new File(packageInfo.applicationInfo.sourceDir).length();  //code size
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            AppBean appBean = new AppBean(
                    packageInfo.applicationInfo.loadLabel(getPackageManager()).toString(), packageInfo.packageName,
                    packageInfo.versionName,
                    packageInfo.versionCode, packageInfo.applicationInfo.loadIcon(getPackageManager()),
                    codeSize,packageInfo.firstInstallTime);
            apps.add(appBean);
        }
        // Only the what code matters; the handler never reads the attached empty bundle.
        Message msg = Message.obtain();
        Bundle data = new Bundle();
        msg.what = 3;
        msg.setData(data);
        handler.sendMessage(msg);
    }

    private void showPayDialog() {
        // Confirming closes the dialog and goes straight to preparePayment.
        payDialog = new PayDialog(this, this::onPayDialogConfirm);
        payDialog.setCancelable(false);
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.show();
    }

    /**
     * ACTION_DELETE with a package: URI opens the system confirmation; the actual removal happens
     * outside this activity.
     */
    private void uninstallApp () {
        try {
            if(selectedPosition < 0) {
                ToastUtils.show(this, "系统繁忙，请重新卸载");
                return;
            }
            AppBean app = apps.get(selectedPosition);
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(Uri.parse("package:" + app.getPackageName()));
            startActivity(intent);
            // Set only after the intent starts, so onResume reloads the list only when an
            // uninstall screen was actually opened.
            uninstallStarted = true;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_uninstall);
        // The agreement comes from the key "address" and the pay state from "AddressEntity". Empty
        // defaults keep the amount lookup and pay-state check free of nulls.
        agreement = (AgreementEntity) ObjectSaveUtils.getObject(UninstallActivity.this, "address");
        address = (AddressEntity) ObjectSaveUtils.getObject(UninstallActivity.this, "AddressEntity");
        if (agreement == null) {
            agreement = new AgreementEntity();
        }
        if (address == null) {
            address = new AddressEntity();
        }
        init();
        showLoading("稍等");
        // The package scan runs off the main thread while the loading indicator is shown; the
        // handler hides the indicator after the list is sorted.
        new Thread(this::loadInstalledApps).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // Rescans so that apps removed in the system uninstall screen drop off the list.
        if(uninstallStarted) {
            //notify the list view to update.
            loadInstalledApps();
        }
    }

    /**
     * pay ali order to start api
     */
    public void preparePayment() {
        // If any of the three Alipay settings is empty, a warning dialog appears and its confirm
        // button closes the activity instead of building an order.
        if (TextUtils.isEmpty(getString(R.string.ali_partnerId))
                || TextUtils.isEmpty(getString(R.string.ali_sellerId))
                || TextUtils.isEmpty(getString(R.string.ali_privateKey))) {
            new AlertDialog.Builder(this).setTitle("警告")
                    .setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
                    .setPositiveButton("确定", this::onAlertConfirm).show();
            return;
        }
        String orderInfo = "";
        // Uses the agreement's unload amount when one is set; otherwise the fixed value "6.18" is
        // passed in its place.
        if (agreement != null && !TextUtils.isEmpty(agreement.getUnloadmoney())) {
            orderInfo = OrderUtils.getOrderInfo("通讯录备份V" + AppInfo.getAppVersionName(this, getPackageName()) + "：使用卸载功能所产生的服务费", "使用卸载功能所产生的服务费", agreement.getUnloadmoney());
        } else {
            orderInfo = OrderUtils.getOrderInfo("通讯录备份V" + AppInfo.getAppVersionName(this, getPackageName()) + "：使用卸载功能所产生的服务费", "使用卸载功能所产生的服务费", "6.18");
        }
        // The signature is URL-encoded, then appended to the order string in quotes, followed by
        // the sign-type parameter, to form the string PayTask expects.
        String sign = OrderUtils.sign(orderInfo);
        try {
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + OrderUtils.getSignType();

        // Payment runs on a new thread because the PayTask call blocks.
        Runnable r = () -> startPay(payInfo);
        Thread payThread = new Thread(r);
        payThread.start();
    }
}
