/*
 * Binds the carrier list item layout: a LinearLayout root holding an icon, a CardView and four
 * text views. inflate creates R.layout.item_carrier and delegates to bind. bind resolves the six
 * children by id and builds the binding only when all of them are present. Otherwise it throws
 * with the resource name of the first missing id.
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

public final class ItemCarrierBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageCarrierIcon;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvCarrierName;

  @NonNull
  public final TextView tvCarrierSize;

  @NonNull
  public final TextView tvCarrierVersion;

  public ItemCarrierBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCarrierIcon,
      @NonNull CardView layoutCard, @NonNull TextView tvCarrier, @NonNull TextView tvCarrierName,
      @NonNull TextView tvCarrierSize, @NonNull TextView tvCarrierVersion) {
    // No checks are made here; the non-null guarantee holds for instances produced by bind.
    this.rootView = rootView;
    this.imageCarrierIcon = imageCarrierIcon;
    this.layoutCard = layoutCard;
    this.tvCarrier = tvCarrier;
    this.tvCarrierName = tvCarrierName;
    this.tvCarrierSize = tvCarrierSize;
    this.tvCarrierVersion = tvCarrierVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_carrier, parent, false);
    // The inflater never attaches, and parent only supplies layout parameters to it; here parent
    // must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarrierBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // For example, a missing tv_carrier leaves id as R.id.tv_carrier, and the three later lookups
    // are skipped.
    missingId: {
      id = R.id.image_carrier_icon;
      ImageView imageCarrierIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageCarrierIcon == null) {
        break missingId;
      }

      id = R.id.layout_card;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tv_carrier;
      TextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tv_carrier_name;
      TextView tvCarrierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierName == null) {
        break missingId;
      }

      id = R.id.tv_carrier_size;
      TextView tvCarrierSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierSize == null) {
        break missingId;
      }

      id = R.id.tv_carrier_version;
      TextView tvCarrierVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierVersion == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed; the root cast throws ClassCastException when the
      // layout root is not a LinearLayout.
      return new ItemCarrierBinding((LinearLayout) rootView, imageCarrierIcon, layoutCard,
          tvCarrier, tvCarrierName, tvCarrierSize, tvCarrierVersion);
    }
    // Runs only after a break, since the success path returned inside the block; the full resource
    // name lets the exception name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
