/*
 * Builds a titled consent dialog from dialog_consent and reuses the same instance across stages.
 * The constructor wires the click listeners once, and each setup call rewrites the texts and swaps
 * which controls are shown. Clicks report the stage that is current at click time, because the
 * listener lambda reads the stage field rather than a captured value.
 */
package com.garnevel.address.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garnevel.address.R;

/**
 * Consent dialog in stages. Stage 0 shows the policy text, the consent check box and the accept
 * view tv_agreement_result; stages 1 and 2 are reminders whose button is tv_confirm. Every click
 * goes to the listener with the stage and the check box state; the caller moves between stages
 * with setup().
 */
public class CommonDialog extends Dialog {
    private final CheckBox consent;
    private int stage;

    public interface OnStageClickListener {
        void onClick(int stage, Boolean accepted, View view);
    }

    public CommonDialog(Activity activity, int stage, String title, String content, String left, String right, String button, OnStageClickListener listener) {
        this(activity, R.layout.dialog_consent, listener, R.id.tv_policy, R.id.tv_user, R.id.tv_agreement_result, R.id.tv_cancel, R.id.tv_confirm);
        setup(stage, title, content, left, right, button);
    }

    /**
     * Single-stage form: layout holds the texts, the check box cb_consent and the views in
     * clickIds, whose clicks go to the listener.
     */
    protected CommonDialog(Activity activity, int layout, OnStageClickListener listener, int... clickIds) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        // Looked up after setContentView. The check box state is read at click time, even in
        // stages 1 and 2 where the box is hidden.
        consent = findViewById(R.id.cb_consent);
        for (int id : clickIds) {
            // For the public constructor this wires tv_policy, tv_user, tv_agreement_result,
            // tv_cancel and tv_confirm. Each of these must exist in the layout, or findViewById
            // returns null and setOnClickListener throws.
            findViewById(id).setOnClickListener(v -> listener.onClick(stage, consent.isChecked(), v));
        }
    }

    /**
     * Refills the dialog for stage; left and right label the two links tv_user and tv_policy.
     */
    public void setup(int stage, String title, String content, String left, String right, String button) {
        this.stage = stage;
        ((TextView) findViewById(R.id.tv_consent_title)).setText(title);
        ((TextView) findViewById(R.id.tv_consent_content)).setText(content);
        ((TextView) findViewById(R.id.tv_user)).setText(left);
        ((TextView) findViewById(R.id.tv_policy)).setText(right);
        TextView accept = findViewById(R.id.tv_agreement_result);
        TextView confirm = findViewById(R.id.tv_confirm);
        // Stage 0 shows the check box and the accept view and hides tv_confirm; any other stage,
        // such as 2, does the reverse, so button then labels tv_confirm.
        consent.setVisibility(stage == 0 ? View.VISIBLE : View.GONE);
        accept.setVisibility(stage == 0 ? View.VISIBLE : View.GONE);
        confirm.setVisibility(stage == 0 ? View.GONE : View.VISIBLE);
        (stage == 0 ? accept : confirm).setText(button);
    }
}
