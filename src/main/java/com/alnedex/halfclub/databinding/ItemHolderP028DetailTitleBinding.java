/*
 * Gives typed access to a title row that holds a sort icon and a product-count text. A caller
 * either inflates the layout through inflate, which then calls bind, or passes an already inflated
 * view straight to bind. bind looks up each required child by ID and builds the binding only when
 * all of them are found; otherwise it throws.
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

public final class ItemHolderP028DetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivListSort;

  @NonNull
  public final TextView tvProductCount;

  private ItemHolderP028DetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivListSort, @NonNull TextView tvProductCount) {
    this.rootView = rootView;
    this.ivListSort = ivListSort;
    this.tvProductCount = tvProductCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP028DetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP028DetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params during inflation, while
    // attaching is left to the addView below; that call needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_holder_p028_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP028DetailTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID left in id.
    int id;
    missingId: {
      id = R.id.iv_list_sort;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when no descendant has the ID.
      ImageView ivListSort = ViewBindings.findChildViewById(rootView, id);
      if (ivListSort == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemHolderP028DetailTitleBinding((ConstraintLayout) rootView, ivListSort,
          tvProductCount);
    }
    // Turns the ID left by the failed lookup into its full resource name for the message; for
    // example, if the icon is found but not the count, the name is that of tv_product_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
