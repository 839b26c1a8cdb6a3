/*
 * Wraps the view_dialog_hint layout, a LinearLayout root holding one Button and one TextView. The
 * inflate overloads create the views and pass the root to bind, which resolves both children by id
 * and throws a NullPointerException naming the first one not found.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ViewDialogHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonHintClarified;

  @NonNull
  public final TextView tvHintContact;

  public ViewDialogHintBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonHintClarified, @NonNull TextView tvHintContact) {
    this.rootView = rootView;
    this.buttonHintClarified = buttonHintClarified;
    this.tvHintContact = tvHintContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater returns the layout root, while the
    // parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.view_dialog_hint, parent, false);
    // Callers passing true must also pass a parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogHintBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If button_hint_clarified is found but tv_hint_contact is not, the break leaves id set to
    // tv_hint_contact's id, and that name appears in the message.
    missingId: {
      id = R.id.button_hint_clarified;
      Button buttonHintClarified = ViewBindings.findChildViewById(rootView, id);
      if (buttonHintClarified == null) {
        break missingId;
      }

      id = R.id.tv_hint_contact;
      TextView tvHintContact = ViewBindings.findChildViewById(rootView, id);
      if (tvHintContact == null) {
        break missingId;
      }

      return new ViewDialogHintBinding((LinearLayout) rootView, buttonHintClarified,
          tvHintContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
