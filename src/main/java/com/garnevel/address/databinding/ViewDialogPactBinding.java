/*
 * Supplies typed fields for the view_dialog_pact layout, a CheckBox and four TextViews inside a
 * LinearLayout root. Inflating and binding are split, so a caller holding an inflated root can
 * call bind directly, while the inflate overloads inflate first and then bind. Every field is
 * final and non-null once construction succeeds, because bind will not build a binding while any
 * child is missing.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ViewDialogPactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxPact;

  @NonNull
  public final TextView tvPactAgree;

  @NonNull
  public final TextView tvPactExit;

  @NonNull
  public final TextView tvPactPolicy;

  @NonNull
  public final TextView tvPactService;

  public ViewDialogPactBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxPact,
      @NonNull TextView tvPactAgree, @NonNull TextView tvPactExit, @NonNull TextView tvPactPolicy,
      @NonNull TextView tvPactService) {
    this.rootView = rootView;
    this.checkBoxPact = checkBoxPact;
    this.tvPactAgree = tvPactAgree;
    this.tvPactExit = tvPactExit;
    this.tvPactPolicy = tvPactPolicy;
    this.tvPactService = tvPactService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogPactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogPactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives the
    // layout root. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_dialog_pact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogPactBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The five lookups run in order. If check_box_pact is found and tv_pact_agree is not, the
    // break skips the remaining three lookups and the message names tv_pact_agree.
    missingId: {
      id = R.id.check_box_pact;
      CheckBox checkBoxPact = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPact == null) {
        break missingId;
      }

      id = R.id.tv_pact_agree;
      TextView tvPactAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvPactAgree == null) {
        break missingId;
      }

      id = R.id.tv_pact_exit;
      TextView tvPactExit = ViewBindings.findChildViewById(rootView, id);
      if (tvPactExit == null) {
        break missingId;
      }

      id = R.id.tv_pact_policy;
      TextView tvPactPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPactPolicy == null) {
        break missingId;
      }

      id = R.id.tv_pact_service;
      TextView tvPactService = ViewBindings.findChildViewById(rootView, id);
      if (tvPactService == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new ViewDialogPactBinding((LinearLayout) rootView, checkBoxPact, tvPactAgree,
          tvPactExit, tvPactPolicy, tvPactService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
