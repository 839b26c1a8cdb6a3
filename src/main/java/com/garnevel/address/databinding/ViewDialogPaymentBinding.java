/*
 * Exposes the views of the view_dialog_payment layout, an ImageView, two nested LinearLayouts and
 * a TextView, all inside a LinearLayout root. Each inflate overload builds the view tree and hands
 * its root to bind. Bind collects the four children by id and fails with a NullPointerException
 * naming the child when one is absent.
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

public final class ViewDialogPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageClosePayment;

  /**
   * layoutPaymentAli and layoutPaymentGoogle share the root's LinearLayout type, but they are
   * separate children found by their own ids.
   */
  @NonNull
  public final LinearLayout layoutPaymentAli;

  @NonNull
  public final LinearLayout layoutPaymentGoogle;

  @NonNull
  public final TextView tvPaymentContact;

  public ViewDialogPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClosePayment, @NonNull LinearLayout layoutPaymentAli,
      @NonNull LinearLayout layoutPaymentGoogle, @NonNull TextView tvPaymentContact) {
    this.rootView = rootView;
    this.imageClosePayment = imageClosePayment;
    this.layoutPaymentAli = layoutPaymentAli;
    this.layoutPaymentGoogle = layoutPaymentGoogle;
    this.tvPaymentContact = tvPaymentContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without being attached, so the inflater hands back the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.view_dialog_payment, parent, false);
    // addView is called straight on parent, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogPaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Checks run in the order image_close_payment, layout_payment_ali, layout_payment_google,
    // tv_payment_contact. If the first two are present and layout_payment_google is missing, id
    // holds layout_payment_google's id when the block exits.
    missingId: {
      id = R.id.image_close_payment;
      ImageView imageClosePayment = ViewBindings.findChildViewById(rootView, id);
      if (imageClosePayment == null) {
        break missingId;
      }

      id = R.id.layout_payment_ali;
      LinearLayout layoutPaymentAli = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentAli == null) {
        break missingId;
      }

      id = R.id.layout_payment_google;
      LinearLayout layoutPaymentGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentGoogle == null) {
        break missingId;
      }

      id = R.id.tv_payment_contact;
      TextView tvPaymentContact = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentContact == null) {
        break missingId;
      }

      return new ViewDialogPaymentBinding((LinearLayout) rootView, imageClosePayment,
          layoutPaymentAli, layoutPaymentGoogle, tvPaymentContact);
    }
    // The resource name replaces the bare integer in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
