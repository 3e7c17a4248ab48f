/*
 * Maps the item_holder_category_detail_renewal layout onto typed fields: the root ConstraintLayout
 * (also exposed as clCategory), a chevron image, two LinearLayouts and a name text. The inflate
 * overloads build the view tree and pass it to bind. bind resolves the children in field order and
 * either returns a full binding or throws NullPointerException for the first id it cannot find.
 * Lookups stop at that first gap, so later ids are never checked once one fails.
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

public final class ItemHolderCategoryDetailRenewalBinding implements ViewBinding {
  /**
   * getRoot returns this reference, which points at the same view as clCategory.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ImageView ivChevronRight;

  @NonNull
  public final LinearLayout llCategoryContainer;

  @NonNull
  public final LinearLayout llCategoryHeader;

  @NonNull
  public final TextView tvCategoryName;

  private ItemHolderCategoryDetailRenewalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategory, @NonNull ImageView ivChevronRight,
      @NonNull LinearLayout llCategoryContainer, @NonNull LinearLayout llCategoryHeader,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.ivChevronRight = ivChevronRight;
    this.llCategoryContainer = llCategoryContainer;
    this.llCategoryHeader = llCategoryHeader;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderCategoryDetailRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderCategoryDetailRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root, which bind needs,
    // while parent still supplies layout params. addView then attaches the root only when asked.
    View root = inflater.inflate(R.layout.item_holder_category_detail_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderCategoryDetailRenewalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast throws ClassCastException if the layout's root becomes anything other than a
      // ConstraintLayout, and it runs before any child lookup.
      ConstraintLayout clCategory = (ConstraintLayout) rootView;

      id = R.id.ivChevronRight;
      ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRight == null) {
        break missingId;
      }

      id = R.id.llCategoryContainer;
      LinearLayout llCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryContainer == null) {
        break missingId;
      }

      id = R.id.llCategoryHeader;
      LinearLayout llCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryHeader == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ItemHolderCategoryDetailRenewalBinding((ConstraintLayout) rootView, clCategory,
          ivChevronRight, llCategoryContainer, llCategoryHeader, tvCategoryName);
    }
    // id still holds the value set just before the failed check, e.g.
    // "com.alnedex.halfclub:id/llCategoryContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
