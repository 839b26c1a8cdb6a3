/*
 * Binds the activity_export layout. bind looks up seven LinearLayout children by id and wraps
 * them, together with the LinearLayout root, in one holder whose fields are final. The inflate
 * overloads inflate the layout and hand the result to bind, so both paths run the same checks. A
 * missing child makes bind throw rather than return a partly filled binding.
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

public final class ActivityExportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutFree;

  @NonNull
  public final LinearLayout layoutFreeContact;

  @NonNull
  public final LinearLayout layoutFreeSms;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final LinearLayout layoutSms;

  /**
   * This constructor only stores the views it is given and does no lookups or checks. Callers
   * other than bind must therefore supply views that are not null.
   */
  public ActivityExportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContact, @NonNull LinearLayout layoutFree,
      @NonNull LinearLayout layoutFreeContact, @NonNull LinearLayout layoutFreeSms,
      @NonNull LinearLayout layoutHelp, @NonNull LinearLayout layoutPay,
      @NonNull LinearLayout layoutSms) {
    this.rootView = rootView;
    this.layoutContact = layoutContact;
    this.layoutFree = layoutFree;
    this.layoutFreeContact = layoutFreeContact;
    this.layoutFreeSms = layoutFreeSms;
    this.layoutHelp = layoutHelp;
    this.layoutPay = layoutPay;
    this.layoutSms = layoutSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just tried, so after a break it names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block at the first null. Reaching the return means
    // all seven views were found.
    missingId: {
      id = R.id.layout_contact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_free;
      LinearLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFree == null) {
        break missingId;
      }

      id = R.id.layout_free_contact;
      LinearLayout layoutFreeContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeContact == null) {
        break missingId;
      }

      id = R.id.layout_free_sms;
      LinearLayout layoutFreeSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeSms == null) {
        break missingId;
      }

      id = R.id.layout_help;
      LinearLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      LinearLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_sms;
      LinearLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
        break missingId;
      }

      return new ActivityExportBinding((LinearLayout) rootView, layoutContact, layoutFree,
          layoutFreeContact, layoutFreeSms, layoutHelp, layoutPay, layoutSms);
    }
    // For example, a missing layout_free view leaves id at R.id.layout_free, so the message ends
    // with that id's full resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
