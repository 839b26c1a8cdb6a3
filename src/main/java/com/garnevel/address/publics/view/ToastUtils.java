/*
 * Shows a message as a short toast built with Toast.makeText.
 */
package com.garnevel.address.publics.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. show and showToast are the same; callers use either name.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Delegates to show, so a change to show affects both names.
     */
    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
