/*
 * Shows a titled message dialog with one or two buttons, using the dialog_common layout and the
 * CommonDialogStyle theme from the cn.smssdk.gui resources. The constructor only stores the texts
 * and a listener. The views are filled in onCreate, which runs on the first show. Both buttons
 * forward clicks, with the clicked View, to the one OnDialogClickListener.
 */
package com.garnevel.address.publics.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.smssdk.gui.R;

import com.garnevel.address.Address;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private final String mTitle;
    private final String mContact;
    private final String mConfirm;
    /**
     * onClick calls this without a check, so it must be set before any button is pressed.
     */
    private OnDialogClickListener onDialogClickListener;
    
    public CommonDialog(Context context, String title, String content, String mConfirm, OnDialogClickListener onDialogClickListener) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        mTitle = title;
        mContact = content;
        this.mConfirm = mConfirm;
        this.onDialogClickListener = onDialogClickListener;
    }
    
    @Override
    public void onClick(View view) {
        onDialogClickListener.onClick(view);
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            DisplayMetrics dm = Address.getContext().getResources().getDisplayMetrics();
            // The width is 88% of the application context's screen width, truncated: a
            // 1080-pixel-wide screen gives 950.4, so 950. The height is fixed at 1080 pixels.
            double w = dm.widthPixels * 0.88;
            if (attributes != null) {
                attributes.width = (int) (w);
                attributes.height = 1080;
            }
            window.setAttributes(attributes);
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        TextView tvContact = findViewById(R.id.tv_contact);
        tvContact.setText(mContact);
        Button btnConfirm = findViewById(R.id.btn_dialog_left);
        btnConfirm.setOnClickListener(this);
        Button btnCancel = findViewById(R.id.btn_dialog_right);
        btnCancel.setOnClickListener(this);
        // Only a title equal to the personal information collection list string gives a one-button
        // notice, with mConfirm on the left button. Any other title shows both buttons, the left
        // labelled cancel and the right carrying mConfirm.
        if ((mContext.getString(R.string.personal_information_collection_list)).equals(mTitle)) {
            btnCancel.setVisibility(View.GONE);
            btnConfirm.setText(mConfirm);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            btnConfirm.setText(mContext.getString(R.string.cancel));
            btnCancel.setText(mConfirm);
        }
    }
    
    /**
     * onClick reads the field at each click, so a listener set here replaces the constructor's one
     * for every later press.
     */
    public void setOnClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
    
    public interface OnDialogClickListener {
        void onClick(View view);
    }
}
