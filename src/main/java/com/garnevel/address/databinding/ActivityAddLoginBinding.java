/*
 * Binds the activity_add_login layout: a LinearLayout root with fourteen children of six kinds — a
 * Button, a CheckBox, two EditTexts, two ImageViews, four RelativeLayouts and four TextViews.
 * Callers get an instance either from inflate, which builds the view tree and optionally adds it
 * to a parent, or from bind on an existing root. bind fetches every child by id in a fixed order
 * and returns a binding only when all fourteen exist, so every field is non-null once constructed.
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

public final class ActivityAddLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields are final and set only by the constructor, so a binding always points at the views it
   * was built with; re-inflating needs a new binding.
   */
  @NonNull
  public final Button btnAddCode;

  @NonNull
  public final CheckBox checkAddBox;

  @NonNull
  public final EditText etAddCheckCode;

  @NonNull
  public final EditText etAddPhone;

  @NonNull
  public final ImageView imgAddGoBack;

  @NonNull
  public final ImageView imgAddWebLoading;

  @NonNull
  public final RelativeLayout layoutAddDevice;

  @NonNull
  public final RelativeLayout layoutAddGoogle;

  @NonNull
  public final RelativeLayout layoutAddSms;

  @NonNull
  public final RelativeLayout layoutAddTop;

  @NonNull
  public final TextView tvAddAgreement;

  @NonNull
  public final TextView tvAddCountry;

  @NonNull
  public final TextView tvAddPolicy;

  @NonNull
  public final TextView tvAddSms;

  /**
   * The fourteen views are passed in the same order in which bind finds them. Swapping two views
   * of the same type would still compile but would wire the wrong views to the fields.
   */
  public ActivityAddLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCode,
      @NonNull CheckBox checkAddBox, @NonNull EditText etAddCheckCode,
      @NonNull EditText etAddPhone, @NonNull ImageView imgAddGoBack,
      @NonNull ImageView imgAddWebLoading, @NonNull RelativeLayout layoutAddDevice,
      @NonNull RelativeLayout layoutAddGoogle, @NonNull RelativeLayout layoutAddSms,
      @NonNull RelativeLayout layoutAddTop, @NonNull TextView tvAddAgreement,
      @NonNull TextView tvAddCountry, @NonNull TextView tvAddPolicy, @NonNull TextView tvAddSms) {
    this.rootView = rootView;
    this.btnAddCode = btnAddCode;
    this.checkAddBox = checkAddBox;
    this.etAddCheckCode = etAddCheckCode;
    this.etAddPhone = etAddPhone;
    this.imgAddGoBack = imgAddGoBack;
    this.imgAddWebLoading = imgAddWebLoading;
    this.layoutAddDevice = layoutAddDevice;
    this.layoutAddGoogle = layoutAddGoogle;
    this.layoutAddSms = layoutAddSms;
    this.layoutAddTop = layoutAddTop;
    this.tvAddAgreement = tvAddAgreement;
    this.tvAddCountry = tvAddCountry;
    this.tvAddPolicy = tvAddPolicy;
    this.tvAddSms = tvAddSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root pointing at the layout root. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result can break out with id naming the missing view.
    // The first absent id in this order is the one reported.
    missingId: {
      id = R.id.btn_add_code;
      Button btnAddCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCode == null) {
        break missingId;
      }

      id = R.id.check_add_box;
      CheckBox checkAddBox = ViewBindings.findChildViewById(rootView, id);
      if (checkAddBox == null) {
        break missingId;
      }

      // et_add_check_code and et_add_phone are both EditText fields, so finding a different widget
      // class at either id fails with ClassCastException at the assignment.
      id = R.id.et_add_check_code;
      EditText etAddCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etAddCheckCode == null) {
        break missingId;
      }

      id = R.id.et_add_phone;
      EditText etAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAddPhone == null) {
        break missingId;
      }

      id = R.id.img_add_go_back;
      ImageView imgAddGoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgAddGoBack == null) {
        break missingId;
      }

      id = R.id.img_add_web_loading;
      ImageView imgAddWebLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgAddWebLoading == null) {
        break missingId;
      }

      id = R.id.layout_add_device;
      RelativeLayout layoutAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddDevice == null) {
        break missingId;
      }

      id = R.id.layout_add_google;
      RelativeLayout layoutAddGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddGoogle == null) {
        break missingId;
      }

      // layout_add_sms and layout_add_top reuse ids that the export and index layouts also use,
      // but each search stays within this rootView.
      id = R.id.layout_add_sms;
      RelativeLayout layoutAddSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddSms == null) {
        break missingId;
      }

      id = R.id.layout_add_top;
      RelativeLayout layoutAddTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTop == null) {
        break missingId;
      }

      id = R.id.tv_add_agreement;
      TextView tvAddAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAgreement == null) {
        break missingId;
      }

      id = R.id.tv_add_country;
      TextView tvAddCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCountry == null) {
        break missingId;
      }

      id = R.id.tv_add_policy;
      TextView tvAddPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPolicy == null) {
        break missingId;
      }

      // Example: if only tv_add_sms is missing, thirteen lookups succeed, id ends as tv_add_sms,
      // and the exception names that resource.
      id = R.id.tv_add_sms;
      TextView tvAddSms = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSms == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityAddLoginBinding((LinearLayout) rootView, btnAddCode, checkAddBox,
          etAddCheckCode, etAddPhone, imgAddGoBack, imgAddWebLoading, layoutAddDevice,
          layoutAddGoogle, layoutAddSms, layoutAddTop, tvAddAgreement, tvAddCountry, tvAddPolicy,
          tvAddSms);
    }
    // Builds the message from the resource name of the id that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
