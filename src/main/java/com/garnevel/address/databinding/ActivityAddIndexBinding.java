/*
 * Binds the activity_add_index layout: a LinearLayout root holding one ImageView, five
 * RelativeLayouts and a plain View. bind looks up those seven children in a fixed order and builds
 * the binding only when all are found. Otherwise it throws with the name of the first missing id.
 * The inflate overloads only produce the root view and pass it to bind.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ActivityAddIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddMine;

  @NonNull
  public final RelativeLayout layoutAddDescribe;

  @NonNull
  public final RelativeLayout layoutAddExport;

  @NonNull
  public final RelativeLayout layoutAddMine;

  @NonNull
  public final RelativeLayout layoutAddTop;

  @NonNull
  public final RelativeLayout layoutAddUnload;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View viewAddRedDot;

  /**
   * Parameter order matches the order in which bind passes the found views; no nulls are checked
   * here.
   */
  public ActivityAddIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAddMine,
      @NonNull RelativeLayout layoutAddDescribe, @NonNull RelativeLayout layoutAddExport,
      @NonNull RelativeLayout layoutAddMine, @NonNull RelativeLayout layoutAddTop,
      @NonNull RelativeLayout layoutAddUnload, @NonNull View viewAddRedDot) {
    this.rootView = rootView;
    this.imgAddMine = imgAddMine;
    this.layoutAddDescribe = layoutAddDescribe;
    this.layoutAddExport = layoutAddExport;
    this.layoutAddMine = layoutAddMine;
    this.layoutAddTop = layoutAddTop;
    this.layoutAddUnload = layoutAddUnload;
    this.viewAddRedDot = viewAddRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so root stays the layout's own root; the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddIndexBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks out with id still set to the view being searched,
    // and control falls through to the throw.
    missingId: {
      id = R.id.img_add_mine;
      // findChildViewById returns null when no view has this id. The result takes the assigned
      // type, so a different class at this id throws ClassCastException on this line.
      ImageView imgAddMine = ViewBindings.findChildViewById(rootView, id);
      if (imgAddMine == null) {
        break missingId;
      }

      id = R.id.layout_add_describe;
      RelativeLayout layoutAddDescribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddDescribe == null) {
        break missingId;
      }

      id = R.id.layout_add_export;
      RelativeLayout layoutAddExport = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddExport == null) {
        break missingId;
      }

      id = R.id.layout_add_mine;
      RelativeLayout layoutAddMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMine == null) {
        break missingId;
      }

      id = R.id.layout_add_top;
      RelativeLayout layoutAddTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTop == null) {
        break missingId;
      }

      id = R.id.layout_add_unload;
      RelativeLayout layoutAddUnload = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddUnload == null) {
        break missingId;
      }

      id = R.id.view_add_red_dot;
      View viewAddRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRedDot == null) {
        break missingId;
      }

      // Only reached after all seven views were found; the root cast requires a LinearLayout.
      return new ActivityAddIndexBinding((LinearLayout) rootView, imgAddMine, layoutAddDescribe,
          layoutAddExport, layoutAddMine, layoutAddTop, layoutAddUnload, viewAddRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
