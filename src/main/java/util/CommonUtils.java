/*
 * Static helpers with no shared state; each one reads a system service, Build fields or settings,
 * or starts a screen.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garnevel.address.Address;
import com.garnevel.address.ui.info.AgentWebActivity;

/**
 * Web page, network, device and keyboard helpers of the login and mine screens.
 */
public class CommonUtils {

    /**
     * Opens url in the app's web page with title as its title.
     */
    public static void intentWeb(Activity activity, String url, String title) {
        // AgentWebActivity has to read the extras under these same keys, url and titleName.
        Intent intent = new Intent(activity, AgentWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("titleName", title);
        activity.startActivity(intent);
    }

    /**
     * True when there is NO usable network: the callers show their network error when this
     * returns true.
     */
    public static boolean isNetworkUnavailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null info, which counts as unavailable. A network that is
        // present but not connected counts the same way.
        return info == null || !info.isConnected();
    }

    /**
     * Brand and model, e.g. "Xiaomi MI 8".
     */
    public static String getSystemModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    /**
     * The ANDROID_ID of this device.
     */
    public static String getDeviceId() {
        // This reads through Address.getContext, so callers need no Context of their own.
        return Settings.Secure.getString(Address.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Hides the keyboard shown for view; true if it was showing.
     */
    public static boolean hideInputMethod(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token ties the request to the view's window, and flag 0 adds no extra hide
        // conditions.
        return manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
