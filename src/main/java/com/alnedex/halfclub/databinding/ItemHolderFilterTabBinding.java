/*
 * Binds item_holder_filter_tab, a ConstraintLayout root containing a LinearLayout and a
 * NestedScrollableHost, and exposes both children as final fields. inflate creates the view tree
 * and passes it to bind. bind finds both children by id and throws if either is absent, so a
 * returned binding never holds a null field.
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
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

public final class ItemHolderFilterTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFilterTab;

  /**
   * The lookup result is cast to this custom view class, so a view of another class with id
   * nsh_filter would raise ClassCastException.
   */
  @NonNull
  public final NestedScrollableHost nshFilter;

  private ItemHolderFilterTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFilterTab, @NonNull NestedScrollableHost nshFilter) {
    this.rootView = rootView;
    this.llFilterTab = llFilterTab;
    this.nshFilter = nshFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderFilterTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ll_filter_tab first and then nsh_filter; only the first missing id reaches the
    // exception message.
    missingId: {
      id = R.id.ll_filter_tab;
      LinearLayout llFilterTab = ViewBindings.findChildViewById(rootView, id);
      if (llFilterTab == null) {
        break missingId;
      }

      id = R.id.nsh_filter;
      NestedScrollableHost nshFilter = ViewBindings.findChildViewById(rootView, id);
      if (nshFilter == null) {
        break missingId;
      }

      return new ItemHolderFilterTabBinding((ConstraintLayout) rootView, llFilterTab, nshFilter);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
