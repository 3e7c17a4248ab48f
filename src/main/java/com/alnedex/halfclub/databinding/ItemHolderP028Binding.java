/*
 * Inflates or binds the item_holder_p028 layout: a LinearLayout root holding a ConstraintLayout,
 * an included LayoutHeaderTitleBinding, a NestedScrollableHost and two RecyclerViews. Both inflate
 * overloads funnel into bind, which resolves the five children in a fixed order. It either returns
 * a binding with every field set or throws with the first missing id.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

public final class ItemHolderP028Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clP028;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final NestedScrollableHost nshTab;

  /**
   * rvProduct and rvTab share the RecyclerView type, so only their distinct ids keep them apart in
   * bind.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvTab;

  private ItemHolderP028Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clP028, @NonNull LayoutHeaderTitleBinding incHeader,
      @NonNull NestedScrollableHost nshTab, @NonNull RecyclerView rvProduct,
      @NonNull RecyclerView rvTab) {
    this.rootView = rootView;
    this.clP028 = clP028;
    this.incHeader = incHeader;
    this.nshTab = nshTab;
    this.rvProduct = rvProduct;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP028Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP028Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_p028, parent, false);
    // Attaching is a separate step so that bind always receives the inflated root; with a null
    // parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP028Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // The order is clP028, incHeader, nshTab, rvProduct, rvTab; if only rvTab is absent, four
    // lookups succeed and the message names rvTab.
    missingId: {
      id = R.id.clP028;
      ConstraintLayout clP028 = ViewBindings.findChildViewById(rootView, id);
      if (clP028 == null) {
        break missingId;
      }

      id = R.id.incHeader;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // The found view is wrapped in the header binding type; the raw View is not kept.
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.nshTab;
      NestedScrollableHost nshTab = ViewBindings.findChildViewById(rootView, id);
      if (nshTab == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups; a different root type throws
      // ClassCastException.
      return new ItemHolderP028Binding((LinearLayout) rootView, clP028, binding_incHeader,
          nshTab, rvProduct, rvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
