/*
 * Binds the outline layout, whose only exposed view is its ScrollView root, so inflate and bind
 * come down to creating the layout and casting its root.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevel.address.R;

public final class FragmentOutlineBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  public FragmentOutlineBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_outline, parent, false);
    // parent must be non-null when attachToParent is true; the inflater itself never attaches, so
    // addView is the only attach step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutlineBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so this null check is the only validation; a root that is not a
    // ScrollView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOutlineBinding((ScrollView) rootView);
  }
}
