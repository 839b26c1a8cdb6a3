/*
 * Binds the view_app_item layout: a LinearLayout root with a CardView, an ImageView and three
 * TextViews, tvAppSize, tvAppTitle and tvAppVersion. inflate builds the layout and passes the root
 * to bind, which finds the five views by id in a fixed order and stores them with the root in
 * final fields. The first missing id ends bind with a NullPointerException naming the resource.
 * bind therefore returns a binding only when all five were found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ViewAppItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgAppLogo;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvAppVersion;

  public ViewAppItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgAppLogo, @NonNull TextView tvAppSize, @NonNull TextView tvAppTitle,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgAppLogo = imgAppLogo;
    this.tvAppSize = tvAppSize;
    this.tvAppTitle = tvAppTitle;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent while leaving attachToParent false gives the root the parent's layout params
   * without adding it to the parent.
   */
  @NonNull
  public static ViewAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root. addView on a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.card_view;
      // Lookups search below the root, so each view is found at any depth beneath it.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_app_logo;
      ImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_size;
      TextView tvAppSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSize == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ViewAppItemBinding((LinearLayout) rootView, cardView, imgAppLogo, tvAppSize,
          tvAppTitle, tvAppVersion);
    }
    // For a missing img_app_logo, say, id still holds R.id.img_app_logo from the assignment before
    // the break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
