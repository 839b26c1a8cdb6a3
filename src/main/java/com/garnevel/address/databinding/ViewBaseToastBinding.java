/*
 * Binds the base toast layout, a LinearLayout root holding one message text view. inflate creates
 * R.layout.view_base_toast and passes it to bind. bind resolves that single text view by id and
 * throws with its resource name if it is absent.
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

public final class ViewBaseToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBaseMessage;

  public ViewBaseToastBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBaseMessage) {
    this.rootView = rootView;
    this.tvBaseMessage = tvBaseMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_base_toast, parent, false);
    // parent must be non-null when attachToParent is true; the inflater is always called without
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_base_message;
      TextView tvBaseMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseMessage == null) {
        break missingId;
      }

      // Reached only when the message view was found; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ViewBaseToastBinding((LinearLayout) rootView, tvBaseMessage);
    }
    // With only one lookup, id here is always R.id.tv_base_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
