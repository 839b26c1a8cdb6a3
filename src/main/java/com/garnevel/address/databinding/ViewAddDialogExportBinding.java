/*
 * Holds the views of the view_add_dialog_export layout: a cancel Button and two TextViews under a
 * LinearLayout root. inflate builds the layout unattached and passes its root to bind. bind looks
 * up btn_add_cancel, tv_add_contact and tv_add_title in that order and throws on the first one
 * that is missing.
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

public final class ViewAddDialogExportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddCancel;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvAddTitle;

  public ViewAddDialogExportBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCancel,
      @NonNull TextView tvAddContact, @NonNull TextView tvAddTitle) {
    this.rootView = rootView;
    this.btnAddCancel = btnAddCancel;
    this.tvAddContact = tvAddContact;
    this.tvAddTitle = tvAddTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddDialogExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddDialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout params here. inflate returns the
    // layout's own root, which is what bind needs, and attaching to parent is done separately
    // below.
    View root = inflater.inflate(R.layout.view_add_dialog_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddDialogExportBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the exception, and at that point id
    // names the lookup that failed.
    missingId: {
      id = R.id.btn_add_cancel;
      Button btnAddCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCancel == null) {
        break missingId;
      }

      id = R.id.tv_add_contact;
      TextView tvAddContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContact == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      // Every view passed here has already been checked for null, which is what backs the NonNull
      // annotations on the fields.
      return new ViewAddDialogExportBinding((LinearLayout) rootView, btnAddCancel, tvAddContact,
          tvAddTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
