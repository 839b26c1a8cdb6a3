package com.garnevel.address.common.utils;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import com.garnevel.address.R;

/**
 * Keeps UnderlineSpan's hook but turns the underline off. It is applied to the text of
 * copy_qqgroup.
 */
public class NoUnderlineSpan extends UnderlineSpan {
    @Override
    @SuppressLint("ResourceAsColor")
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(R.color.purple);
        textPaint.setUnderlineText(false);
    }
}
