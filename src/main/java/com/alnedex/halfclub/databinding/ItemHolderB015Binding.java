/*
 * Gives typed access to the views of the item_holder_b015 layout: a ConstraintLayout root holding
 * an included header, a LineIndicatorView and a ViewPager2. bind checks the three children in
 * order, turns the included header into a LayoutHeaderTitleBinding, and either returns the binding
 * or throws naming the first absent ID. inflate produces the tree and then calls bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.LineIndicatorView;

public final class ItemHolderB015Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LineIndicatorView lvProgress;

  @NonNull
  public final ViewPager2 vpProduct;

  private ItemHolderB015Binding(@NonNull ConstraintLayout rootView, @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LineIndicatorView lvProgress, @NonNull ViewPager2 vpProduct) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.lvProgress = lvProgress;
    this.vpProduct = vpProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderB015Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderB015Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_b015, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderB015Binding bind(@NonNull View rootView) {
    int id;
    // A break skips straight past the constructor. id, set just before each lookup, then names the
    // missing view, for example lv_progress when the header exists but the indicator does not.
    missingId: {
      id = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so this runs even when lv_progress or
      // vpProduct later turns out to be missing.
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.lv_progress;
      LineIndicatorView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.vpProduct;
      ViewPager2 vpProduct = ViewBindings.findChildViewById(rootView, id);
      if (vpProduct == null) {
        break missingId;
      }

      return new ItemHolderB015Binding((ConstraintLayout) rootView, binding_incHeader, lvProgress, vpProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
