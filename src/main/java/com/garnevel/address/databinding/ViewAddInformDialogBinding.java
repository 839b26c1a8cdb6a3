/*
 * Binds the view_add_inform_dialog layout, holding its LinearLayout root, one ImageView and three
 * TextViews in final public fields. The two inflate overloads differ only in whether a parent is
 * supplied; both inflate unattached and then call bind. bind finds the four children in a fixed
 * order and throws on the first missing id, so a returned object never contains an unresolved
 * view.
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

public final class ViewAddInformDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddCloseDialog;

  @NonNull
  public final TextView tvAddConfirm;

  @NonNull
  public final TextView tvAddContent;

  @NonNull
  public final TextView tvAddTitle;

  /**
   * The fields are set once here and never reassigned, so a binding stays tied to one inflated
   * view tree.
   */
  public ViewAddInformDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAddCloseDialog, @NonNull TextView tvAddConfirm,
      @NonNull TextView tvAddContent, @NonNull TextView tvAddTitle) {
    this.rootView = rootView;
    this.imgAddCloseDialog = imgAddCloseDialog;
    this.tvAddConfirm = tvAddConfirm;
    this.tvAddContent = tvAddContent;
    this.tvAddTitle = tvAddTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddInformDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddInformDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it so that the layout root itself reaches bind;
    // addView then appends it to the parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_add_inform_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddInformDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The order is img_add_close_dialog, tv_add_confirm, tv_add_content, tv_add_title; with
      // tv_add_confirm missing, only the first lookup succeeds and the error names tv_add_confirm.
      id = R.id.img_add_close_dialog;
      ImageView imgAddCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgAddCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_add_confirm;
      TextView tvAddConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddConfirm == null) {
        break missingId;
      }

      id = R.id.tv_add_content;
      TextView tvAddContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContent == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      return new ViewAddInformDialogBinding((LinearLayout) rootView, imgAddCloseDialog, tvAddConfirm,
          tvAddContent, tvAddTitle);
    }
    // getResourceName resolves the integer id to its package:id/entry name for the message, and
    // would itself throw if the id were unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
