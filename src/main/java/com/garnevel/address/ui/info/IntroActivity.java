/*
 * Static introduction screen. It shows a banner ad in its container, sets the title bar text and
 * the back button, and fills two text views with fixed text about the paid features and the
 * lookup, uninstall and contact import/export functions. Analytics page tracking starts on resume
 * and stops on pause.
 */
package com.garnevel.address.ui.info;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.ad.BannerAdHelper;
import com.garnevel.address.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class IntroActivity extends BaseActivity implements View.OnClickListener {
    private void initView() {
        FrameLayout content = findViewById(R.id.ad_container);
        BannerAdHelper.show(this, content);

        TextView tv = findViewById(R.id.tv);
        tv.setText("软件介绍");
        LinearLayout ll_back_btn = findViewById(R.id.ll_back_btn);
        ll_back_btn.setVisibility(View.VISIBLE);
        ll_back_btn.setOnClickListener(this);

        TextView tv_intro_remind = findViewById(R.id.tv_intro_remind);
        // The reminder and feature text are hard-coded strings, not resources, so changing them
        // means editing this method.
        tv_intro_remind.setText("该软件部分功能需付服务费方可使用，概不退费，请三思" +
                "使用。");

        TextView centerTxt = findViewById(R.id.tv_centerTxt);
        // Each section ends in a line break, so the single TextView shows one item per line.
        centerTxt.setText("㈠、归属地查询功能：\n"
                + "可获取到卡号归属地、卡类型、区号以及邮编(目前只支持移动、电信、联通)。\n"
                + "㈡、卸载功能：\n"
                + "卸载应用程序(目前只支持卸载除系统自带软件外的应用程序)。\n"
                + "㈢、导入导出功能：\n"
                + "①连接USB的时候无法导入导出\n"
                + "②导入联系人:\n"
                + "将文件放在sd卡(或手机)根目录下，然后输入文件名即可导入.文件格式(只支持.txt)如下:\n"
                + "姓名 手机号 住宅电话；\n"
                + "每一列以空格分割，姓名不能为空，手机号和住宅电话可以为空\n"
                + "<重复导入会创建新的联系人，请慎用！>\n"
                + "③导出联系人：\n"
                + "导出文件名为“我的联系人.txt”，存放在文件根目录；\n"
                + "导出联系人信息只包含姓名，手机号和住宅电话，可能会丢失其他信息。\n"
                + "④<输出文件请用word打开，打开时选择字符编码utf-8，否则会出现乱码>");
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // setContentView must come first so that initView can find the ad container and the text
        // views.
        setContentView(R.layout.layout_intro);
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
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        // In both pause and resume, tracking is called after the superclass call.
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
