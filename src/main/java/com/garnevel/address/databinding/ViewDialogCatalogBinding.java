/*
 * Gives typed access to the views of the view_dialog_catalog layout, which is a LinearLayout
 * holding a RecyclerView and three TextViews. Both inflate overloads end in bind, which looks up
 * every required child by id and builds the binding only when all four are present.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class ViewDialogCatalogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView catalogRecycler;

  @NonNull
  public final TextView tvCatalogCancel;

  @NonNull
  public final TextView tvCatalogConfirm;

  @NonNull
  public final TextView tvCatalogName;

  public ViewDialogCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView catalogRecycler, @NonNull TextView tvCatalogCancel,
      @NonNull TextView tvCatalogConfirm, @NonNull TextView tvCatalogName) {
    this.rootView = rootView;
    this.catalogRecycler = catalogRecycler;
    this.tvCatalogCancel = tvCatalogCancel;
    this.tvCatalogConfirm = tvCatalogConfirm;
    this.tvCatalogName = tvCatalogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; with attach set to false, the
    // inflater returns the layout's own root instead of the parent, and that root is what bind
    // must receive.
    View root = inflater.inflate(R.layout.view_dialog_catalog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCatalogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break on the first failed lookup leaves the labeled block with that view's id still held
    // in id. If both tv_catalog_cancel and tv_catalog_name were absent, the message would name
    // tv_catalog_cancel, because it is checked first.
    missingId: {
      id = R.id.catalog_recycler;
      RecyclerView catalogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (catalogRecycler == null) {
        break missingId;
      }

      id = R.id.tv_catalog_cancel;
      TextView tvCatalogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogCancel == null) {
        break missingId;
      }

      id = R.id.tv_catalog_confirm;
      TextView tvCatalogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_catalog_name;
      TextView tvCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is any other type fails here with
      // a ClassCastException.
      return new ViewDialogCatalogBinding((LinearLayout) rootView, catalogRecycler,
          tvCatalogCancel, tvCatalogConfirm, tvCatalogName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
