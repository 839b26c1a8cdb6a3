/*
 * Provides the views of the view_dialog_lookout layout, an ImageView and two TextViews under a
 * LinearLayout root. Both inflate methods defer to bind, so a layout from either path is checked
 * the same way. A binding exists only when every child was found.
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

public final class ViewDialogLookoutBinding implements ViewBinding {
  /**
   * This is also the view getRoot returns; bind casts the root to this type, so the layout must
   * have a LinearLayout at its top.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageLookoutClose;

  @NonNull
  public final TextView tvLookout;

  @NonNull
  public final TextView tvLookoutConfirm;

  public ViewDialogLookoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageLookoutClose, @NonNull TextView tvLookout,
      @NonNull TextView tvLookoutConfirm) {
    this.rootView = rootView;
    this.imageLookoutClose = imageLookoutClose;
    this.tvLookout = tvLookout;
    this.tvLookoutConfirm = tvLookoutConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogLookoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogLookoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params here; attaching happens below, so the returned
    // view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.view_dialog_lookout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogLookoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Children are checked in the order image_lookout_close, tv_lookout, tv_lookout_confirm. The
    // first absent one ends the block, and its id is the one named in the error.
    missingId: {
      id = R.id.image_lookout_close;
      ImageView imageLookoutClose = ViewBindings.findChildViewById(rootView, id);
      if (imageLookoutClose == null) {
        break missingId;
      }

      id = R.id.tv_lookout;
      TextView tvLookout = ViewBindings.findChildViewById(rootView, id);
      if (tvLookout == null) {
        break missingId;
      }

      id = R.id.tv_lookout_confirm;
      TextView tvLookoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLookoutConfirm == null) {
        break missingId;
      }

      return new ViewDialogLookoutBinding((LinearLayout) rootView, imageLookoutClose, tvLookout,
          tvLookoutConfirm);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
