/*
 * Binds the search_popular_brand_holder layout, whose root ConstraintLayout is exposed both as the
 * root and as clProduct, together with three LinearLayout containers. inflate creates the layout
 * and delegates to bind. bind looks up containers 1, 2 and 3 in that order and throws on the first
 * one absent, naming its ID.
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

public final class SearchPopularBrandHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final LinearLayout llProductContainer1;

  @NonNull
  public final LinearLayout llProductContainer2;

  @NonNull
  public final LinearLayout llProductContainer3;

  private SearchPopularBrandHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProduct, @NonNull LinearLayout llProductContainer1,
      @NonNull LinearLayout llProductContainer2, @NonNull LinearLayout llProductContainer3) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.llProductContainer1 = llProductContainer1;
    this.llProductContainer2 = llProductContainer2;
    this.llProductContainer3 = llProductContainer3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPopularBrandHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPopularBrandHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens only through addView below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_popular_brand_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPopularBrandHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID of the container that
    // was not found. For example, a layout lacking ll_product_container_2 stops here with id still
    // set to that ID.
    missingId: {
      // Throws ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout clProduct = (ConstraintLayout) rootView;

      id = R.id.ll_product_container_1;
      LinearLayout llProductContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_product_container_2;
      LinearLayout llProductContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer2 == null) {
        break missingId;
      }

      id = R.id.ll_product_container_3;
      LinearLayout llProductContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer3 == null) {
        break missingId;
      }

      return new SearchPopularBrandHolderBinding((ConstraintLayout) rootView, clProduct,
          llProductContainer1, llProductContainer2, llProductContainer3);
    }
    // Resolves the numeric ID to its package:type/name form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
