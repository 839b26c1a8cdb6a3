package com.garnevel.address.modules.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.base.BaseActivity;
import com.just.library.AgentWeb;
import com.umeng.analytics.MobclickAgent;

/**
 * Shows the page from the "url" extra, with "titleName" as the toolbar title.
 */
public class AgentWebActivity extends BaseActivity implements View.OnClickListener {
    private AgentWeb agentWeb;
    private String title;
    private String url;

    private void initWeb() {
        ((TextView) findViewById(R.id.base_toolbar_text)).setText(title);
        LinearLayout base_toolbar_left = (LinearLayout) findViewById(R.id.base_toolbar_left);
        base_toolbar_left.setVisibility(View.VISIBLE);
        base_toolbar_left.setOnClickListener(this);
        FrameLayout frame_layout = (FrameLayout) findViewById(R.id.frame_layout);
        // Fills frame_layout with layout params of -1 and -1, which is MATCH_PARENT in both
        // directions, then loads url.
        AgentWeb agentWebbBuilder = AgentWeb.with(this).setAgentWebParent(frame_layout, new FrameLayout.LayoutParams(-1, -1)).useDefaultIndicator().defaultProgressBarColor().createAgentWeb().ready().go(this.url);
        this.agentWeb = agentWebbBuilder;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.base_toolbar_left) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // agentWeb is created in initData. This and the other lifecycle calls assume it is
        // non-null.
        this.agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The web component sees the key first. Default handling runs only when it does not
        // consume the key.
        if (this.agentWeb.handleKeyEvent(i, keyEvent)) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPause(this);
        this.agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onResume(this);
        this.agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_show_agentweb);
        // Both extras are read before initWeb, which uses them.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("titleName");
        initWeb();
    }
}
