/*
 * Holds direct references to the views of the item_holder_best_title layout so callers reach them
 * without repeated id lookups. An instance comes from inflate, which builds the view tree from
 * that layout and hands it to bind, or from bind called on a tree that already exists. bind checks
 * all six required children in a fixed order and calls the private constructor only when every one
 * is found. The root and every field are set once and never change afterwards.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderBestTitleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivListSort;

  @NonNull
  public final TextView tvBrandTab;

  @NonNull
  public final TextView tvProductTab;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View viewSortHyphen;

  private ItemHolderBestTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHelp, @NonNull ImageView ivListSort, @NonNull TextView tvBrandTab, @NonNull TextView tvProductTab, @NonNull TextView tvSort, @NonNull View viewSortHyphen) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.ivListSort = ivListSort;
    this.tvBrandTab = tvBrandTab;
    this.tvProductTab = tvProductTab;
    this.tvSort = tvSort;
    this.viewSortHyphen = viewSortHyphen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderBestTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderBestTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing the attach flag to false lets the inflater take the root's
    // layout parameters from parent, and attaching is done by hand below; attachToParent may
    // therefore be true only when parent is non-null.
    View root = inflater.inflate(R.layout.item_holder_best_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderBestTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call, and id always holds
    // the last id tried, so after a break it names the missing view. For example, if both
    // tvBrandTab and tv_sort are absent, the break happens at tvBrandTab and that name is
    // reported.
    missingId: {
      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_list_sort;
      ImageView ivListSort = ViewBindings.findChildViewById(rootView, id);
      if (ivListSort == null) {
        break missingId;
      }

      id = R.id.tvBrandTab;
      TextView tvBrandTab = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTab == null) {
        break missingId;
      }

      id = R.id.tvProductTab;
      TextView tvProductTab = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTab == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view_sort_hyphen;
      View viewSortHyphen = ViewBindings.findChildViewById(rootView, id);
      if (viewSortHyphen == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new ItemHolderBestTitleBinding((ConstraintLayout) rootView, ivHelp, ivListSort, tvBrandTab, tvProductTab, tvSort, viewSortHyphen);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
