/*
 * Binds the activity_login layout. bind looks up fourteen required children of mixed widget types
 * and stores them with the LinearLayout root: a button, a check box, two text fields, two images,
 * four RelativeLayouts and four TextViews. Both inflate overloads end in bind, so the same checks
 * run whichever one is used. The first child not found stops the lookups and raises an exception
 * naming that id, so no partially bound instance is returned.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgGoBack;

  @NonNull
  public final ImageView imgWebLoading;

  @NonNull
  public final RelativeLayout layoutDevice;

  @NonNull
  public final RelativeLayout layoutGoogle;

  @NonNull
  public final RelativeLayout layoutSms;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSms;

  /**
   * This is plain field assignment with no checks. The parameter order must match the call in
   * bind, since several parameters share a type and a swapped argument would still compile.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnCode,
      @NonNull CheckBox checkBox, @NonNull EditText etCheckCode, @NonNull EditText etPhone,
      @NonNull ImageView imgGoBack, @NonNull ImageView imgWebLoading,
      @NonNull RelativeLayout layoutDevice, @NonNull RelativeLayout layoutGoogle,
      @NonNull RelativeLayout layoutSms, @NonNull RelativeLayout layoutTop,
      @NonNull TextView tvAgreement, @NonNull TextView tvCountry, @NonNull TextView tvPolicy,
      @NonNull TextView tvSms) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.checkBox = checkBox;
    this.etCheckCode = etCheckCode;
    this.etPhone = etPhone;
    this.imgGoBack = imgGoBack;
    this.imgWebLoading = imgWebLoading;
    this.layoutDevice = layoutDevice;
    this.layoutGoogle = layoutGoogle;
    this.layoutSms = layoutSms;
    this.layoutTop = layoutTop;
    this.tvAgreement = tvAgreement;
    this.tvCountry = tvCountry;
    this.tvPolicy = tvPolicy;
    this.tvSms = tvSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false. Attaching happens below only when
    // asked for, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    missingId: {
      // Lookups run in the order of the constructor parameters. If several views are missing, only
      // the first in this order is reported.
      id = R.id.btn_code;
      Button btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_go_back;
      ImageView imgGoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgGoBack == null) {
        break missingId;
      }

      id = R.id.img_web_loading;
      ImageView imgWebLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgWebLoading == null) {
        break missingId;
      }

      id = R.id.layout_device;
      RelativeLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layout_google;
      RelativeLayout layoutGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogle == null) {
        break missingId;
      }

      // In this layout the layout_sms id must be a RelativeLayout, whereas the same id name in
      // activity_export is bound as a LinearLayout.
      id = R.id.layout_sms;
      RelativeLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, btnCode, checkBox, etCheckCode,
          etPhone, imgGoBack, imgWebLoading, layoutDevice, layoutGoogle, layoutSms, layoutTop,
          tvAgreement, tvCountry, tvPolicy, tvSms);
    }
    // For example, if et_phone is absent, the message is the prefix followed by the resource name
    // of R.id.et_phone as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
