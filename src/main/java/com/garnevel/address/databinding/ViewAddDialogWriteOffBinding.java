/*
 * Wraps the view_add_dialog_write_off layout in an object exposing its LinearLayout root, two
 * Buttons and two TextViews. inflate builds the tree, attaches it to the parent only when asked,
 * and delegates to bind. bind looks up the four children by id in declaration order and either
 * returns a complete binding or throws at the first missing one.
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

public final class ViewAddDialogWriteOffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddCancel;

  @NonNull
  public final Button btnAddConfirm;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvAddTitle;

  public ViewAddDialogWriteOffBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddCancel, @NonNull Button btnAddConfirm, @NonNull TextView tvAddContact,
      @NonNull TextView tvAddTitle) {
    this.rootView = rootView;
    this.btnAddCancel = btnAddCancel;
    this.btnAddConfirm = btnAddConfirm;
    this.tvAddContact = tvAddContact;
    this.tvAddTitle = tvAddTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddDialogWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddDialogWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params here; attaching is done
    // separately so the method can always return the layout root, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_add_dialog_write_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddDialogWriteOffBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // If btn_add_confirm is the first missing child, btn_add_cancel has already been found, id
      // holds R.id.btn_add_confirm, and the two text view lookups are skipped.
      id = R.id.btn_add_cancel;
      Button btnAddCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCancel == null) {
        break missingId;
      }

      id = R.id.btn_add_confirm;
      Button btnAddConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAddConfirm == null) {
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

      // Reached only once all four children are non-null; the root must really be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ViewAddDialogWriteOffBinding((LinearLayout) rootView, btnAddCancel, btnAddConfirm,
          tvAddContact, tvAddTitle);
    }
    // The message carries the full resource name of the failing id, for example
    // "<package>:id/btn_add_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
