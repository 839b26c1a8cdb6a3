/*
 * Holds direct references to the view_dialog_version layout's ImageView and three TextViews, and
 * to the LinearLayout root that getRoot returns. The layout may be inflated here or bound from an
 * existing root. Bind checks each child in turn and builds the binding only when all are present.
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

public final class ViewDialogVersionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageCloseVersion;

  @NonNull
  public final TextView tvDialogInfo;

  @NonNull
  public final TextView tvDialogUpdate;

  @NonNull
  public final TextView tvDialogVersion;

  public ViewDialogVersionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCloseVersion, @NonNull TextView tvDialogInfo,
      @NonNull TextView tvDialogUpdate, @NonNull TextView tvDialogVersion) {
    this.rootView = rootView;
    this.imageCloseVersion = imageCloseVersion;
    this.tvDialogInfo = tvDialogInfo;
    this.tvDialogUpdate = tvDialogUpdate;
    this.tvDialogVersion = tvDialogVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the result stands alone and carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time keeps the return value as the layout root, even when a parent
    // is given.
    View root = inflater.inflate(R.layout.view_dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogVersionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If tv_dialog_info and tv_dialog_update were both missing, the break after the tv_dialog_info
    // lookup would leave its id for the message, and tv_dialog_update would never be searched.
    missingId: {
      id = R.id.image_close_version;
      ImageView imageCloseVersion = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseVersion == null) {
        break missingId;
      }

      id = R.id.tv_dialog_info;
      TextView tvDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInfo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_update;
      TextView tvDialogUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUpdate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_version;
      TextView tvDialogVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVersion == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only when the layout's top view is one; any other root type
      // throws a ClassCastException.
      return new ViewDialogVersionBinding((LinearLayout) rootView, imageCloseVersion, tvDialogInfo,
          tvDialogUpdate, tvDialogVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
