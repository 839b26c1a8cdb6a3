/*
 * Binds the base title layout, a LinearLayout root with a title text view and a right-hand title
 * text view. inflate creates R.layout.view_base_title and passes it to bind. bind resolves both
 * text views by id and, if either is missing, throws with the name of the first absent one.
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

public final class ViewBaseTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvBarTitleRight;

  public ViewBaseTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBarTitle,
      @NonNull TextView tvBarTitleRight) {
    this.rootView = rootView;
    this.tvBarTitle = tvBarTitle;
    this.tvBarTitleRight = tvBarTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_base_title, parent, false);
    // parent must be non-null when attachToParent is true; attachment happens only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup. So if tv_bar_title is missing, the break leaves id as
    // R.id.tv_bar_title and tv_bar_title_right is never looked up.
    missingId: {
      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_bar_title_right;
      TextView tvBarTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitleRight == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewBaseTitleBinding((LinearLayout) rootView, tvBarTitle, tvBarTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
