/*
 * Gives typed access to the item_holder_pp_002 layout: a ConstraintLayout root with an included
 * header, a LineIndicatorView, a NestedScrollableHost and a RecyclerView. inflate creates the view
 * tree and hands it to bind, which resolves the four children in order. It stops at the first
 * missing child and throws with that resource name; otherwise every field is set before the holder
 * is returned.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.LineIndicatorView;
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

public final class ItemHolderPp002Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LineIndicatorView lvProgress;

  @NonNull
  public final NestedScrollableHost nshScroll;

  @NonNull
  public final RecyclerView rvContent;

  private ItemHolderPp002Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LineIndicatorView lvProgress,
      @NonNull NestedScrollableHost nshScroll, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.lvProgress = lvProgress;
    this.nshScroll = nshScroll;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderPp002Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderPp002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, in which case no parent layout params are generated. The root is
    // attached only when attachToParent asks for it, and that in turn needs a real parent.
    View root = inflater.inflate(R.layout.item_holder_pp_002, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderPp002Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      // Lookups stop at the first miss, so if both lv_progress and rv_content were absent, only
      // lv_progress would be reported.
      id = R.id.lv_progress;
      LineIndicatorView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.nsh_scroll;
      NestedScrollableHost nshScroll = ViewBindings.findChildViewById(rootView, id);
      if (nshScroll == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Reaching here means all four lookups succeeded; the root is cast on the assumption that
      // the layout root is a ConstraintLayout.
      return new ItemHolderPp002Binding((ConstraintLayout) rootView, binding_incHeader, lvProgress,
          nshScroll, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
