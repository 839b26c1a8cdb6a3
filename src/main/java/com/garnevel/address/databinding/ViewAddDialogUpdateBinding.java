/*
 * Binds the view_add_dialog_update layout: its LinearLayout root, two ImageViews and three
 * TextViews become final public fields. Either inflate overload inflates the layout without
 * attaching it, optionally appends it to the parent, then calls bind. bind resolves the five
 * children in a fixed order and, at the first id not found, throws a NullPointerException that
 * names it, so a returned instance always has every field set.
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

public final class ViewAddDialogUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddCloseDialog;

  @NonNull
  public final ImageView imgAddUpdate;

  @NonNull
  public final TextView tvAddUpdate;

  @NonNull
  public final TextView tvAddUpdateInfo;

  @NonNull
  public final TextView tvAddVersionName;

  /**
   * Callers using the constructor directly bypass the id lookups in bind, so nothing here ties the
   * views to the layout.
   */
  public ViewAddDialogUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAddCloseDialog, @NonNull ImageView imgAddUpdate,
      @NonNull TextView tvAddUpdate, @NonNull TextView tvAddUpdateInfo,
      @NonNull TextView tvAddVersionName) {
    this.rootView = rootView;
    this.imgAddCloseDialog = imgAddCloseDialog;
    this.imgAddUpdate = imgAddUpdate;
    this.tvAddUpdate = tvAddUpdate;
    this.tvAddUpdateInfo = tvAddUpdateInfo;
    this.tvAddVersionName = tvAddVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the layout root as the returned view; the manual addView below
    // attaches it only on request, and a null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.view_add_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddDialogUpdateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run from img_add_close_dialog to tv_add_version_name; for example, if only
      // tv_add_update_info is absent, four lookups run, the fifth is skipped, and id names
      // tv_add_update_info when the block is left.
      id = R.id.img_add_close_dialog;
      ImageView imgAddCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgAddCloseDialog == null) {
        break missingId;
      }

      id = R.id.img_add_update;
      ImageView imgAddUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgAddUpdate == null) {
        break missingId;
      }

      id = R.id.tv_add_update;
      TextView tvAddUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddUpdate == null) {
        break missingId;
      }

      id = R.id.tv_add_update_info;
      TextView tvAddUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_version_name;
      TextView tvAddVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVersionName == null) {
        break missingId;
      }

      return new ViewAddDialogUpdateBinding((LinearLayout) rootView, imgAddCloseDialog, imgAddUpdate,
          tvAddUpdate, tvAddUpdateInfo, tvAddVersionName);
    }
    // The resource name includes the package and type, so the message identifies the failing child
    // exactly; an id unknown to the resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
