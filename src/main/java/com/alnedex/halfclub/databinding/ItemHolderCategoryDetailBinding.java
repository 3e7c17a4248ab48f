/*
 * Binds the item_holder_category_detail layout to typed fields so callers can reach the chevron
 * image and category text without their own lookups. Either inflate overload parses the layout and
 * hands its root to bind. bind casts the root to ConstraintLayout and looks up each required child
 * by id. It builds the instance only when every child is found, and otherwise throws
 * NullPointerException naming the first missing id.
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

public final class ItemHolderCategoryDetailBinding implements ViewBinding {
  /**
   * This is the same object as clCategory, because bind passes the one cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ImageView ivChevronRight;

  @NonNull
  public final TextView tvCategory;

  private ItemHolderCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategory, @NonNull ImageView ivChevronRight,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.ivChevronRight = ivChevronRight;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than parent. parent
    // still supplies the root's layout params, and addView does the attaching, so a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_holder_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderCategoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout clCategory = (ConstraintLayout) rootView;

      id = R.id.ivChevronRight;
      ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRight == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemHolderCategoryDetailBinding((ConstraintLayout) rootView, clCategory,
          ivChevronRight, tvCategory);
    }
    // For example: "Missing required view with ID: com.alnedex.halfclub:id/tvCategory".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
