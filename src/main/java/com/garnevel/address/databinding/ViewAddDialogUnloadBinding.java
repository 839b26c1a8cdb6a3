/*
 * Turns the view_add_dialog_unload layout into an object that holds its LinearLayout root, one
 * Button and two TextViews. inflate creates the view tree and passes it to bind, which looks up
 * the three children in order and throws on the first one that is missing. The result is built
 * only when every child was found, and its references never change afterwards.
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

public final class ViewAddDialogUnloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddCancel;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvAddTitle;

  public ViewAddDialogUnloadBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCancel,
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
  public static ViewAddDialogUnloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddDialogUnloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the root is attached by addView
    // afterwards, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_add_dialog_unload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddDialogUnloadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The order is btn_add_cancel, tv_add_contact, tv_add_title; if both text views are missing,
    // only tv_add_contact is reported, because the block exits at the first null.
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

      // The cast runs only after all three lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new ViewAddDialogUnloadBinding((LinearLayout) rootView, btnAddCancel, tvAddContact,
          tvAddTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
