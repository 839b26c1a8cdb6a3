/*
 * Maps the views of the activity_add_mine layout to typed final fields, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the layout and then
 * runs bind, or from bind on a view that is already inflated. bind resolves each required child by
 * id in a fixed order and passes all of them to the constructor. The first child it cannot find
 * stops the lookup and raises an exception that names its id. The fields are set once in the
 * constructor, so one instance stays tied to one view tree.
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

/**
 * Every field can be marked NonNull because bind builds an instance only after each lookup has
 * succeeded. The constructor does no checking itself, so a caller that uses it directly must pass
 * real views.
 */
public final class ActivityAddMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAddNotify;

  @NonNull
  public final LinearLayout layoutAddInfo;

  @NonNull
  public final LinearLayout layoutAddNotify;

  @NonNull
  public final LinearLayout layoutAddOut;

  @NonNull
  public final LinearLayout layoutAddPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutAddTermsOfService;

  @NonNull
  public final LinearLayout layoutAddUser;

  @NonNull
  public final LinearLayout layoutAddVersion;

  @NonNull
  public final TextView tvAddAccount;

  @NonNull
  public final TextView tvAddLogin;

  @NonNull
  public final TextView tvAddSignOut;

  @NonNull
  public final TextView tvAddUserName;

  @NonNull
  public final TextView tvAddVersion;

  @NonNull
  public final TextView tvAddVersions;

  @NonNull
  public final TextView tvAddWriteOff;

  @NonNull
  public final RadiusImageView userAddHead;

  /**
   * Typed only as View, so a caller that needs methods of a specific widget must cast it.
   */
  @NonNull
  public final View vAddRedDot;

  public ActivityAddMineBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAddNotify,
      @NonNull LinearLayout layoutAddInfo, @NonNull LinearLayout layoutAddNotify,
      @NonNull LinearLayout layoutAddOut, @NonNull LinearLayout layoutAddPrivacyPolicy,
      @NonNull LinearLayout layoutAddTermsOfService, @NonNull LinearLayout layoutAddUser,
      @NonNull LinearLayout layoutAddVersion, @NonNull TextView tvAddAccount,
      @NonNull TextView tvAddLogin, @NonNull TextView tvAddSignOut, @NonNull TextView tvAddUserName,
      @NonNull TextView tvAddVersion, @NonNull TextView tvAddVersions,
      @NonNull TextView tvAddWriteOff, @NonNull RadiusImageView userAddHead,
      @NonNull View vAddRedDot) {
    this.rootView = rootView;
    this.cbAddNotify = cbAddNotify;
    this.layoutAddInfo = layoutAddInfo;
    this.layoutAddNotify = layoutAddNotify;
    this.layoutAddOut = layoutAddOut;
    this.layoutAddPrivacyPolicy = layoutAddPrivacyPolicy;
    this.layoutAddTermsOfService = layoutAddTermsOfService;
    this.layoutAddUser = layoutAddUser;
    this.layoutAddVersion = layoutAddVersion;
    this.tvAddAccount = tvAddAccount;
    this.tvAddLogin = tvAddLogin;
    this.tvAddSignOut = tvAddSignOut;
    this.tvAddUserName = tvAddUserName;
    this.tvAddVersion = tvAddVersion;
    this.tvAddVersions = tvAddVersions;
    this.tvAddWriteOff = tvAddWriteOff;
    this.userAddHead = userAddHead;
    this.vAddRedDot = vAddRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call. The View return type of the interface is
    // narrowed here so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityAddMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false even when the caller asked to attach. This way
    // parent only supplies layout params, and inflate returns the layout's own root instead of the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_add_mine, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMineBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried. Each step writes it before searching, so after a
    // break it still names the view that was not found.
    int id;
    // Each break out of this labeled block skips the return and falls through to the error path.
    // The return is reached only if all seventeen child lookups succeed.
    missingId: {
      id = R.id.cb_add_notify;
      // findChildViewById returns null instead of throwing, which is why every result is checked
      // here.
      CheckBox cbAddNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbAddNotify == null) {
        break missingId;
      }

      id = R.id.layout_add_info;
      LinearLayout layoutAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddInfo == null) {
        break missingId;
      }

      id = R.id.layout_add_notify;
      LinearLayout layoutAddNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNotify == null) {
        break missingId;
      }

      id = R.id.layout_add_out;
      LinearLayout layoutAddOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddOut == null) {
        break missingId;
      }

      id = R.id.layout_add_privacy_policy;
      LinearLayout layoutAddPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_add_terms_of_service;
      LinearLayout layoutAddTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTermsOfService == null) {
        break missingId;
      }

      id = R.id.layout_add_user;
      LinearLayout layoutAddUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddUser == null) {
        break missingId;
      }

      id = R.id.layout_add_version;
      LinearLayout layoutAddVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddVersion == null) {
        break missingId;
      }

      id = R.id.tv_add_account;
      TextView tvAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccount == null) {
        break missingId;
      }

      id = R.id.tv_add_login;
      // Example: if the layout has the first nine views but no tv_add_login, id holds
      // R.id.tv_add_login when the break runs. The exception message carries that resource name,
      // and the views after it are never searched.
      TextView tvAddLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLogin == null) {
        break missingId;
      }

      id = R.id.tv_add_sign_out;
      TextView tvAddSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSignOut == null) {
        break missingId;
      }

      id = R.id.tv_add_user_name;
      TextView tvAddUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddUserName == null) {
        break missingId;
      }

      id = R.id.tv_add_version;
      TextView tvAddVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVersion == null) {
        break missingId;
      }

      id = R.id.tv_add_versions;
      TextView tvAddVersions = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVersions == null) {
        break missingId;
      }

      id = R.id.tv_add_write_off;
      TextView tvAddWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWriteOff == null) {
        break missingId;
      }

      id = R.id.user_add_head;
      RadiusImageView userAddHead = ViewBindings.findChildViewById(rootView, id);
      if (userAddHead == null) {
        break missingId;
      }

      id = R.id.v_add_red_dot;
      View vAddRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vAddRedDot == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a LinearLayout. Any other root type
      // would throw ClassCastException here, even after every lookup passed.
      return new ActivityAddMineBinding((LinearLayout) rootView, cbAddNotify, layoutAddInfo,
          layoutAddNotify, layoutAddOut, layoutAddPrivacyPolicy, layoutAddTermsOfService,
          layoutAddUser, layoutAddVersion, tvAddAccount, tvAddLogin, tvAddSignOut, tvAddUserName,
          tvAddVersion, tvAddVersions, tvAddWriteOff, userAddHead, vAddRedDot);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the exact XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
