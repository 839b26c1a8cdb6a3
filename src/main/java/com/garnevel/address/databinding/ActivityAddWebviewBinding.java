/*
 * Gives typed access to the activity_add_webview layout: a LinearLayout root and one FrameLayout
 * container found by id. Callers either inflate through this class, which inflates and then binds,
 * or bind a root they already have. If the container is absent, bind throws rather than returning
 * a binding with a null field.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ActivityAddWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutAddWeb;

  public ActivityAddWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutAddWeb) {
    this.rootView = rootView;
    this.layoutAddWeb = layoutAddWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that its own root reaches bind. The caller's
    // request to attach is carried out by the addView call below.
    View root = inflater.inflate(R.layout.activity_add_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_add_web;
      FrameLayout layoutAddWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddWeb == null) {
        break missingId;
      }

      return new ActivityAddWebviewBinding((LinearLayout) rootView, layoutAddWeb);
    }
    // Reached only after the break, when id still holds R.id.layout_add_web. The name lookup makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
