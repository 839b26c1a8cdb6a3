/*
 * Shows a web page inside this screen. The page address and the title text come from the launching
 * intent, and an AgentWeb view is built into the frame layout and loaded. The activity passes its
 * pause, resume, destroy and key events to that view. The back button in the title bar closes the
 * activity.
 */
package com.garnevel.address.ui.info;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.publics.utils.SpUtil;
import com.just.library.AgentWeb;
import com.umeng.analytics.MobclickAgent;

public class AgentWebActivity extends BaseActivity implements View.OnClickListener {
    private AgentWeb agentWeb;
    private String url;
    private String titleName;

    /**
     * Must run after setContentView and after url and titleName are read, because it looks up
     * views and loads url straight away.
     */
    private void initView() {
        TextView tv = findViewById(R.id.tv);

        tv.setText(titleName);

        LinearLayout ll_back_btn = findViewById(R.id.ll_back_btn);
        ll_back_btn.setVisibility(View.VISIBLE);
        ll_back_btn.setOnClickListener(this);

        FrameLayout frameLayout = findViewById(R.id.frame);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(url);

    }


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Sets the layout first, then reads the extras, then calls initView; any other order would
        // leave findViewById returning null or have initView use fields that are still null.
        setContentView(R.layout.layout_activity_agent);
        url = getIntent().getStringExtra("url");
        titleName = getIntent().getStringExtra("titleName");
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_back_btn:
                finish();
                break;


        }
    }

    @Override
    public void onPause() {

        if (!(boolean) SpUtil.getParam("is_agree_policy", true)) {
            MobclickAgent.onPause(this);
        }

        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {

        if (!(boolean) SpUtil.getParam("is_agree_policy", true)) {
            MobclickAgent.onResume(this);
        }

        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    protected void onDestroy() {

        // Releases the embedded web view along with the activity.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb reports the key as handled, the event stops here; only keys it does not
        // handle reach the default activity handling.
        if (agentWeb.handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);

    }
}
