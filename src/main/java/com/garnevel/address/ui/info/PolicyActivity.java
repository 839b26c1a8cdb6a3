/*
 * Shows one legal text chosen by the caller. The intent's type string becomes both the bar title
 * and the heading, and protocol becomes the body. When type equals the privacy string resource,
 * only that text is shown. Any other type also shows three link lines, built from string resources
 * as HTML with clickable links. A banner ad is placed in its container, and the back button closes
 * the screen.
 */
package com.garnevel.address.ui.info;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.ad.BannerAdHelper;
import com.garnevel.address.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class PolicyActivity extends BaseActivity {

    /**
     * Both are read from the intent in initLayout before init runs; either is null if the extra is
     * absent.
     */
    String type;
    String protocol;

    /**
     * Kept in a field so the listener is created once per activity and given to the back button in
     * init.
     */
    private final View.OnClickListener backListener = (v -> onBackClick(v));

    private void onBackClick(View v) {
        finish();
    }

    private void init() {
        FrameLayout content = findViewById(R.id.ad_container_policy);
        BannerAdHelper.show(this, content);

        TextView tv = findViewById(R.id.tv);
        LinearLayout ll_back_btn = findViewById(R.id.ll_back_btn);

        ll_back_btn.setVisibility(View.VISIBLE);
        ll_back_btn.setOnClickListener(backListener);

        TextView tv_privacy_en = findViewById(R.id.tv_privacy_en);
        TextView tv_privacy_url = findViewById(R.id.tv_privacy_url);
        TextView tv_url = findViewById(R.id.tv_url);

        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_centerTxt = findViewById(R.id.tv_policy_title);

        // Calling equals on the resource string means a null type does not throw; it goes to the
        // else branch and shows the link lines.
        if (getString(R.string.privacy).equals(type)) {
            tv.setText(type);
            tv_centerTxt.setText(type);
            tv_content.setText(protocol);

            tv_privacy_en.setVisibility(View.GONE);
            tv_privacy_url.setVisibility(View.GONE);
            tv_url.setVisibility(View.GONE);
        } else {
            tv.setText(type);
            tv_centerTxt.setText(type);
            tv_content.setText(protocol);

            tv_privacy_en.setVisibility(View.VISIBLE);
            // Each line joins a label resource and a body resource with <br>, so Html.fromHtml
            // renders the label on its own line above the body.
            String one = getString(R.string.policy_privacy_one) + "<br>";
            tv_privacy_en.setText(Html.fromHtml(one + getString(R.string.policy_privacy_en)));
            //主要是setMovementMethod方法的使用
            tv_privacy_en.setMovementMethod(LinkMovementMethod.getInstance());

            tv_privacy_url.setVisibility(View.VISIBLE);
            String two = getString(R.string.policy_privacy_tow) + "<br>";
            tv_privacy_url.setText(Html.fromHtml(two + getString(R.string.policy_privacy_url)));
            tv_privacy_url.setMovementMethod(LinkMovementMethod.getInstance());

            tv_url.setVisibility(View.VISIBLE);
            String three = getString(R.string.policy_privacy_three) + "<br>";
            tv_url.setText(Html.fromHtml(three + getString(R.string.policy_url)));
            tv_url.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.layout_policy);
        type = getIntent().getStringExtra("type");
        protocol = getIntent().getStringExtra("protocol");
        init();
    }


    @Override
    protected void onStart() {
        super.onStart();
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
    protected void onDestroy() {
        super.onDestroy();
    }
}
