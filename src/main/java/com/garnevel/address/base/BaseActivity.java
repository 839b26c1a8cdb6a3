/*
 * Common base for screens. It records each activity with ToolApplication and exposes a main-thread
 * Handler whose messages reach the overridable handleMessage. It also shows or hides one
 * LoadingDialog at a time. Subclasses must implement initLayout and may override handleMessage.
 */
package com.garnevel.address.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.activity.ComponentActivity;

import com.garnevel.address.ToolApplication;

import dialog.LoadingDialog;

/**
 * Base of every screen. onCreate registers the activity for exitApp and then calls the one hook,
 * initLayout, which sets the content view.
 */
public abstract class BaseActivity extends ComponentActivity {
    protected Context mContext;
    protected LoadingDialog loadingDialog;
    /**
     * Runs on the main looper and hands each message to handleMessage.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BaseActivity.this.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initLayout runs, so subclass layout code can already use mContext.
        mContext = this;
        ((ToolApplication) getApplication()).addActivity(this);
        initLayout(savedInstanceState);
    }

    protected abstract void initLayout(Bundle savedInstanceState);

    protected void handleMessage(Message msg) {
    }

    protected void showLoading(String message) {
        // The reference is kept so that hideLoading can dismiss the dialog later; it always points
        // to the dialog shown last.
        loadingDialog = LoadingDialog.show(this, message);
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that a repeated hideLoading call does nothing.
            loadingDialog = null;
        }
    }
}
