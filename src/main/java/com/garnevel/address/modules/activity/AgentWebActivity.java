/*
 * Shows one web page in an AgentWeb view with a toolbar title, both taken from the "url" and
 * "titleName" intent extras. initLayout reads the extras and builds the AgentWeb inside
 * frame_layout. The lifecycle overrides forward to that instance so the web view pauses, resumes
 * and is destroyed with the activity. Key events go to AgentWeb first, and only unhandled ones
 * reach the default activity handling.
 */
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

public class AgentWebActivity extends BaseActivity implements View.OnClickListener {
    private AgentWeb agentWeb;
    private String title;
    private String url;

    private void initWeb() {
        ((TextView) findViewById(R.id.base_toolbar_text)).setText(title);
        LinearLayout base_toolbar_left = findViewById(R.id.base_toolbar_left);
        base_toolbar_left.setVisibility(View.VISIBLE);
        base_toolbar_left.setOnClickListener(this);
        FrameLayout frame_layout = findViewById(R.id.frame_layout);
        // Fills frame_layout with MATCH_PARENT in both directions, then loads url.
        this.agentWeb = AgentWeb.with(this).setAgentWebParent(frame_layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().defaultProgressBarColor().createAgentWeb().ready().go(this.url);
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back area is registered with this listener, so it is the only view that
        // closes the screen.
        if (view.getId() == R.id.base_toolbar_left) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // agentWeb is created in initLayout. This and the other lifecycle calls assume it is
        // non-null.
        this.agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result means AgentWeb consumed the key, so super.onKeyDown is skipped for it.
        if (this.agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Analytics and the web view are paused before super.onPause; onResume likewise resumes
        // them before super.onResume.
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
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("titleName");
        initWeb();
    }
}
