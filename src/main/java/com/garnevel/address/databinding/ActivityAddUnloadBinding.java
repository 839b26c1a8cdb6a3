/*
 * Wraps the activity_add_unload layout, whose only required child is a RecyclerView, behind typed
 * fields. inflate builds the layout and passes its root to bind. bind looks up the list by id,
 * then either returns a binding that holds the LinearLayout root and the list or throws with the
 * missing id's name.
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

public final class ActivityAddUnloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView myAddRecyclerView;

  public ActivityAddUnloadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myAddRecyclerView) {
    this.rootView = rootView;
    this.myAddRecyclerView = myAddRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUnloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUnloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout's root, not the parent,
    // and that root goes to bind. Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_unload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUnloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_add_recycler_view;
      RecyclerView myAddRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myAddRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddUnloadBinding((LinearLayout) rootView, myAddRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
