/*
 * Dialog without a window title, inflated from dialog_help. The constructor fills both texts and
 * attaches the caller's listener. The dialog does not dismiss itself, so the listener decides
 * whether to close it.
 */
package com.garnevel.address.publics.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garnevel.address.R;

/**
 * Title, scrolling text and one button, dialog_button, whose click goes to the listener.
 */
public class HelpDialog extends Dialog {

    public HelpDialog(Activity activity, String title, String content, View.OnClickListener listener) {
        super(activity);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_help);
        ((TextView) findViewById(R.id.tv_help_title)).setText(title);
        ((TextView) findViewById(R.id.tv_help_content)).setText(content);
        findViewById(R.id.dialog_button).setOnClickListener(listener);
    }
}
