/*
 * Clears the signed-in user on a worker thread after a fixed two-second pause. run blanks the
 * profile fields of the shared AppUser, marks the config prefs as visitor, calls notifyWhenLogin,
 * and posts an EventBus Message with what 1002, which MineActivity handles. It then writes an
 * empty string to the "app" prefs and calls notifyWhenLogin again.
 */
package com.garnevel.address.ui.mine;

import android.app.Activity;
import android.os.Message;

import com.garnevel.address.Contact;
import com.garnevel.address.bean.AppUser;

import org.greenrobot.eventbus.EventBus;

import com.garnevel.address.common.utils.LogUtils;
import util.PrefsHelper;

public class SignOutThread extends Thread {

    private final Activity activity;

    public SignOutThread(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        try {
            // An interrupt only ends the pause early and is logged; the clearing steps below still
            // run.
            sleep(2000);
        } catch (InterruptedException e) {
            LogUtils.e(MineActivity.class.getSimpleName() + "-->onSignOutClick-->" + e);
        }
        AppUser appUser = Contact.getAppUser();
        appUser.uid = "";
        appUser.name = "";
        appUser.head = "";
        appUser.account = "";
        appUser.phone = "";
        PrefsHelper.putBoolean(appUser.config, "isVisitor", true);
        appUser.notifyWhenLogin();
        Message msg = Message.obtain();
        msg.what = 1002;
        EventBus.getDefault().post(msg);
        PrefsHelper.putString("app", "", "");
        Contact.getAppUser().notifyWhenLogin();
    }

}
