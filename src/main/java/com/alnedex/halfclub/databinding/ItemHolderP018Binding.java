/*
 * Inflates or binds the item_holder_p018 layout and keeps typed references to its views under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order. It builds the binding only when all of them are found, and otherwise throws
 * with the first missing id.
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
import com.alnedex.halfclub.ui.view.common.LineIndicatorView;
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

public final class ItemHolderP018Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clP018;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LinearLayout llP018;

  @NonNull
  public final LineIndicatorView lvProgress;

  @NonNull
  public final NestedScrollableHost nshScroll;

  @NonNull
  public final RecyclerView rvProduct;

  private ItemHolderP018Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clP018,
      @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LinearLayout llP018,
      @NonNull LineIndicatorView lvProgress, @NonNull NestedScrollableHost nshScroll,
      @NonNull RecyclerView rvProduct) {
    this.rootView = rootView;
    this.clP018 = clP018;
    this.incHeader = incHeader;
    this.llP018 = llP018;
    this.lvProgress = lvProgress;
    this.nshScroll = nshScroll;
    this.rvProduct = rvProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP018Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP018Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what gets returned; a given parent only
    // supplies layout params, and attaching is done in the step below.
    View root = inflater.inflate(R.layout.item_holder_p018, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP018Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // id always holds the last id tried, so if lvProgress and rvProduct were both absent the
    // message names lvProgress, because it is checked first.
    missingId: {
      id = R.id.clP018;
      ConstraintLayout clP018 = ViewBindings.findChildViewById(rootView, id);
      if (clP018 == null) {
        break missingId;
      }

      id = R.id.incHeader;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // The included header is wrapped in its own binding type rather than kept as a plain View.
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      // The root itself carries this id, so it is taken by casting rootView, not by a child
      // lookup; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llP018 = (LinearLayout) rootView;

      id = R.id.lvProgress;
      LineIndicatorView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.nshScroll;
      NestedScrollableHost nshScroll = ViewBindings.findChildViewById(rootView, id);
      if (nshScroll == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      return new ItemHolderP018Binding((LinearLayout) rootView, clP018, binding_incHeader, llP018,
          lvProgress, nshScroll, rvProduct);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
