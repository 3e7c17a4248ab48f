/*
 * Binds the item_holder_p004 layout: a LinearLayout root holding six product FrameLayouts, six
 * ImageViews, six children typed only as View, an included header and two more LinearLayouts.
 * Either inflate overload builds the tree and passes its root to bind, which looks up every
 * required child by id in a fixed order. If a child is not found, bind stops at once and throws a
 * NullPointerException naming that id; otherwise it hands all of them to the private constructor.
 * Every instance a caller gets therefore has all fields non-null, and the whole tree is reached
 * through getRoot.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderP004Binding implements ViewBinding {
  /**
   * The root itself is never looked up: bind casts the view it receives, so this is the exact
   * object passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flProduct1;

  @NonNull
  public final FrameLayout flProduct2;

  @NonNull
  public final FrameLayout flProduct3;

  @NonNull
  public final FrameLayout flProduct4;

  @NonNull
  public final FrameLayout flProduct5;

  @NonNull
  public final FrameLayout flProduct6;

  /**
   * Holds the binding built from the child with id incHeader, not that raw View, so callers reach
   * the header's own children through it.
   */
  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  /**
   * The six ivDim fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View ivDim1;
  @NonNull
  public final View ivDim2;
  @NonNull
  public final View ivDim3;

  @NonNull
  public final View ivDim4;
  @NonNull
  public final View ivDim5;
  @NonNull
  public final View ivDim6;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final ImageView ivImage5;

  @NonNull
  public final ImageView ivImage6;

  @NonNull
  public final LinearLayout llP004;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private ItemHolderP004Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flProduct1,
      @NonNull FrameLayout flProduct2, @NonNull FrameLayout flProduct3,
      @NonNull FrameLayout flProduct4, @NonNull FrameLayout flProduct5,
      @NonNull FrameLayout flProduct6, @NonNull LayoutHeaderTitleBinding incHeader,
      @NonNull View ivDim1, @NonNull View ivDim2, @NonNull View ivDim3, @NonNull View ivDim4,
      @NonNull View ivDim5, @NonNull View ivDim6, @NonNull ImageView ivImage1,
      @NonNull ImageView ivImage2, @NonNull ImageView ivImage3, @NonNull ImageView ivImage4,
      @NonNull ImageView ivImage5, @NonNull ImageView ivImage6, @NonNull LinearLayout llP004,
      @NonNull LinearLayout llTab) {
    this.rootView = rootView;
    this.flProduct1 = flProduct1;
    this.flProduct2 = flProduct2;
    this.flProduct3 = flProduct3;
    this.flProduct4 = flProduct4;
    this.flProduct5 = flProduct5;
    this.flProduct6 = flProduct6;
    this.incHeader = incHeader;
    this.ivDim1 = ivDim1;
    this.ivDim2 = ivDim2;
    this.ivDim3 = ivDim3;
    this.ivDim4 = ivDim4;
    this.ivDim5 = ivDim5;
    this.ivDim6 = ivDim6;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.ivImage6 = ivImage6;
    this.llP004 = llP004;
    this.llTab = llTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP004Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP004Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; the parent is still used for layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_holder_p004, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches inside rootView with ViewBindings.findChildViewById, and the first null
   * ends the search: if ivDim3 and llTab were both missing, only ivDim3 would be reported, since
   * the lookups after it never run.
   */
  @NonNull
  public static ItemHolderP004Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves this labeled block, skipping the return and landing on the error lines after
    // it, with id still set to the lookup that failed.
    missingId: {
      id = R.id.flProduct1;
      FrameLayout flProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (flProduct1 == null) {
        break missingId;
      }

      id = R.id.flProduct2;
      FrameLayout flProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (flProduct2 == null) {
        break missingId;
      }

      id = R.id.flProduct3;
      FrameLayout flProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (flProduct3 == null) {
        break missingId;
      }

      id = R.id.flProduct4;
      FrameLayout flProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (flProduct4 == null) {
        break missingId;
      }

      id = R.id.flProduct5;
      FrameLayout flProduct5 = ViewBindings.findChildViewById(rootView, id);
      if (flProduct5 == null) {
        break missingId;
      }

      id = R.id.flProduct6;
      FrameLayout flProduct6 = ViewBindings.findChildViewById(rootView, id);
      if (flProduct6 == null) {
        break missingId;
      }

      id = R.id.incHeader;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // The include is wrapped in its own binding before the next lookup; only that binding is
      // kept.
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.ivDim1;
      View ivDim1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDim1 == null) {
        break missingId;
      }

      id = R.id.ivDim2;
      View ivDim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDim2 == null) {
        break missingId;
      }

      id = R.id.ivDim3;
      View ivDim3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDim3 == null) {
        break missingId;
      }

      id = R.id.ivDim4;
      View ivDim4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDim4 == null) {
        break missingId;
      }

      id = R.id.ivDim5;
      View ivDim5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDim5 == null) {
        break missingId;
      }

      id = R.id.ivDim6;
      View ivDim6 = ViewBindings.findChildViewById(rootView, id);
      if (ivDim6 == null) {
        break missingId;
      }

      id = R.id.ivImage1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.ivImage4;
      ImageView ivImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.ivImage5;
      ImageView ivImage5 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage5 == null) {
        break missingId;
      }

      id = R.id.ivImage6;
      ImageView ivImage6 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage6 == null) {
        break missingId;
      }

      id = R.id.llP004;
      LinearLayout llP004 = ViewBindings.findChildViewById(rootView, id);
      if (llP004 == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, for example the
      // root of some other layout.
      return new ItemHolderP004Binding((LinearLayout) rootView, flProduct1, flProduct2, flProduct3,
          flProduct4, flProduct5, flProduct6, binding_incHeader, ivDim1, ivDim2, ivDim3, ivDim4,
          ivDim5, ivDim6, ivImage1, ivImage2, ivImage3, ivImage4, ivImage5, ivImage6, llP004,
          llTab);
    }
    // Reached only through a break; turns the failing int id back into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
