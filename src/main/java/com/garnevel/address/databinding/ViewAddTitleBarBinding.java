/*
 * Binds the view_add_title_bar layout, exposing its LinearLayout root, one ImageView and two
 * TextViews as final public fields. inflate produces the view and hands it to bind, which resolves
 * the three children in order. bind returns a fully populated object or throws at the first id it
 * cannot find, naming that id in the message.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ViewAddTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddBack;

  @NonNull
  public final TextView titleAddName;

  @NonNull
  public final TextView tvAddRight;

  public ViewAddTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAddBack,
      @NonNull TextView titleAddName, @NonNull TextView tvAddRight) {
    this.rootView = rootView;
    this.imgAddBack = imgAddBack;
    this.titleAddName = titleAddName;
    this.tvAddRight = tvAddRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; addView attaches the root as the
    // parent's last child, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_add_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddTitleBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups go img_add_back, title_add_name, tv_add_right; if title_add_name is absent,
      // img_add_back has been found, id holds R.id.title_add_name, and tv_add_right is never
      // looked up.
      id = R.id.img_add_back;
      ImageView imgAddBack = ViewBindings.findChildViewById(rootView, id);
      if (imgAddBack == null) {
        break missingId;
      }

      id = R.id.title_add_name;
      TextView titleAddName = ViewBindings.findChildViewById(rootView, id);
      if (titleAddName == null) {
        break missingId;
      }

      id = R.id.tv_add_right;
      TextView tvAddRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRight == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported even when the root type
      // is also wrong.
      return new ViewAddTitleBarBinding((LinearLayout) rootView, imgAddBack, titleAddName,
          tvAddRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
