/*
 * Returns a preconfigured AlertDialog.Builder; the caller adds the title, message and buttons and
 * then calls show.
 */
package com.garnevel.address.publics.utils;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {

    /**
     * A builder for an alert that back and outside taps close when cancelable is true.
     */
    public static AlertDialog.Builder getAlertDialog(Context context, boolean cancelable) {
        return new AlertDialog.Builder(context).setCancelable(cancelable);
    }
}
