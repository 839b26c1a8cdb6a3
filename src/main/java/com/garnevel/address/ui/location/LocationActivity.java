/*
 * Looks up where a mobile number is registered. The search button hides the keyboard, checks that
 * the trimmed input is non-empty and passes DataUtils.isMobileNum, then hands a parameter map and
 * the handler to Database. handleMessage fills five result views on message 1000, with a
 * LocationEntity in obj, or shows an error toast on 1001. Reset clears the input and every result
 * view, and the back button closes the screen.
 */
package com.garnevel.address.ui.location;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.ad.BannerAdHelper;
import com.garnevel.address.api.Database;
import com.garnevel.address.base.BaseActivity;
import com.garnevel.address.bean.LocationEntity;
import com.garnevel.address.publics.utils.DataUtils;
import com.garnevel.address.publics.view.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class LocationActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneInput;
    /**
     * Result views, filled by handleMessage and emptied by reset.
     */
    private TextView phoneView, locationView, companyView, areaCodeView, zipView;

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // Returns early when the input method is not active; the focused view and its window token
        // are checked first because hideSoftInputFromWindow needs that token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (!imm.isActive()) return;
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Only looks up views and sets listeners, so it must follow setContentView in initLayout.
     */
    private void init() {
        FrameLayout content = findViewById(R.id.ad_container_location);
        BannerAdHelper.show(this, content);

        TextView tv = findViewById(R.id.tv);
        tv.setText(getString(R.string.location_content));

        LinearLayout ll_back_btn = findViewById(R.id.ll_back_btn);
        ll_back_btn.setVisibility(View.VISIBLE);
        ll_back_btn.setOnClickListener(this);

        phoneInput = findViewById(R.id.et_phone);

        Button search = findViewById(R.id.btn_search);
        search.setOnClickListener(this);

        Button reset = findViewById(R.id.btn_reset);
        reset.setOnClickListener(this);

        phoneView = findViewById(R.id.tv_phone);

        locationView = findViewById(R.id.tv_location);

        companyView = findViewById(R.id.tv_company);

        areaCodeView = findViewById(R.id.tv_areacode);

        zipView = findViewById(R.id.tv_zip);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.layout_location);
        init();
    }


    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                LocationEntity entity = (LocationEntity) msg.obj;
                // The shown number is read again from the input box, not from the query, so text
                // edited after searching appears beside the earlier result.
                phoneView.setText(phoneInput.getText().toString().trim());
                // Province and city are joined with no separator; for example, province A and city
                // B show as AB.
                locationView.setText(entity.getProvince() + entity.getCity());
                companyView.setText(entity.getCompany());
                areaCodeView.setText(entity.getAreacode());
                zipView.setText(entity.getZip());
                break;
            case 1001:
                ToastUtils.show(LocationActivity.this, getString(R.string.toast_location_number_error));
                break;
        }
    }

    /**
     * Suppresses the lint warning about using resource ids as switch case labels.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                hideKeyboard();
                String inputNum = phoneInput.getText().toString().trim();
                // Checks run in order: empty input is reported first, then a failed format check,
                // and either one stops before any request is made.
                if (TextUtils.isEmpty(inputNum)) {
                    ToastUtils.show(LocationActivity.this, "亲，手机号不能为空");
                    return;
                }
                if (!DataUtils.isMobileNum(inputNum)) {
                    ToastUtils.show(LocationActivity.this, "亲，手机号码不正确");
                    return;
                }
                // The map carries the number under phone plus key and dtype entries, and the
                // handler is passed along with it.
                Map<String, String> param = new HashMap<>();
                param.put("phone", inputNum);
                param.put("key", "YOUR_API_KEY");
                param.put("dtype", "");
                Database.getInstance().getPhoneNumberArea(handler, param);
                break;
            case R.id.btn_reset:
                // Clears the input as well as all five result views, so nothing from the previous
                // lookup remains.
                phoneInput.setText("");
                phoneView.setText("");
                locationView.setText("");
                companyView.setText("");
                areaCodeView.setText("");
                zipView.setText("");
                break;

            case R.id.ll_back_btn:
                finish();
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
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
