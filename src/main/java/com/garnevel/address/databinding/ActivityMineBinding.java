/*
 * Binds the views of the activity_mine layout to typed fields so callers can reach them without
 * their own lookups. The two inflate methods build the layout from R.layout.activity_mine and pass
 * its root to bind. bind looks up seventeen child views by id and hands them, with the root, to
 * the constructor. bind returns a binding only once every one of those views has been found, and
 * the first missing id stops it with an exception naming that id.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;
import com.garnevel.address.publics.view.RadiusImageView;

public final class ActivityMineBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the given root to LinearLayout, so the layout's root
   * element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNotify;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutNotify;

  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutTermsOfService;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LinearLayout layoutVersion;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersions;

  @NonNull
  public final TextView tvWriteOff;

  @NonNull
  public final RadiusImageView userHead;

  /**
   * Held as a plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View vRedDot;

  /**
   * Stores each view as given without checking it. bind is the path that verifies every view
   * exists before calling this.
   */
  public ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNotify,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutNotify,
      @NonNull LinearLayout layoutOut, @NonNull LinearLayout layoutPrivacyPolicy,
      @NonNull LinearLayout layoutTermsOfService, @NonNull LinearLayout layoutUser,
      @NonNull LinearLayout layoutVersion, @NonNull TextView tvAccount, @NonNull TextView tvLogin,
      @NonNull TextView tvSignOut, @NonNull TextView tvUserName, @NonNull TextView tvVersion,
      @NonNull TextView tvVersions, @NonNull TextView tvWriteOff, @NonNull RadiusImageView userHead,
      @NonNull View vRedDot) {
    this.rootView = rootView;
    this.cbNotify = cbNotify;
    this.layoutInfo = layoutInfo;
    this.layoutNotify = layoutNotify;
    this.layoutOut = layoutOut;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutTermsOfService = layoutTermsOfService;
    this.layoutUser = layoutUser;
    this.layoutVersion = layoutVersion;
    this.tvAccount = tvAccount;
    this.tvLogin = tvLogin;
    this.tvSignOut = tvSignOut;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.tvVersions = tvVersions;
    this.tvWriteOff = tvWriteOff;
    this.userHead = userHead;
    this.vRedDot = vRedDot;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to LinearLayout as the ViewBinding
   * contract allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, inflation creates no layout params for the root from a parent container.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used for addView.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent. The parent, when given, still supplies layout params for
    // it.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    // Adding the view by hand after inflation keeps root pointing at the layout's root, which is
    // what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps the views of an already-inflated tree without inflating anything. A root that is not a
   * LinearLayout fails at the cast.
   */
  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so when the check below breaks out, id names the
      // view that failed. With cb_notify found and layout_info missing, for instance, the break
      // leaves id at R.id.layout_info and the message names that resource.
      id = R.id.cb_notify;
      // findChildViewById searches below the root, and a null result means the id is absent from
      // this tree.
      CheckBox cbNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbNotify == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_notify;
      LinearLayout layoutNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotify == null) {
        break missingId;
      }

      id = R.id.layout_out;
      LinearLayout layoutOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutOut == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_terms_of_service;
      LinearLayout layoutTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsOfService == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.layout_version;
      LinearLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_versions;
      TextView tvVersions = ViewBindings.findChildViewById(rootView, id);
      if (tvVersions == null) {
        break missingId;
      }

      id = R.id.tv_write_off;
      TextView tvWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteOff == null) {
        break missingId;
      }

      id = R.id.user_head;
      RadiusImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.v_red_dot;
      View vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. Otherwise the labeled block is left by
      // break.
      return new ActivityMineBinding((LinearLayout) rootView, cbNotify, layoutInfo, layoutNotify,
          layoutOut, layoutPrivacyPolicy, layoutTermsOfService, layoutUser, layoutVersion,
          tvAccount, tvLogin, tvSignOut, tvUserName, tvVersion, tvVersions, tvWriteOff, userHead,
          vRedDot);
    }
    // Turns the failed id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never partly built: any missing view ends here with an exception, before the
    // constructor runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
