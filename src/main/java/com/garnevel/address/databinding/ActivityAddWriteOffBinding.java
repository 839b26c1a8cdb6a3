/*
 * Binds the activity_add_write_off layout to two TextView fields under a LinearLayout root. bind
 * checks the two ids in order, tv_add_remind and then tv_add_write_off, and builds the binding
 * only when both exist. inflate is a thin wrapper that inflates the layout and hands its root to
 * bind.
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

public final class ActivityAddWriteOffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAddRemind;

  @NonNull
  public final TextView tvAddWriteOff;

  public ActivityAddWriteOffBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddRemind, @NonNull TextView tvAddWriteOff) {
    this.rootView = rootView;
    this.tvAddRemind = tvAddRemind;
    this.tvAddWriteOff = tvAddWriteOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created without container layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_write_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWriteOffBinding bind(@NonNull View rootView) {
    // Tracks which of the two lookups is running so the error path can name it. If both views are
    // missing, only tv_add_remind is reported, because the first failure stops the search.
    int id;
    missingId: {
      id = R.id.tv_add_remind;
      TextView tvAddRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemind == null) {
        break missingId;
      }

      id = R.id.tv_add_write_off;
      TextView tvAddWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWriteOff == null) {
        break missingId;
      }

      return new ActivityAddWriteOffBinding((LinearLayout) rootView, tvAddRemind, tvAddWriteOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
