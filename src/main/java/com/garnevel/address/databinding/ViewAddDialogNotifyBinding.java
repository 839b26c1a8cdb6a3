/*
 * Maps the view_add_dialog_notify layout to three TextView fields under a LinearLayout root. An
 * instance comes from inflate, which inflates the layout unattached and then binds it, or from
 * bind on an existing root. bind requires all three ids and throws on the first one it cannot
 * find.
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

public final class ViewAddDialogNotifyBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the root to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAddCancel;

  @NonNull
  public final TextView tvAddSettings;

  @NonNull
  public final TextView tvAddTitle;

  public ViewAddDialogNotifyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddCancel,
      @NonNull TextView tvAddSettings, @NonNull TextView tvAddTitle) {
    this.rootView = rootView;
    this.tvAddCancel = tvAddCancel;
    this.tvAddSettings = tvAddSettings;
    this.tvAddTitle = tvAddTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddDialogNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so the caller is responsible for
    // placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddDialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_dialog_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddDialogNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. For example, if tv_add_settings is absent, id holds
    // R.id.tv_add_settings at the break, tv_add_title is never searched, and the message names
    // tv_add_settings.
    missingId: {
      id = R.id.tv_add_cancel;
      TextView tvAddCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCancel == null) {
        break missingId;
      }

      id = R.id.tv_add_settings;
      TextView tvAddSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSettings == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      return new ViewAddDialogNotifyBinding((LinearLayout) rootView, tvAddCancel, tvAddSettings,
          tvAddTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
