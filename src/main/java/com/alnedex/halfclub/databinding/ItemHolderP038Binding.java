/*
 * Binds a brand section whose ConstraintLayout root holds a more-button include and a brand
 * product container. inflate inflates the layout and passes it to bind. bind casts the root first,
 * resolves the include into a nested LayoutMoreButtonBinding, then looks up the container. The
 * root itself fills the clP038 field rather than being looked up as a child. A missing child
 * aborts with an exception that names its ID.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderP038Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clP038;

  @NonNull
  public final LayoutMoreButtonBinding incMore;

  @NonNull
  public final LinearLayout llBrandProductContainer;

  private ItemHolderP038Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clP038, @NonNull LayoutMoreButtonBinding incMore,
      @NonNull LinearLayout llBrandProductContainer) {
    this.rootView = rootView;
    this.clP038 = clP038;
    this.incMore = incMore;
    this.llBrandProductContainer = llBrandProductContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP038Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP038Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; when attachToParent is true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_p038, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP038Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID left in id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view exception.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.inc_more;
      // The include is null-checked before its nested bind, so that bind never receives null.
      View incMore = ViewBindings.findChildViewById(rootView, id);
      if (incMore == null) {
        break missingId;
      }
      LayoutMoreButtonBinding binding_incMore = LayoutMoreButtonBinding.bind(incMore);

      id = R.id.ll_brand_product_container;
      LinearLayout llBrandProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBrandProductContainer == null) {
        break missingId;
      }

      // rootView2 fills both the root and clP038, so the two fields refer to one view.
      return new ItemHolderP038Binding(rootView2, rootView2, binding_incMore,
          llBrandProductContainer);
    }
    // The ID left by the failed lookup becomes its resource name, for example
    // ll_brand_product_container if only the include was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
