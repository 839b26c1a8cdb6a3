/*
 * Binds the base activity layout: a LinearLayout root holding a title bar, a content FrameLayout,
 * a loading FrameLayout and a loading image. inflate creates R.layout.view_base_activity and hands
 * it to bind. bind resolves the four children by id in a fixed order and constructs the binding
 * only when every one of them is found.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;
import com.garnevel.address.view.BaseTitleBar;

public final class ViewBaseActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageBaseLoad;

  @NonNull
  public final FrameLayout layoutBaseContent;

  @NonNull
  public final FrameLayout layoutBaseLoad;

  @NonNull
  public final BaseTitleBar viewTitleBar;

  public ViewBaseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBaseLoad, @NonNull FrameLayout layoutBaseContent,
      @NonNull FrameLayout layoutBaseLoad, @NonNull BaseTitleBar viewTitleBar) {
    this.rootView = rootView;
    this.imageBaseLoad = imageBaseLoad;
    this.layoutBaseContent = layoutBaseContent;
    this.layoutBaseLoad = layoutBaseLoad;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_base_activity, parent, false);
    // parent must be non-null here; the inflater was told not to attach, so this is the only place
    // the root is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the view that
    // failed. For example, a layout without layout_base_load leaves id as R.id.layout_base_load,
    // and the title bar is never looked up.
    missingId: {
      id = R.id.image_base_load;
      ImageView imageBaseLoad = ViewBindings.findChildViewById(rootView, id);
      if (imageBaseLoad == null) {
        break missingId;
      }

      id = R.id.layout_base_content;
      FrameLayout layoutBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseContent == null) {
        break missingId;
      }

      id = R.id.layout_base_load;
      FrameLayout layoutBaseLoad = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseLoad == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      BaseTitleBar viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ViewBaseActivityBinding((LinearLayout) rootView, imageBaseLoad, layoutBaseContent,
          layoutBaseLoad, viewTitleBar);
    }
    // Runs only after a break; the message holds the full resource name of the single id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
