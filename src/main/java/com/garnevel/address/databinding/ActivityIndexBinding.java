/*
 * Wraps the activity_index layout, a LinearLayout with three TextViews and a NoSlidingViewPager,
 * all exposed as final fields. The inflate overloads inflate the layout without attaching,
 * optionally add it to a parent, and pass the root to bind. bind resolves each child by id in
 * declaration order, so every field of a returned binding is non-null. Any missing view ends in a
 * NullPointerException that names it.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;
import com.garnevel.address.slideview.NoSlidingViewPager;

public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvOutline;

  @NonNull
  public final NoSlidingViewPager viewpagerNoSliding;

  public ActivityIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBackup,
      @NonNull TextView tvDiscover, @NonNull TextView tvOutline,
      @NonNull NoSlidingViewPager viewpagerNoSliding) {
    this.rootView = rootView;
    this.tvBackup = tvBackup;
    this.tvDiscover = tvDiscover;
    this.tvOutline = tvOutline;
    this.viewpagerNoSliding = viewpagerNoSliding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from returning parent, so bind always receives the activity_index
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Example: if tv_backup and tv_discover are found but tv_outline is not, the break leaves id
    // at R.id.tv_outline and the view pager is never looked up.
    missingId: {
      id = R.id.tv_backup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_discover;
      TextView tvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscover == null) {
        break missingId;
      }

      id = R.id.tv_outline;
      TextView tvOutline = ViewBindings.findChildViewById(rootView, id);
      if (tvOutline == null) {
        break missingId;
      }

      id = R.id.viewpager_no_sliding;
      // The result is assigned to a NoSlidingViewPager, so the view with this id must really be
      // one or the assignment throws ClassCastException.
      NoSlidingViewPager viewpagerNoSliding = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerNoSliding == null) {
        break missingId;
      }

      return new ActivityIndexBinding((LinearLayout) rootView, tvBackup, tvDiscover, tvOutline,
          viewpagerNoSliding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
