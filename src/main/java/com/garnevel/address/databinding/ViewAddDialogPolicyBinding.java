/*
 * Inflates or wraps the view_add_dialog_policy layout and resolves eleven child views by id into
 * final public fields, so callers reach each widget without further lookups. Both inflate
 * overloads end in bind, which finds every child, casts the root to LinearLayout and calls the
 * constructor. At the first id that cannot be found, bind throws instead of returning a partly
 * filled object. The fields are final, so one instance stays tied to the single view tree it was
 * built from.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ViewAddDialogPolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkAddBox;

  @NonNull
  public final LinearLayout layoutAddBottom;

  @NonNull
  public final LinearLayout layoutAddContact;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvAddAgree;

  @NonNull
  public final TextView tvAddAgreement;

  @NonNull
  public final TextView tvAddExit;

  @NonNull
  public final TextView tvAddPolicy;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final View viewAddCover;

  @NonNull
  public final View viewAddLine;

  /**
   * Stores the references without checks; the NonNull marks are annotations only, so nulls passed
   * here directly are kept as they are.
   */
  public ViewAddDialogPolicyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkAddBox,
      @NonNull LinearLayout layoutAddBottom, @NonNull LinearLayout layoutAddContact,
      @NonNull ScrollView scrollview, @NonNull TextView tvAddAgree, @NonNull TextView tvAddAgreement,
      @NonNull TextView tvAddExit, @NonNull TextView tvAddPolicy, @NonNull TextView tvAddTitle,
      @NonNull View viewAddCover, @NonNull View viewAddLine) {
    this.rootView = rootView;
    this.checkAddBox = checkAddBox;
    this.layoutAddBottom = layoutAddBottom;
    this.layoutAddContact = layoutAddContact;
    this.scrollview = scrollview;
    this.tvAddAgree = tvAddAgree;
    this.tvAddAgreement = tvAddAgreement;
    this.tvAddExit = tvAddExit;
    this.tvAddPolicy = tvAddPolicy;
    this.tvAddTitle = tvAddTitle;
    this.viewAddCover = viewAddCover;
    this.viewAddLine = viewAddLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddDialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent-based layout params and is attached
    // nowhere; the caller must add getRoot() to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddDialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout root itself, while a given parent still
    // supplies its layout params; when attachToParent is true, parent must be non-null because
    // addView is called on it, and the root is appended as the parent's last child.
    View root = inflater.inflate(R.layout.view_add_dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddDialogPolicyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that failed;
    // for example, if layout_add_contact is absent, the first two finds succeed, id equals
    // R.id.layout_add_contact, and the remaining eight lookups never run.
    missingId: {
      id = R.id.check_add_box;
      CheckBox checkAddBox = ViewBindings.findChildViewById(rootView, id);
      if (checkAddBox == null) {
        break missingId;
      }

      id = R.id.layout_add_bottom;
      LinearLayout layoutAddBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddBottom == null) {
        break missingId;
      }

      id = R.id.layout_add_contact;
      LinearLayout layoutAddContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddContact == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_add_agree;
      TextView tvAddAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAgree == null) {
        break missingId;
      }

      id = R.id.tv_add_agreement;
      TextView tvAddAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAgreement == null) {
        break missingId;
      }

      id = R.id.tv_add_exit;
      TextView tvAddExit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExit == null) {
        break missingId;
      }

      id = R.id.tv_add_policy;
      TextView tvAddPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPolicy == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      id = R.id.view_add_cover;
      View viewAddCover = ViewBindings.findChildViewById(rootView, id);
      if (viewAddCover == null) {
        break missingId;
      }

      id = R.id.view_add_line;
      View viewAddLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAddLine == null) {
        break missingId;
      }

      return new ViewAddDialogPolicyBinding((LinearLayout) rootView, checkAddBox, layoutAddBottom,
          layoutAddContact, scrollview, tvAddAgree, tvAddAgreement, tvAddExit, tvAddPolicy,
          tvAddTitle, viewAddCover, viewAddLine);
    }
    // getResourceName returns the full package:id/entry name, giving a message such as "Missing
    // required view with ID: <package>:id/layout_add_contact"; an id unknown to the resources
    // makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
