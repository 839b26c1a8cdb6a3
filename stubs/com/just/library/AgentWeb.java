// Stand-in for the AgentWeb library: a plain android.webkit.WebView added to the given parent.
package com.just.library;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    private final WebView webView;
    private final WebLifeCycle lifeCycle = new WebLifeCycle();

    private AgentWeb(Builder builder, String url) {
        webView = new WebView(builder.activity);
        builder.parent.addView(webView, builder.layoutParams);
        webView.loadUrl(url);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The lifecycle hooks of the web view. */
    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    /** BACK goes back in the page history when it can; returns whether the key was used. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * One type for all steps of the chain: with, setAgentWebParent, useDefaultIndicator,
     * defaultProgressBarColor, createAgentWeb, ready, go(url).
     */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * This does nothing here, while AgentWeb shows a progress indicator over the page; no
         * progress bar is ever added.
         */
        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder defaultProgressBarColor() {
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        /** Adds the web view to the parent and loads the url. */
        public AgentWeb go(String url) {
            return new AgentWeb(this, url);
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
    }
}
