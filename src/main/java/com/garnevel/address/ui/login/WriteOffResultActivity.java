/*
 * Shows the finished write-off screen, with the write-off title and a back button that behaves
 * like the system back.
 */
package com.garnevel.address.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.base.BaseActivity;

public class WriteOffResultActivity extends BaseActivity {

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void init() {
        ((TextView) findViewById(R.id.title_name)).setText(getString(R.string.write_off_title));
        findViewById(R.id.img_back).setOnClickListener(backListener);
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        // The layout must be set before init looks up the title and back views.
        setContentView(R.layout.activity_write_off_result);
        init();
    }

    public final View.OnClickListener backListener = v -> {
        onBackClick(v);
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
