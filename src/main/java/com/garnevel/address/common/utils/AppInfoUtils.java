/*
 * Static home-grid data and an update-prompt helper built on AppInfo. homeNames and homeIcons are
 * parallel arrays: index i of one names the tile whose icon is index i of the other.
 */
package com.garnevel.address.common.utils;

import android.app.Activity;

import com.garnevel.address.R;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.publics.utils.AppInfo;
import com.garnevel.address.publics.utils.UpdateDialog;

/**
 * AppInfo's version lookups plus what the modules screens need: the home grid entries (HomeActivity
 * routes by these names) and the update prompt.
 */
public class AppInfoUtils extends AppInfo {
    /**
     * Both arrays have seven entries, and adding or reordering an entry in one without the other
     * breaks the pairing.
     */
    public static final String[] homeNames = {"导入导出", "归属地查询", "软件介绍", "用户协议", "隐私政策", "关于我们", "账号注销"};
    public static final int[] homeIcons = {R.drawable.icon_home_backup, R.drawable.icon_home_location,
            R.drawable.icon_home_intro, R.drawable.icon_home_agreement, R.drawable.icon_home_policy,
            R.drawable.icon_home_about, R.drawable.icon_home_logout};
    /**
     * Set when the About screen opens the update prompt; the home screen clears it.
     */
    public static boolean updatePending;

    public static void showUpdateDialog(Activity activity, AddressEntity entity) {
        UpdateDialog.show(activity, entity);
    }
}
