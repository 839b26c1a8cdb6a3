/*
 * Shows a static description screen: initLayout sets the layout, then init sets the title text and
 * wires the back image to the stored listener.
 */
package com.garnevel.address.ui.describe;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.base.BaseActivity;

public class DescribeActivity extends BaseActivity {
    /**
     * Clicking the back image runs onBackPressed, the same path as the system back key.
     */
    public final View.OnClickListener backClickListener = this::onBackClick;

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_describe);
        init();
    }

    public final void onBackClick(View v) {
        onBackPressed();
    }

    public final void init() {
        ((TextView) findViewById(R.id.title_name)).setText(getString(R.string.index_describe));
        findViewById(R.id.img_back).setOnClickListener(backClickListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
