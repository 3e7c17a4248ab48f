/*
 * Binds the item_holder_p039_detail layout, a ConstraintLayout root holding an included
 * brand-product layout and a margin view. inflate builds the view tree and passes it to bind. bind
 * looks up the two children in order and wraps the include in its own binding. It stops with a
 * NullPointerException naming the first id it does not find.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderP039DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root itself. bind casts rootView into it first, so a root that is not a
   * ConstraintLayout fails with ClassCastException before any lookup runs.
   */
  @NonNull
  public final ConstraintLayout clP039;

  @NonNull
  public final LayoutBrandProductBinding incBrandProduct;

  /**
   * Typed as a plain View, so bind accepts any view type found under this id.
   */
  @NonNull
  public final View viewMargin;

  private ItemHolderP039DetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clP039, @NonNull LayoutBrandProductBinding incBrandProduct,
      @NonNull View viewMargin) {
    this.rootView = rootView;
    this.clP039 = clP039;
    this.incBrandProduct = incBrandProduct;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP039DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP039DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's root. Attaching, when asked, happens
    // separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_p039_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP039DetailBinding bind(@NonNull View rootView) {
    // Leaving the block below means the view with `id` was not found.
    int id;
    missingId: {
      ConstraintLayout clP039 = (ConstraintLayout) rootView;

      id = R.id.incBrandProduct;
      View incBrandProduct = ViewBindings.findChildViewById(rootView, id);
      if (incBrandProduct == null) {
        break missingId;
      }
      // The include is bound here, before viewMargin is looked up. A failure inside this nested
      // bind therefore appears before a missing viewMargin would.
      LayoutBrandProductBinding binding_incBrandProduct =
          LayoutBrandProductBinding.bind(incBrandProduct);

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      return new ItemHolderP039DetailBinding((ConstraintLayout) rootView, clP039,
          binding_incBrandProduct, viewMargin);
    }
    // Reached only through break. id then holds whichever of incBrandProduct or viewMargin was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
