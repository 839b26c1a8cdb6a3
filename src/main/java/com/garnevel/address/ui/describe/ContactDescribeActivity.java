/*
 * Shows a static description screen. initLayout sets the layout and calls init, which sets the
 * title text and attaches the back listener to the back image; that listener goes through
 * onBackPressed.
 */
package com.garnevel.address.ui.describe;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.base.BaseActivity;

/**
 * 描述
 */

public class ContactDescribeActivity extends BaseActivity {
    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_describe);
        //初始化
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化
     */
    public final void init() {
        TextView title = findViewById(R.id.title_add_name);
        title.setText(getString(R.string.add_index_describe));
        // 初始化监听
        findViewById(R.id.img_add_back).setOnClickListener(this.backClickListener);
    }

    public final void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Assigned when the activity object is constructed, so it is already set when init attaches
     * it.
     */
    public final View.OnClickListener backClickListener = ContactDescribeActivity.this :: onBackClicked;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
