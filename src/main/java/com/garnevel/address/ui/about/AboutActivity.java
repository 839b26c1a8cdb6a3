/*
 * Builds the about screen, which loads a banner ad, shows the installed version name and makes the
 * title-back, user-agreement, privacy-policy and version rows clickable through onClick.
 * initLayout first loads the saved agreement object and the version info that the caller passed in
 * the intent. It swaps in an empty AddressEntity when that extra is missing, because init reads
 * its version code right away. Tapping the version row runs checkUpdate, which shows either the
 * update dialog or a no-update toast. The pause and resume hooks report this screen's session to
 * MobclickAgent.
 */
package com.garnevel.address.ui.about;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.R;

import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.bean.AgreementEntity;
import com.garnevel.address.ad.BannerAdHelper;
import com.garnevel.address.publics.utils.AppInfo;
import com.garnevel.address.common.utils.NoUnderlineSpan;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.publics.utils.UpdateDialog;
import com.garnevel.address.publics.view.ToastUtils;
import com.garnevel.address.ui.info.AgentWebActivity;
import com.garnevel.address.ui.info.PolicyActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Description:关于我们界面
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Saved agreement texts read under key "address"; it can be null, and then both agreement rows
     * fall back to web pages.
     */
    private AgreementEntity agreementEntity;
    /**
     * Version info from the "AddressEntity" intent extra; initLayout makes sure it is non-null
     * before init and checkUpdate use it.
     */
    private AddressEntity latestVersion = null;

    @SuppressLint("SetTextI18n")
    private void init() {
        FrameLayout mBannerParent= findViewById(R.id.banner_container);
        BannerAdHelper.loadBanner(this, mBannerParent);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("关于我们");
        LinearLayout mLlTitleBack = findViewById(R.id.ll_title_back);
        mLlTitleBack.setVisibility(View.VISIBLE);
        mLlTitleBack.setOnClickListener(this);
        LinearLayout mLlUserAgreement = findViewById(R.id.ll_user_agreement);
        mLlUserAgreement.setOnClickListener(this);
        LinearLayout mLlPrivacyPolicy = findViewById(R.id.ll_privacy_policy);
        mLlPrivacyPolicy.setOnClickListener(this);
        TextView mTvPhoneMobile = findViewById(R.id.tv_phone_mobile);
        mTvPhoneMobile.setText((String) SpUtil.getParam("", ""));
        LinearLayout mLlCurrentVersion = findViewById(R.id.ll_current_version);
        mLlCurrentVersion.setOnClickListener(this);
        View mVUpdate = findViewById(R.id.v_update);
        // Only the version codes decide the red dot here, and the update flag is not read, so the
        // dot can be visible while checkUpdate still shows the no-update toast when the flag is
        // "0"; with installed code 5 and latest 6 the dot is shown.
        if (AppInfo.getAppVersionCode(this) < latestVersion.getCode()) {
            mVUpdate.setVisibility(View.VISIBLE);
        } else {
            mVUpdate.setVisibility(View.GONE);
        }
        TextView mTvCurrentVersion = findViewById(R.id.tv_current_version);
        mTvCurrentVersion.setText("当前应用版本号：" + AppInfo.getAppVersionName(this, getPackageName()));
        TextView updateText = findViewById(R.id.search_text);
        NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
        // The span is added only when the TextView already holds Spannable text; plain text is
        // left unchanged. The span covers the whole text, from 0 to its length.
        if (updateText.getText() instanceof Spannable) {
            Spannable s = (Spannable) updateText.getText();
            s.setSpan(noUnderlineSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        TextView textView = findViewById(R.id.tv_version_name);
        textView.setText("版本号：" + AppInfo.getAppVersionName(this, getPackageName()));
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
        agreementEntity = (AgreementEntity) ObjectSaveUtils.getObject(this, "address");
        // getSerializableExtra returns null when the caller put no "AddressEntity" extra, so the
        // fallback below is needed before init dereferences it.
        latestVersion = (AddressEntity) getIntent().getSerializableExtra("AddressEntity");
        if (latestVersion == null) {
            latestVersion = new AddressEntity();
        }
        init();
    }

    public void checkUpdate() {
        // The dialog needs all three conditions; with installed code 5, latest code 6 and update
        // "1" it opens, while update "0" or a latest code of 5 or less shows the toast instead.
        if (latestVersion != null && AppInfo.getAppVersionCode(this) < latestVersion.getCode() && !"0".equals(latestVersion.getUpdate())) {
            UpdateDialog.show(this, latestVersion);
        } else {
            ToastUtils.showToast(this, getString(R.string.toast_update_no));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            //返回上一界面
            case R.id.ll_title_back:
                finish();
                break;
            //用户服务协议
            case R.id.ll_user_agreement:
                // Locally saved text is preferred and shown in PolicyActivity, with each "APP" in
                // it prefixed by the app name (for an app named N, "APP" becomes "NAPP"); with no
                // saved text the web page from agreement4 opens instead.
                if (agreementEntity != null && !TextUtils.isEmpty(agreementEntity.getUser())) {
                    intent = new Intent(this, PolicyActivity.class);
                    intent.putExtra("type", getString(R.string.about_user_agreement));
                    intent.putExtra("protocol", agreementEntity.getUser().replace("APP", getString(R.string.app_name) + "APP"));
                } else {
                    intent = new Intent(this, AgentWebActivity.class);
                    intent.putExtra("url", getString(R.string.agreement4));
                    intent.putExtra("titleName", getString(R.string.about_user_agreement));
                }
                startActivity(intent);
                break;
            //隐私政策
            case R.id.ll_privacy_policy:
                // Same choice as the user agreement, using the saved policy text or else the
                // agreement2 web page.
                if (agreementEntity != null && !TextUtils.isEmpty(agreementEntity.getPolicy())) {
                    intent = new Intent(this, PolicyActivity.class);
                    intent.putExtra("type", getString(R.string.about_privacy_policy));
                    intent.putExtra("protocol", agreementEntity.getPolicy().replace("APP", getString(R.string.app_name) + "APP"));
                } else {
                    intent = new Intent(this, AgentWebActivity.class);
                    intent.putExtra("url", getString(R.string.agreement2));
                    intent.putExtra("titleName", getString(R.string.about_privacy_policy));
                }
                startActivity(intent);
                break;
            //当前应用版本
            case R.id.ll_current_version:
                checkUpdate();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MobclickAgent.onPause here and onResume below are paired so the analytics session
        // matches the activity's visible time.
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
}
