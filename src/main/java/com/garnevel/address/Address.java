/*
 * Application class whose init finishes Contact's deferred HTTP setup and reports the outcome
 * through InitCallback.
 */
package com.garnevel.address;

import android.app.Activity;

/**
 * The manifest's application. The static getContext() it is called by is LitePalApplication's,
 * which returns this application.
 */
public class Address extends Contact {

    /**
     * Runs the setup that Contact defers until the user agrees, then answers the callback.
     */
    public void init(Activity activity, InitCallback callback) {
        // A RuntimeException from client setup becomes onFailed, and onReady is then skipped.
        try {
            Contact.initOkHttpClient();
        } catch (RuntimeException e) {
            callback.onFailed();
            return;
        }
        callback.onReady();
    }

    public interface InitCallback {
        void onReady();

        void onFailed();
    }
}
