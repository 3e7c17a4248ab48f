/*
 * Holds the five child views of the item_search_result_keyword layout, including an ImageView, in
 * final fields filled by a single lookup pass. inflate creates the tree from the layout resource
 * and delegates to bind. bind checks the ids in a fixed order and throws on the first one it
 * cannot find. Callers that already have an inflated root can call bind directly and skip
 * inflation.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemSearchResultKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemSearchKeywordLogo;

  @NonNull
  public final LinearLayout llKeywordLogo;

  @NonNull
  public final TextView tvItemSearchKeywordGo;

  @NonNull
  public final TextView tvItemSearchKeywordName;

  @NonNull
  public final View viewItemSearchKeywordBorder;

  private ItemSearchResultKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemSearchKeywordLogo, @NonNull LinearLayout llKeywordLogo,
      @NonNull TextView tvItemSearchKeywordGo, @NonNull TextView tvItemSearchKeywordName,
      @NonNull View viewItemSearchKeywordBorder) {
    this.rootView = rootView;
    this.ivItemSearchKeywordLogo = ivItemSearchKeywordLogo;
    this.llKeywordLogo = llKeywordLogo;
    this.tvItemSearchKeywordGo = tvItemSearchKeywordGo;
    this.tvItemSearchKeywordName = tvItemSearchKeywordName;
    this.viewItemSearchKeywordBorder = viewItemSearchKeywordBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the resulting root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, since inflating with true
    // would return the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.item_search_result_keyword, parent, false);
    // parent must be non-null whenever this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultKeywordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a failed lookup it is the id quoted in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so if several ids are missing, only the first is reported;
      // iv_item_search_keyword_logo is named if it is absent, whatever else is missing.
      id = R.id.iv_item_search_keyword_logo;
      ImageView ivItemSearchKeywordLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSearchKeywordLogo == null) {
        break missingId;
      }

      id = R.id.ll_keyword_logo;
      LinearLayout llKeywordLogo = ViewBindings.findChildViewById(rootView, id);
      if (llKeywordLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_search_keyword_go;
      TextView tvItemSearchKeywordGo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchKeywordGo == null) {
        break missingId;
      }

      id = R.id.tv_item_search_keyword_name;
      TextView tvItemSearchKeywordName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchKeywordName == null) {
        break missingId;
      }

      id = R.id.view_item_search_keyword_border;
      View viewItemSearchKeywordBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSearchKeywordBorder == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views. The cast requires the layout
      // root to be a ConstraintLayout.
      return new ItemSearchResultKeywordBinding((ConstraintLayout) rootView,
          ivItemSearchKeywordLogo, llKeywordLogo, tvItemSearchKeywordGo, tvItemSearchKeywordName,
          viewItemSearchKeywordBorder);
    }
    // The exception message is the fixed prefix followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
