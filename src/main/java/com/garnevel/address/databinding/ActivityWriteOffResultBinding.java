/*
 * Binds the activity_write_off_result layout but binds no child views, so the binding holds just
 * its LinearLayout root. inflate builds the layout and passes the root to bind, which needs no id
 * lookups.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevel.address.R;

public final class ActivityWriteOffResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityWriteOffResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteOffResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteOffResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_off_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteOffResultBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path. bind fails only on a null root, reported as
    // "rootView", or on a root that is not a LinearLayout at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWriteOffResultBinding((LinearLayout) rootView);
  }
}
