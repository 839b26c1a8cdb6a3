/*
 * Binding for the activity_add_write_off_result layout, which exposes no child views, only its
 * LinearLayout root. inflate builds the layout and passes the root to bind, which checks it and
 * wraps it.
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

public final class ActivityAddWriteOffResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityAddWriteOffResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWriteOffResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWriteOffResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_write_off_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWriteOffResultBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only failure bind checks for is a null root. It reports this as
    // a NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast.
    return new ActivityAddWriteOffResultBinding((LinearLayout) rootView);
  }
}
