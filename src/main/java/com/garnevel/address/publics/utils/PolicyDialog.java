/*
 * Builds the splash consent dialog through CommonDialog, passing its layout and four view ids,
 * then fills tv_consent_content with the caller's text.
 */
package com.garnevel.address.publics.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.common.utils.CommonDialog;

import java.util.function.BiConsumer;

/**
 * The splash screen's consent dialog: the single-stage form of CommonDialog. The listener gets
 * the check box state and the clicked view.
 */
public class PolicyDialog extends CommonDialog {

    public PolicyDialog(Activity activity, String content, BiConsumer<Boolean, View> listener) {
        // The adapter lambda drops CommonDialog's stage argument, so the caller's two-argument
        // listener never learns which stage was clicked.
        super(activity, R.layout.dialog_policy, (stage, accepted, view) -> listener.accept(accepted, view),
                R.id.tv_splash_dialog_agree, R.id.tv_logout_retry,
                R.id.tv_splash_dialog_service_agreement_content, R.id.tv_splash_dialog_privacy_policy_content);
        ((TextView) findViewById(R.id.tv_consent_content)).setText(content);
    }
}
