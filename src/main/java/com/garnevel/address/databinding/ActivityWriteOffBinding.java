/*
 * Binds the activity_write_off layout, exposing its LinearLayout root and two TextViews, tv_remind
 * and tv_write_off. inflate builds the layout and passes the root to bind, which looks the two ids
 * up in that order. bind constructs the binding only when both are present. The first missing id
 * is turned into a resource name and thrown in a NullPointerException, so bind never returns a
 * binding with a null view.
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

public final class ActivityWriteOffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvWriteOff;

  public ActivityWriteOffBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRemind,
      @NonNull TextView tvWriteOff) {
    this.rootView = rootView;
    this.tvRemind = tvRemind;
    this.tvWriteOff = tvWriteOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_write_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteOffBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // If tv_remind was found but this lookup fails, id now holds R.id.tv_write_off and the
      // message names it.
      id = R.id.tv_write_off;
      TextView tvWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteOff == null) {
        break missingId;
      }

      return new ActivityWriteOffBinding((LinearLayout) rootView, tvRemind, tvWriteOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
