/*
 * Binds the view_dialog_waiting layout, whose LinearLayout root holds a single TextView. The
 * inflate overloads inflate the layout, optionally attach the root, then pass it to bind. Bind
 * fails with the resource name of tv_wait_tip if that view is absent.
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

public final class ViewDialogWaitingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWaitTip;

  public ViewDialogWaitingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWaitTip) {
    this.rootView = rootView;
    this.tvWaitTip = tvWaitTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent, while the
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.view_dialog_waiting, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogWaitingBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_wait_tip;
      TextView tvWaitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ViewDialogWaitingBinding((LinearLayout) rootView, tvWaitTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
