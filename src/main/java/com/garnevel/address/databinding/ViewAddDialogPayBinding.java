/*
 * Binds the view_add_dialog_pay layout: an ImageView, two LinearLayout rows and two TextViews, all
 * inside a LinearLayout root. inflate creates the layout and passes its root to bind. bind
 * searches for the five ids in declaration order and builds the binding only if each one is
 * present. Otherwise it throws with the resource name of the first missing id. The fields are
 * final, so a binding never points at views from a second inflation.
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

public final class ViewAddDialogPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddCloseDialog;

  @NonNull
  public final LinearLayout layoutAddPayAli;

  /**
   * Typed as LinearLayout, so the view with this id in the XML must be a LinearLayout or a
   * subclass. A different widget type under this id would fail with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout layoutAddPayGoogle;

  @NonNull
  public final TextView tvAddInfo;

  @NonNull
  public final TextView tvAddTitle;

  public ViewAddDialogPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAddCloseDialog, @NonNull LinearLayout layoutAddPayAli,
      @NonNull LinearLayout layoutAddPayGoogle, @NonNull TextView tvAddInfo,
      @NonNull TextView tvAddTitle) {
    this.rootView = rootView;
    this.imgAddCloseDialog = imgAddCloseDialog;
    this.layoutAddPayAli = layoutAddPayAli;
    this.layoutAddPayGoogle = layoutAddPayGoogle;
    this.tvAddInfo = tvAddInfo;
    this.tvAddTitle = tvAddTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddDialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddDialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root that bind
    // expects. When attachToParent is true, the root is added to parent afterwards, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_add_dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddDialogPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_add_close_dialog;
      ImageView imgAddCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgAddCloseDialog == null) {
        break missingId;
      }

      id = R.id.layout_add_pay_ali;
      LinearLayout layoutAddPayAli = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPayAli == null) {
        break missingId;
      }

      id = R.id.layout_add_pay_google;
      LinearLayout layoutAddPayGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPayGoogle == null) {
        break missingId;
      }

      id = R.id.tv_add_info;
      TextView tvAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      return new ViewAddDialogPayBinding((LinearLayout) rootView, imgAddCloseDialog,
          layoutAddPayAli, layoutAddPayGoogle, tvAddInfo, tvAddTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
