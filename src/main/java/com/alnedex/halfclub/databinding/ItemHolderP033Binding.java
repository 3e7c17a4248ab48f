/*
 * Binds a section row whose LinearLayout root holds a ConstraintLayout, a header include, a
 * progress indicator, a nested-scroll host and a product list. inflate inflates the layout and
 * hands the root to bind. bind resolves the children in a fixed order and turns the header include
 * into its own nested binding. It constructs the binding only after every lookup succeeds. The
 * first ID that is not found stops the sequence and names the view in the exception.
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

public final class ItemHolderP033Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clP033;

  /**
   * This is a nested binding over the included header layout, not a raw view; bind builds it from
   * the view found at inc_header.
   */
  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LineIndicatorView lvProgress;

  @NonNull
  public final NestedScrollableHost nshScroll;

  @NonNull
  public final RecyclerView rvProduct;

  private ItemHolderP033Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clP033, @NonNull LayoutHeaderTitleBinding incHeader,
      @NonNull LineIndicatorView lvProgress, @NonNull NestedScrollableHost nshScroll,
      @NonNull RecyclerView rvProduct) {
    this.rootView = rootView;
    this.clP033 = clP033;
    this.incHeader = incHeader;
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
  public static ItemHolderP033Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP033Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_holder_p033, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP033Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID left in id.
    int id;
    missingId: {
      id = R.id.cl_p_033;
      ConstraintLayout clP033 = ViewBindings.findChildViewById(rootView, id);
      if (clP033 == null) {
        break missingId;
      }

      id = R.id.inc_header;
      // The include is fetched as a plain View and wrapped afterwards; the null check comes first
      // so that LayoutHeaderTitleBinding.bind is never handed null.
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.lv_progress;
      // Order matters for the message. If cl_p_033 and inc_header are found but lv_progress is
      // not, id still holds lv_progress at the break, and nsh_scroll and rv_product are never
      // looked up.
      LineIndicatorView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.nsh_scroll;
      NestedScrollableHost nshScroll = ViewBindings.findChildViewById(rootView, id);
      if (nshScroll == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemHolderP033Binding((LinearLayout) rootView, clP033, binding_incHeader, lvProgress,
          nshScroll, rvProduct);
    }
    // getResourceName turns the stored int ID into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
