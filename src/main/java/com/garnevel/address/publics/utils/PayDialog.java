/*
 * A title-less dialog whose only wired view, btn_pay, reports its clicks to the caller's listener.
 */
package com.garnevel.address.publics.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.garnevel.address.R;

/**
 * Tells the user the feature is paid. The pay button's click goes to the listener, which starts
 * the payment.
 */
public class PayDialog extends Dialog {

    public PayDialog(Activity activity, View.OnClickListener listener) {
        super(activity);
        // This has to come before setContentView, because Android refuses window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay);
        findViewById(R.id.btn_pay).setOnClickListener(listener);
    }
}
