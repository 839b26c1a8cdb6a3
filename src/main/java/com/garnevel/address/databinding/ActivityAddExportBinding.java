/*
 * Binds the activity_add_export layout: a LinearLayout root with seven LinearLayout children found
 * by id. inflate creates the layout, optionally adds it to a parent, and hands the root to bind.
 * bind looks up every child and builds the binding only when all seven exist. The first missing
 * view stops the lookup and is reported by its resource name.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ActivityAddExportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each child field is set once and is non-null, because bind throws before construction if any
   * lookup fails.
   */
  @NonNull
  public final LinearLayout layoutAddContact;

  @NonNull
  public final LinearLayout layoutAddFree;

  @NonNull
  public final LinearLayout layoutAddFreeContact;

  @NonNull
  public final LinearLayout layoutAddFreeSms;

  @NonNull
  public final LinearLayout layoutAddHelp;

  @NonNull
  public final LinearLayout layoutAddPay;

  @NonNull
  public final LinearLayout layoutAddSms;

  /**
   * Arguments follow the order in which bind looks the views up; the constructor does no checks of
   * its own.
   */
  public ActivityAddExportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddContact, @NonNull LinearLayout layoutAddFree,
      @NonNull LinearLayout layoutAddFreeContact, @NonNull LinearLayout layoutAddFreeSms,
      @NonNull LinearLayout layoutAddHelp, @NonNull LinearLayout layoutAddPay,
      @NonNull LinearLayout layoutAddSms) {
    this.rootView = rootView;
    this.layoutAddContact = layoutAddContact;
    this.layoutAddFree = layoutAddFree;
    this.layoutAddFreeContact = layoutAddFreeContact;
    this.layoutAddFreeSms = layoutAddFreeSms;
    this.layoutAddHelp = layoutAddHelp;
    this.layoutAddPay = layoutAddPay;
    this.layoutAddSms = layoutAddSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. Attaching happens below
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddExportBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching. When a lookup returns null and break leaves the block,
    // id still names the view that was missing.
    missingId: {
      id = R.id.layout_add_contact;
      LinearLayout layoutAddContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddContact == null) {
        break missingId;
      }

      id = R.id.layout_add_free;
      LinearLayout layoutAddFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFree == null) {
        break missingId;
      }

      id = R.id.layout_add_free_contact;
      LinearLayout layoutAddFreeContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFreeContact == null) {
        break missingId;
      }

      id = R.id.layout_add_free_sms;
      LinearLayout layoutAddFreeSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFreeSms == null) {
        break missingId;
      }

      id = R.id.layout_add_help;
      LinearLayout layoutAddHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddHelp == null) {
        break missingId;
      }

      // Example: if layout_add_pay is absent, the five earlier lookups succeed, id holds
      // layout_add_pay, and the throw below names it.
      id = R.id.layout_add_pay;
      LinearLayout layoutAddPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPay == null) {
        break missingId;
      }

      id = R.id.layout_add_sms;
      LinearLayout layoutAddSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddSms == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAddExportBinding((LinearLayout) rootView, layoutAddContact, layoutAddFree,
          layoutAddFreeContact, layoutAddFreeSms, layoutAddHelp, layoutAddPay, layoutAddSms);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
