/*
 * Binds the item_holder_filter_category layout to two TextView fields, tvCategory1 and
 * tvCategory2. inflate creates the tree and passes it to bind. bind finds both views by ID and
 * returns a binding only when both are present; otherwise it throws a NullPointerException naming
 * the first one it could not find.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategory1;

  @NonNull
  public final TextView tvCategory2;

  private ItemHolderFilterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategory1, @NonNull TextView tvCategory2) {
    this.rootView = rootView;
    this.tvCategory1 = tvCategory1;
    this.tvCategory2 = tvCategory2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by the inflater only for layout parameters; with
   * attachToParent true it must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ItemHolderFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_category_1 is searched first, so when both views are missing only tv_category_1 appears in
   * the message.
   */
  @NonNull
  public static ItemHolderFilterCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_category_1;
      TextView tvCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = R.id.tv_category_2;
      TextView tvCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory2 == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new ItemHolderFilterCategoryBinding((ConstraintLayout) rootView, tvCategory1,
          tvCategory2);
    }
    // The ID left in id by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
