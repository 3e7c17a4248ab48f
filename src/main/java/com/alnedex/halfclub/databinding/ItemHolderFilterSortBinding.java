/*
 * Holds typed references to the four children of item_holder_filter_sort: an ImageView, two
 * TextViews and a plain View. An instance comes from inflate, which inflates the layout and passes
 * the root to bind, or from bind called on an existing view. bind resolves each child by id in a
 * fixed order before it builds the object, so a returned binding never has a null field.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderFilterSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivListSort;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvSort;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries view_sort_hyphen in the
   * layout.
   */
  @NonNull
  public final View viewSortHyphen;

  private ItemHolderFilterSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivListSort, @NonNull TextView tvProductCount, @NonNull TextView tvSort,
      @NonNull View viewSortHyphen) {
    this.rootView = rootView;
    this.ivListSort = ivListSort;
    this.tvProductCount = tvProductCount;
    this.tvSort = tvSort;
    this.viewSortHyphen = viewSortHyphen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument overload when a parent ViewGroup is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderFilterSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so leaving this block early keeps id on the first
    // child that was not found, and the code below turns it into a readable resource name for the
    // exception.
    missingId: {
      id = R.id.iv_list_sort;
      ImageView ivListSort = ViewBindings.findChildViewById(rootView, id);
      if (ivListSort == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view_sort_hyphen;
      View viewSortHyphen = ViewBindings.findChildViewById(rootView, id);
      if (viewSortHyphen == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view exception.
      return new ItemHolderFilterSortBinding((ConstraintLayout) rootView, ivListSort,
          tvProductCount, tvSort, viewSortHyphen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
