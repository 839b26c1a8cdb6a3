/*
 * Wraps the activity_web layout, whose root is a FrameLayout, and exposes it twice: as rootView
 * and as layoutWebView. bind does no child lookup, so it fails only on a null view or a root that
 * is not a FrameLayout.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevel.address.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutWebView;

  public ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutWebView) {
    this.rootView = rootView;
    this.layoutWebView = layoutWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutWebView is the root view itself, not a child, so both fields reference the same
    // FrameLayout and changes made through either one affect the other.
    FrameLayout layoutWebView = (FrameLayout) rootView;

    return new ActivityWebBinding((FrameLayout) rootView, layoutWebView);
  }
}
