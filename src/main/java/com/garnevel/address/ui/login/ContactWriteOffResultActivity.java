/*
 * Shows the write-off result screen, which ContactWriteOffActivity opens when message 1003 arrives
 * before finishing itself, so back does not return to the confirmation screen.
 */
package com.garnevel.address.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.base.BaseActivity;

public class ContactWriteOffResultActivity extends BaseActivity {

    public final View.OnClickListener backListener = v -> onBackClick(v);

    private void init() {
        TextView title_name = findViewById(R.id.title_add_name);
        title_name.setText(getString(R.string.add_write_off_title));
        findViewById(R.id.img_add_back).setOnClickListener(backListener);//返回键
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_add_write_off_result);
        // init must run after setContentView, because its findViewById calls look up views in the
        // layout that was just set.
        init();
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
