/*
 * Single-method completion callback for ProgressView countdowns.
 */
package com.garnevel.address.common.view;

/**
 * Told on the UI thread when a ProgressView countdown ends.
 */
public interface ProgressListener {
    void onComplete();
}
