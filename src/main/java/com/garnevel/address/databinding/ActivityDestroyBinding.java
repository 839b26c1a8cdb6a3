/*
 * Wraps the activity_destroy layout, a LinearLayout with two TextViews, in typed fields. Both
 * inflate overloads end in bind, which finds each TextView under the root in turn. It either
 * builds the binding with both views or throws, naming the missing one.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ActivityDestroyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAppDestroy;

  @NonNull
  public final TextView tvAppRemind;

  public ActivityDestroyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppDestroy,
      @NonNull TextView tvAppRemind) {
    this.rootView = rootView;
    this.tvAppDestroy = tvAppDestroy;
    this.tvAppRemind = tvAppRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root. The optional addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_destroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestroyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run tv_app_destroy first, then tv_app_remind. If both are missing, id still holds
    // tv_app_destroy when the break happens, so only that one is reported.
    missingId: {
      id = R.id.tv_app_destroy;
      TextView tvAppDestroy = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDestroy == null) {
        break missingId;
      }

      id = R.id.tv_app_remind;
      TextView tvAppRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRemind == null) {
        break missingId;
      }

      return new ActivityDestroyBinding((LinearLayout) rootView, tvAppDestroy, tvAppRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
