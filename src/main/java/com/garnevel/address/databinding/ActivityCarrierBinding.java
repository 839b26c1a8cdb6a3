/*
 * Wraps the activity_carrier layout, a LinearLayout holding one RecyclerView, so callers get both
 * views as typed fields. The inflate overloads lead into bind, which looks up the RecyclerView
 * under the root and throws if it is absent. A returned binding therefore always has both fields
 * set.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ActivityCarrierBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView carrierRecycler;

  public ActivityCarrierBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView carrierRecycler) {
    this.rootView = rootView;
    this.carrierRecycler = carrierRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, not parent, and bind needs that
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_carrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarrierBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Breaking out of this labeled block skips the constructor call and reaches the throw with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.carrier_recycler;
      RecyclerView carrierRecycler = ViewBindings.findChildViewById(rootView, id);
      if (carrierRecycler == null) {
        break missingId;
      }

      return new ActivityCarrierBinding((LinearLayout) rootView, carrierRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
