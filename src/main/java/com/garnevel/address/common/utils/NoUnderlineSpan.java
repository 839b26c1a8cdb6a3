/*
 * Subclasses UnderlineSpan yet turns the underline off and colors the text R.color.purple,
 * resolved through ToolApplication.getInstance(), which must already be set.
 */
package com.garnevel.address.common.utils;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.core.content.ContextCompat;

import com.garnevel.address.R;
import com.garnevel.address.ToolApplication;

public class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(ContextCompat.getColor(ToolApplication.getInstance(), R.color.purple));
        textPaint.setUnderlineText(false);
    }
}
