/*
 * Inflates or binds the item_holder_p027_meta_tab layout: a ConstraintLayout root holding an
 * included LayoutMetaCategoryTabBinding, an ImageView, a LinearLayout and a TextView. bind looks
 * these up in order and builds the binding only when all four exist, otherwise throwing with the
 * first missing id. No field but the one behind getRoot exposes the root.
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

public final class ItemHolderP027MetaTabBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root has no id-named field of its own, unlike layouts whose root
   * carries an id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutMetaCategoryTabBinding incMeta;

  @NonNull
  public final ImageView ivListSort;

  @NonNull
  public final LinearLayout llListSort;

  @NonNull
  public final TextView tvProductCount;

  private ItemHolderP027MetaTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMetaCategoryTabBinding incMeta, @NonNull ImageView ivListSort,
      @NonNull LinearLayout llListSort, @NonNull TextView tvProductCount) {
    this.rootView = rootView;
    this.incMeta = incMeta;
    this.ivListSort = ivListSort;
    this.llListSort = llListSort;
    this.tvProductCount = tvProductCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP027MetaTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP027MetaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects;
    // attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.item_holder_p027_meta_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP027MetaTabBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // The order checked is incMeta, ivListSort, llListSort, tvProductCount; with ivListSort and
    // tvProductCount both missing, the error names ivListSort.
    missingId: {
      id = R.id.incMeta;
      View incMeta = ViewBindings.findChildViewById(rootView, id);
      if (incMeta == null) {
        break missingId;
      }
      LayoutMetaCategoryTabBinding binding_incMeta = LayoutMetaCategoryTabBinding.bind(incMeta);

      id = R.id.ivListSort;
      ImageView ivListSort = ViewBindings.findChildViewById(rootView, id);
      if (ivListSort == null) {
        break missingId;
      }

      id = R.id.llListSort;
      LinearLayout llListSort = ViewBindings.findChildViewById(rootView, id);
      if (llListSort == null) {
        break missingId;
      }

      id = R.id.tvProductCount;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all children are found.
      return new ItemHolderP027MetaTabBinding((ConstraintLayout) rootView, binding_incMeta,
          ivListSort, llListSort, tvProductCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, so a layout mismatch surfaces at bind
    // time and every NonNull field stays set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
