/*
 * Binds the item_holder_best_category layout, pairing a LinearLayout, llCategoryTab, with the
 * TextView tv_tab under a ConstraintLayout root. Inflating goes through bind, which finds both
 * children or throws a NullPointerException that names the first one absent.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderBestCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCategoryTab;

  @NonNull
  public final TextView tvTab;

  private ItemHolderBestCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llCategoryTab, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.llCategoryTab = llCategoryTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderBestCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderBestCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call and attaching is done by hand only when attachToParent is
    // true, so the binding's root is the inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.item_holder_best_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderBestCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llCategoryTab;
      LinearLayout llCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryTab == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // If tv_tab is absent while llCategoryTab is found, control breaks out after the second
      // lookup and never reaches this constructor.
      return new ItemHolderBestCategoryBinding((ConstraintLayout) rootView, llCategoryTab, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
