/*
 * Binds the view_add_loading_popup layout, whose FrameLayout root holds a single TextView,
 * add_tip. inflate builds the view and passes it to bind, which looks up that one child and throws
 * if it is absent. With only one lookup, no labeled block is needed.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ViewAddLoadingPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addTip;

  public ViewAddLoadingPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView addTip) {
    this.rootView = rootView;
    this.addTip = addTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddLoadingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddLoadingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is appended with addView after
    // inflation.
    View root = inflater.inflate(R.layout.view_add_loading_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddLoadingPopupBinding bind(@NonNull View rootView) {
    // If add_tip is missing, the error names it directly; otherwise the root must be a
    // FrameLayout, or the cast below throws ClassCastException.
    TextView addTip = ViewBindings.findChildViewById(rootView, R.id.add_tip);
    if (addTip == null) {
      String missingId = rootView.getResources().getResourceName(R.id.add_tip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewAddLoadingPopupBinding((FrameLayout) rootView, addTip);
  }
}
