/*
 * Four static banner entry points, each taking an activity and a container. All four bodies are
 * empty, so calling them in any order has no effect on the screen.
 */
package com.garnevel.address.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the banner ad service: no ad SDK is part of this app, so nothing is loaded
 * and every banner container stays empty.
 */
public class BannerAdHelper {

    public static void loadBanner(Activity activity, FrameLayout container) {
    }

    public static void showBanner(Activity activity, ViewGroup container) {
    }

    public static void load(Activity activity, FrameLayout container) {
    }

    public static void show(Activity activity, FrameLayout container) {
    }
}
