/*
 * Binds the base fragment layout, whose FrameLayout root also serves as the content container, so
 * rootView and contentBaseLayout refer to the same object.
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

public final class ViewBaseFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentBaseLayout;

  public ViewBaseFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentBaseLayout) {
    this.rootView = rootView;
    this.contentBaseLayout = contentBaseLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_base_fragment, parent, false);
    // When attachToParent is true, parent must be non-null; the inflater never attaches on its
    // own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up by id because the content container is the root. A root of another type
    // fails this cast with ClassCastException rather than a missing-view error.
    FrameLayout contentBaseLayout = (FrameLayout) rootView;

    return new ViewBaseFragmentBinding((FrameLayout) rootView, contentBaseLayout);
  }
}
