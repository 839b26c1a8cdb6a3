/*
 * Shows the about screen: the app version, a red dot when an update is available, and rows for the
 * user agreement, privacy policy and update check. initLayout loads the saved agreement texts from
 * ObjectSaveUtils and the AddressEntity passed by HomeActivity, replacing a missing one with an
 * empty entity, then wires the views. Both the red dot and the update row compare the installed
 * version code with address.getCode(). The agreement and privacy rows show the saved text in
 * PolicyActivity when it exists and otherwise open a fixed web page in AgentWebActivity. onResume
 * and onPause report the page to Umeng analytics.
 */
package com.garnevel.address.modules.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.bean.AgreementEntity;
import com.garnevel.address.common.utils.AppInfoUtils;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.common.utils.NoUnderlineSpan;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.publics.view.ToastUtils;
import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.ui.info.PolicyActivity;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    private AddressEntity address = null;
    /**
     * Null when ObjectSaveUtils finds nothing under "address"; both agreement rows test for that
     * before reading it.
     */
    private AgreementEntity agreement;

    /**
     * Must run after setContentView and after address is set, both done in initLayout, because it
     * reads views and address directly.
     */
    private void initViews() {
        ((TextView) findViewById(R.id.base_toolbar_text)).setText("关于我们");
        LinearLayout base_toolbar_left = findViewById(R.id.base_toolbar_left);
        base_toolbar_left.setVisibility(View.VISIBLE);
        base_toolbar_left.setOnClickListener(this);

        findViewById(R.id.ll_agreement).setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_qq_group)).setText((String) SpUtil.getParam("", ""));
        findViewById(R.id.ll_contat).setOnClickListener(this);
        View iv_update_redrot = findViewById(R.id.iv_update_redrot);
        // address is non-null here because initLayout swaps a null extra for an empty AddressEntity
        // before calling initViews. The red dot shows only when the server code is above the
        // installed version code.
        if (AppInfoUtils.getAppVersionCode(this) < address.getCode()) {
            iv_update_redrot.setVisibility(View.VISIBLE);
        } else {
            iv_update_redrot.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_version)).setText("当前应用版本号:  " + AppInfoUtils.getAppVersionName(this, getPackageName()));

        // The span is applied only when the text is already a Spannable; any other CharSequence
        // keeps its default look. The range covers the full text, and SPAN_INCLUSIVE_EXCLUSIVE
        // also extends the span over text inserted at the start.
        TextView copy_qqgroup = findViewById(R.id.copy_qqgroup);
        NoUnderlineSpan styleSpan = new NoUnderlineSpan();
        if (copy_qqgroup.getText() instanceof Spannable) {
            Spannable spanText = (Spannable) copy_qqgroup.getText();
            spanText.setSpan(styleSpan, 0, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ((TextView) findViewById(R.id.textview_version)).setText("版本号:" + AppInfoUtils.getAppVersionName(this, getPackageName()));
    }

    /**
     * Shows the dialog for any update value other than "0", including null, since "0".equals(null)
     * is false.
     */
    public void checkUpdate() {
        if (!"0".equals(address.getUpdate())) {
            AppInfoUtils.showUpdateDialog(this, address);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        String policy;
        Intent intent;
        switch (view.getId()) {
            case R.id.base_toolbar_left:
                finish();
                return;
            case R.id.ll_agreement:
                // isEmpty treats both null and "" as missing, and either one sends the user to the
                // fixed web page instead of PolicyActivity.
                if (this.agreement == null || TextUtils.isEmpty(this.agreement.getUser())) {
                    intent = new Intent(this, AgentWebActivity.class);
                    intent.putExtra("url", "http://docs.example/nd.jsp?id=21#_np=2_333");
                    intent.putExtra("titleName", getString(R.string.user_agreement));
                    startActivity(intent);
                    return;
                }
                policy = this.agreement.getUser();
                intent = new Intent(this, PolicyActivity.class);
                intent.putExtra("type", getString(R.string.user_agreement));
                // Every "APP" in the text gets the app_name string from cn.smssdk.R in front of
                // it: with a name "Foo", "APP terms" becomes "FooAPP terms".
                intent.putExtra("protocol", policy.replace("APP", getString(cn.smssdk.R.string.app_name) + "APP"));
                startActivity(intent);
                return;
            case R.id.ll_contat:
                // Same test as the red dot in initViews, so this row offers the dialog exactly
                // when the dot is shown.
                if (AppInfoUtils.getAppVersionCode(this) < address.getCode()) {
                    checkUpdate();
                    // Set after the dialog is requested. HomeActivity.initLayout clears it again.
                    AppInfoUtils.updatePending = true;
                    return;
                }
                ToastUtils.show(this, "当前版本已是最新版");
                return;
            case R.id.ll_privacy:
                // Same fallback as the agreement row, but keyed on getPolicy.
                if (this.agreement == null || TextUtils.isEmpty(this.agreement.getPolicy())) {
                    intent = new Intent(this, AgentWebActivity.class);
                    intent.putExtra("url", "http://docs.example/nd.jsp?id=18#_np=2_333");
                    intent.putExtra("titleName", getString(R.string.privacy_policy));
                    startActivity(intent);
                    return;
                }
                policy = this.agreement.getPolicy();
                intent = new Intent(this, PolicyActivity.class);
                intent.putExtra("type", getString(R.string.privacy_policy));
                intent.putExtra("protocol", policy.replace("APP", getString(cn.smssdk.R.string.app_name) + "APP"));
                startActivity(intent);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the call in onResume so the analytics SDK can measure how long the page was
        // visible.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_about);
        // Same key HomeActivity reads; the cast assumes the stored object is an AgreementEntity,
        // and a null result is kept as is.
        agreement = (AgreementEntity) ObjectSaveUtils.getObject(this, "address");
        // HomeActivity puts its AddressEntity under this key when opening the screen; a caller
        // that omits it gets the empty default.
        address = (AddressEntity) getIntent().getSerializableExtra("AddressEntity");
        if (address == null) {
            address = new AddressEntity();
        }
        initViews();
    }
}
