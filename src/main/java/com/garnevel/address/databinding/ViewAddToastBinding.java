/*
 * Binds the view_add_toast layout, whose LinearLayout root holds one TextView, tv_add_message.
 * Both inflate overloads inflate the layout unattached, optionally append it to a parent, and call
 * bind. bind finds the child and throws with its resource name if it is absent.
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

public final class ViewAddToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAddMessage;

  public ViewAddToastBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddMessage) {
    this.rootView = rootView;
    this.tvAddMessage = tvAddMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here affects only the root's layout params; it must be non-null if
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_add_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddToastBinding bind(@NonNull View rootView) {
    // With a single child to check, the missing case is handled inline; the root must still be a
    // LinearLayout, or the cast in the return statement throws.
    TextView tvAddMessage = ViewBindings.findChildViewById(rootView, R.id.tv_add_message);
    if (tvAddMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_add_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewAddToastBinding((LinearLayout) rootView, tvAddMessage);
  }
}
