/*
 * Eagerly created singleton whose init takes the application and has an empty body, so calling it
 * has no effect.
 */
package com.garnevel.address.common.utils.debug;

import android.app.Application;

/**
 * Debug tooling for processes whose name contains "Debug". There is none in this build: init does
 * nothing.
 */
public class DebugTool {
    private static final DebugTool INSTANCE = new DebugTool();

    public static DebugTool getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }
}
