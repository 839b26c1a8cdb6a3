/*
 * Binds the view_dialog_destroy layout, a LinearLayout root with two Buttons and two TextViews,
 * and exposes them as final public fields. A binding comes either from inflating the layout or
 * from calling bind on a root that is already inflated. Either way, each of the four children must
 * be found by id, or an exception naming the first missing one is thrown.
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

public final class ViewDialogDestroyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonDestroyCancel;

  @NonNull
  public final Button buttonDestroyConfirm;

  @NonNull
  public final TextView tvDestroyContact;

  @NonNull
  public final TextView tvDestroyTitle;

  public ViewDialogDestroyBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDestroyCancel, @NonNull Button buttonDestroyConfirm,
      @NonNull TextView tvDestroyContact, @NonNull TextView tvDestroyTitle) {
    this.rootView = rootView;
    this.buttonDestroyCancel = buttonDestroyCancel;
    this.buttonDestroyConfirm = buttonDestroyConfirm;
    this.tvDestroyContact = tvDestroyContact;
    this.tvDestroyTitle = tvDestroyTitle;
  }

  /**
   * Returns the root passed to the constructor, typed as LinearLayout rather than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false yields a detached root that gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still applies the parent's layout params, and
    // it returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.view_dialog_destroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogDestroyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the code that
    // reports id, so later children are not searched.
    missingId: {
      id = R.id.button_destroy_cancel;
      Button buttonDestroyCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDestroyCancel == null) {
        break missingId;
      }

      id = R.id.button_destroy_confirm;
      Button buttonDestroyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonDestroyConfirm == null) {
        break missingId;
      }

      id = R.id.tv_destroy_contact;
      TextView tvDestroyContact = ViewBindings.findChildViewById(rootView, id);
      if (tvDestroyContact == null) {
        break missingId;
      }

      id = R.id.tv_destroy_title;
      TextView tvDestroyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDestroyTitle == null) {
        break missingId;
      }

      return new ViewDialogDestroyBinding((LinearLayout) rootView, buttonDestroyCancel,
          buttonDestroyConfirm, tvDestroyContact, tvDestroyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
