/*
 * Wraps the activity_register layout, whose root is a NestedScrollView, in eleven typed child
 * fields: a button, a checkbox, two edit texts, an image, three RelativeLayouts and three
 * TextViews. The two inflate overloads inflate without attaching, optionally add the root to a
 * parent, and hand it to bind. bind looks up the children one by one in field order and builds the
 * binding only once all eleven are found, so callers can use every field without null checks. The
 * first missing child stops the search and is named in the thrown exception.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button buttonRegisterCode;

  @NonNull
  public final CheckBox checkBoxRegister;

  @NonNull
  public final EditText editRegisterCode;

  @NonNull
  public final EditText editRegisterPhone;

  @NonNull
  public final ImageView imageRegisterBack;

  @NonNull
  public final RelativeLayout layoutRegisterDevice;

  @NonNull
  public final RelativeLayout layoutRegisterGoogle;

  @NonNull
  public final RelativeLayout layoutRegisterSms;

  @NonNull
  public final TextView tvRegisterPolicy;

  @NonNull
  public final TextView tvRegisterService;

  @NonNull
  public final TextView tvRegisterSms;

  /**
   * Stores the views as given, with no lookup or checking. bind is the path that finds them all
   * under one root before calling this.
   */
  public ActivityRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonRegisterCode, @NonNull CheckBox checkBoxRegister,
      @NonNull EditText editRegisterCode, @NonNull EditText editRegisterPhone,
      @NonNull ImageView imageRegisterBack, @NonNull RelativeLayout layoutRegisterDevice,
      @NonNull RelativeLayout layoutRegisterGoogle, @NonNull RelativeLayout layoutRegisterSms,
      @NonNull TextView tvRegisterPolicy, @NonNull TextView tvRegisterService,
      @NonNull TextView tvRegisterSms) {
    this.rootView = rootView;
    this.buttonRegisterCode = buttonRegisterCode;
    this.checkBoxRegister = checkBoxRegister;
    this.editRegisterCode = editRegisterCode;
    this.editRegisterPhone = editRegisterPhone;
    this.imageRegisterBack = imageRegisterBack;
    this.layoutRegisterDevice = layoutRegisterDevice;
    this.layoutRegisterGoogle = layoutRegisterGoogle;
    this.layoutRegisterSms = layoutRegisterSms;
    this.tvRegisterPolicy = tvRegisterPolicy;
    this.tvRegisterService = tvRegisterService;
    this.tvRegisterSms = tvRegisterSms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the NestedScrollView root itself rather than parent.
    // The addView below does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be called on a view inflated elsewhere, as long as it is a NestedScrollView
   * containing all eleven ids somewhere beneath it.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The order of lookups decides which id is reported. With both edit_register_code and
    // tv_register_sms missing, the break happens at edit_register_code and the later ids are never
    // searched.
    missingId: {
      id = R.id.button_register_code;
      // A view found with the wrong widget type, say a TextView carrying button_register_code,
      // fails here with ClassCastException instead of reaching the null check.
      Button buttonRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterCode == null) {
        break missingId;
      }

      id = R.id.check_box_register;
      CheckBox checkBoxRegister = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRegister == null) {
        break missingId;
      }

      id = R.id.edit_register_code;
      EditText editRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterCode == null) {
        break missingId;
      }

      id = R.id.edit_register_phone;
      EditText editRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterPhone == null) {
        break missingId;
      }

      id = R.id.image_register_back;
      ImageView imageRegisterBack = ViewBindings.findChildViewById(rootView, id);
      if (imageRegisterBack == null) {
        break missingId;
      }

      id = R.id.layout_register_device;
      RelativeLayout layoutRegisterDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterDevice == null) {
        break missingId;
      }

      id = R.id.layout_register_google;
      RelativeLayout layoutRegisterGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterGoogle == null) {
        break missingId;
      }

      id = R.id.layout_register_sms;
      RelativeLayout layoutRegisterSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterSms == null) {
        break missingId;
      }

      id = R.id.tv_register_policy;
      TextView tvRegisterPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register_service;
      TextView tvRegisterService = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterService == null) {
        break missingId;
      }

      id = R.id.tv_register_sms;
      TextView tvRegisterSms = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSms == null) {
        break missingId;
      }

      // The root cast requires the inflated or supplied view to be a NestedScrollView; any other
      // root type throws ClassCastException.
      return new ActivityRegisterBinding((NestedScrollView) rootView, buttonRegisterCode,
          checkBoxRegister, editRegisterCode, editRegisterPhone, imageRegisterBack,
          layoutRegisterDevice, layoutRegisterGoogle, layoutRegisterSms, tvRegisterPolicy,
          tvRegisterService, tvRegisterSms);
    }
    // getResourceName gives the package:type/entry form, e.g. com.garnevel.address:id/tv_register_sms,
    // which names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
