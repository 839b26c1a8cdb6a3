/*
 * Logs the user out off the main thread after a two-second pause. It blanks the shared AppUser
 * fields, flags the account as a visitor, notifies listeners and posts an EventBus Message with
 * what 1003, then clears the app-level account and the pay status. WriteOffActivity starts it and
 * waits for the 1003 message.
 */
package com.garnevel.address.ui.login;

import android.app.Activity;
import android.os.Message;

import com.garnevel.address.Contact;
import com.garnevel.address.bean.AppUser;

import org.greenrobot.eventbus.EventBus;

import pay.PayStatusManager;

import com.garnevel.address.common.utils.LogUtils;
import util.PrefsHelper;

public class LogoutThread extends Thread {
    Activity writeOffActivity ;

    public LogoutThread(Activity activity) {
        writeOffActivity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            // An interruption only shortens the pause; logout continues either way.
            Thread.sleep(2 * 1000);
        } catch (InterruptedException e) {
            LogUtils.e("WriteOffActivity-->logOutDialog-->" + e);
        }

        // 注销
        AppUser defaultUser = Contact.getAppUser();
        // 清空账号信息
        defaultUser.uid = "";
        defaultUser.name = "";
        defaultUser.head = "";
        defaultUser.account = "";
        defaultUser.phone = "";

        //  访客存储  更换界面清个人信息
        PrefsHelper.putBoolean(defaultUser.config, "isVisitor", true);

        // 注销后，通知更新对应界面
        defaultUser.notifyWhenLogin();
        // 通知 主界面更新
        Message message = Message.obtain();
        // 1003 is the signal WriteOffActivity waits for; the steps after it still run, so a
        // subscriber may act before the app account and pay status are cleared.
        message.what = 1003;
        EventBus.getDefault().post(message);//发送
        // 登陆信息，应用级别
        PrefsHelper.putString("app", "", "");
        // 再次通知登录状态变化
        Contact.getAppUser().notifyWhenLogin();
        // 清除支付状态
        PayStatusManager.clearPayStatus();
    }
}
