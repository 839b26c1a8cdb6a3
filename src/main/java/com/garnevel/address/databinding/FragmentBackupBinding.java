/*
 * Wraps the fragment_backup layout, a LinearLayout holding three nested LinearLayouts and two
 * TextViews, as typed final fields. The two inflate overloads end in bind, and the short one
 * inflates with no parent. bind resolves each child by id in declaration order. It either returns
 * a binding with all five set or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.garnevel.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevel.address.R;

public final class FragmentBackupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBackup;

  @NonNull
  public final LinearLayout layoutBackupFree;

  @NonNull
  public final LinearLayout layoutRestore;

  @NonNull
  public final TextView tvFreeBackupContact;

  @NonNull
  public final TextView tvFreeRestoreContact;

  public FragmentBackupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBackup,
      @NonNull LinearLayout layoutBackupFree, @NonNull LinearLayout layoutRestore,
      @NonNull TextView tvFreeBackupContact, @NonNull TextView tvFreeRestoreContact) {
    this.rootView = rootView;
    this.layoutBackup = layoutBackup;
    this.layoutBackupFree = layoutBackupFree;
    this.layoutRestore = layoutRestore;
    this.tvFreeBackupContact = tvFreeBackupContact;
    this.tvFreeRestoreContact = tvFreeRestoreContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflater returning the fragment_backup root instead of parent. When
    // attachToParent is true, parent must be non-null for the addView.
    View root = inflater.inflate(R.layout.fragment_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Example: with layout_backup and layout_backup_free present but layout_restore absent, the
    // break leaves id at R.id.layout_restore and neither TextView is searched.
    missingId: {
      id = R.id.layout_backup;
      LinearLayout layoutBackup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackup == null) {
        break missingId;
      }

      id = R.id.layout_backup_free;
      LinearLayout layoutBackupFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupFree == null) {
        break missingId;
      }

      id = R.id.layout_restore;
      LinearLayout layoutRestore = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestore == null) {
        break missingId;
      }

      id = R.id.tv_free_backup_contact;
      TextView tvFreeBackupContact = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeBackupContact == null) {
        break missingId;
      }

      id = R.id.tv_free_restore_contact;
      TextView tvFreeRestoreContact = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeRestoreContact == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentBackupBinding((LinearLayout) rootView, layoutBackup, layoutBackupFree,
          layoutRestore, tvFreeBackupContact, tvFreeRestoreContact);
    }
    // The message carries the full resource name, e.g. com.garnevel.address:id/layout_backup_free.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
