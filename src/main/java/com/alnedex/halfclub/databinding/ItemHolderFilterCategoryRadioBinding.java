/*
 * Binds the item_holder_filter_category_radio layout to six typed fields: the ImageViews ivRadio1
 * and ivRadio2, the LinearLayouts llCategory1 and llCategory2, and the TextViews tvCategory1 and
 * tvCategory2. inflate creates the tree and passes it to bind. bind searches for each child by ID
 * and builds the object only if all six are found. A missing view ends in a NullPointerException
 * that names the first absent ID.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderFilterCategoryRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRadio1;

  @NonNull
  public final ImageView ivRadio2;

  @NonNull
  public final LinearLayout llCategory1;

  @NonNull
  public final LinearLayout llCategory2;

  @NonNull
  public final TextView tvCategory1;

  @NonNull
  public final TextView tvCategory2;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ItemHolderFilterCategoryRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRadio1, @NonNull ImageView ivRadio2, @NonNull LinearLayout llCategory1,
      @NonNull LinearLayout llCategory2, @NonNull TextView tvCategory1,
      @NonNull TextView tvCategory2) {
    this.rootView = rootView;
    this.ivRadio1 = ivRadio1;
    this.ivRadio2 = ivRadio2;
    this.llCategory1 = llCategory1;
    this.llCategory2 = llCategory2;
    this.tvCategory1 = tvCategory1;
    this.tvCategory2 = tvCategory2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static ItemHolderFilterCategoryRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always passed as false to the inflater; with attachToParent true the view is added
   * afterward, which requires a non-null parent.
   */
  @NonNull
  public static ItemHolderFilterCategoryRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_filter_category_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order is iv_radio_1, iv_radio_2, ll_category_1, ll_category_2, tv_category_1,
   * tv_category_2. If ll_category_1 is missing, the method breaks with id set to
   * R.id.ll_category_1, and the last four views are never looked up.
   */
  @NonNull
  public static ItemHolderFilterCategoryRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_radio_1;
      ImageView ivRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio1 == null) {
        break missingId;
      }

      id = R.id.iv_radio_2;
      ImageView ivRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio2 == null) {
        break missingId;
      }

      id = R.id.ll_category_1;
      LinearLayout llCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (llCategory1 == null) {
        break missingId;
      }

      id = R.id.ll_category_2;
      LinearLayout llCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (llCategory2 == null) {
        break missingId;
      }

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

      // The root is cast only after all six lookups, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new ItemHolderFilterCategoryRadioBinding((ConstraintLayout) rootView, ivRadio1,
          ivRadio2, llCategory1, llCategory2, tvCategory1, tvCategory2);
    }
    // getResourceName gives the readable "package:type/entry" form of the failing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
