/*
 * Binds the item_sort layout, whose ConstraintLayout root is also exposed as clSort, together with
 * a ComposeView, an ImageView and a TextView. inflate builds the tree and passes the root to bind.
 * bind looks up the three child ids in order and throws a NullPointerException naming the first
 * one it cannot find. The ComposeView is only located here; no content is set on it in this code.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvSortText;

  private ItemSortBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSort,
      @NonNull ComposeView composeContainer, @NonNull ImageView ivInfo,
      @NonNull TextView tvSortText) {
    this.rootView = rootView;
    this.clSort = clSort;
    this.composeContainer = composeContainer;
    this.ivInfo = ivInfo;
    this.tvSortText = tvSortText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the layout's root; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child id exists.
      ConstraintLayout clSort = (ConstraintLayout) rootView;

      id = R.id.compose_container;
      // Null here means no view with compose_container sits below the root, which ends the block.
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_sort_text;
      TextView tvSortText = ViewBindings.findChildViewById(rootView, id);
      if (tvSortText == null) {
        break missingId;
      }

      return new ItemSortBinding((ConstraintLayout) rootView, clSort, composeContainer, ivInfo,
          tvSortText);
    }
    // id is the last value assigned in the block, that is, the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
