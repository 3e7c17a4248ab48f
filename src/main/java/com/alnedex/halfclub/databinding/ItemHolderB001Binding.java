/*
 * Binds layout item_holder_b001: an included header, a LineIndicatorView, a NestedScrollableHost
 * and the RecyclerView rv_category, all under a ConstraintLayout root. bind looks them up in that
 * order. The header's view is passed to LayoutHeaderTitleBinding.bind, so incHeader holds a nested
 * binding rather than a view. Any absent view stops the lookups and throws a NullPointerException
 * naming its id. inflate feeds bind after optionally adding the root to parent.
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

public final class ItemHolderB001Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view with id incHeader, not that view itself.
   */
  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LineIndicatorView lvProgress;

  @NonNull
  public final NestedScrollableHost nshScroll;

  @NonNull
  public final RecyclerView rvCategory;

  private ItemHolderB001Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LineIndicatorView lvProgress,
      @NonNull NestedScrollableHost nshScroll, @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.lvProgress = lvProgress;
    this.nshScroll = nshScroll;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderB001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderB001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than parent, so bind
    // can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_holder_b001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderB001Binding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.incHeader;
      // This is kept as a plain View because it is only handed to the nested bind, which resolves
      // the header's own children.
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // This runs before lv_progress is checked, so anything thrown by
      // LayoutHeaderTitleBinding.bind leaves the later views unchecked.
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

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

      // This is the last lookup. A null here reports rv_category even if the three views before it
      // were all found.
      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      // Besides the root, the constructor receives the header's nested binding, not its raw view.
      return new ItemHolderB001Binding((ConstraintLayout) rootView, binding_incHeader, lvProgress,
          nshScroll, rvCategory);
    }
    // For example "com.alnedex.halfclub:id/rv_category" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
