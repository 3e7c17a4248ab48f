/*
 * Binds the views of the item_search_result_category layout to typed fields, so callers do not
 * have to look them up again. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only if
 * all five are found. The first id that is not found stops the lookups and becomes a
 * NullPointerException naming that resource. The views are held in final fields and are never
 * reassigned after construction.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemSearchResultCategoryBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind passes this same object as
   * itemSearchResultPlanLayout, so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemSearchResultPlanLayout;

  @NonNull
  public final LinearLayout llItemSearchCategoryLogo;

  @NonNull
  public final TextView tvItemSearchCategoryGo;

  @NonNull
  public final TextView tvItemSearchCategoryLogo;

  @NonNull
  public final TextView tvItemSearchCategoryTitle;

  @NonNull
  public final View viewItemSearchCategoryBorder;

  private ItemSearchResultCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSearchResultPlanLayout,
      @NonNull LinearLayout llItemSearchCategoryLogo, @NonNull TextView tvItemSearchCategoryGo,
      @NonNull TextView tvItemSearchCategoryLogo, @NonNull TextView tvItemSearchCategoryTitle,
      @NonNull View viewItemSearchCategoryBorder) {
    this.rootView = rootView;
    this.itemSearchResultPlanLayout = itemSearchResultPlanLayout;
    this.llItemSearchCategoryLogo = llItemSearchCategoryLogo;
    this.tvItemSearchCategoryGo = tvItemSearchCategoryGo;
    this.tvItemSearchCategoryLogo = tvItemSearchCategoryLogo;
    this.tvItemSearchCategoryTitle = tvItemSearchCategoryTitle;
    this.viewItemSearchCategoryBorder = viewItemSearchCategoryBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is no container to derive layout params from, and the new
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent, when given, only supplies layout params, and attaching is done below
    // through addView.
    View root = inflater.inflate(R.layout.item_search_result_category, parent, false);
    // A true flag with a null parent fails at addView, so callers who pass true must also supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultCategoryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the first view that was not
    // found.
    int id;
    // Any break leaves this labeled block and falls through to the throw below; only a complete
    // set of views reaches the return.
    missingId: {
      // The root itself is the ConstraintLayout exposed as itemSearchResultPlanLayout. The cast
      // throws ClassCastException if the layout's root is another type, before any child is
      // checked.
      ConstraintLayout itemSearchResultPlanLayout = (ConstraintLayout) rootView;

      id = R.id.ll_item_search_category_logo;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
      LinearLayout llItemSearchCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (llItemSearchCategoryLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_search_category_go;
      TextView tvItemSearchCategoryGo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchCategoryGo == null) {
        break missingId;
      }

      id = R.id.tv_item_search_category_logo;
      TextView tvItemSearchCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchCategoryLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_search_category_title;
      TextView tvItemSearchCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchCategoryTitle == null) {
        break missingId;
      }

      id = R.id.view_item_search_category_border;
      View viewItemSearchCategoryBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSearchCategoryBorder == null) {
        break missingId;
      }

      return new ItemSearchResultCategoryBinding((ConstraintLayout) rootView,
          itemSearchResultPlanLayout, llItemSearchCategoryLogo, tvItemSearchCategoryGo,
          tvItemSearchCategoryLogo, tvItemSearchCategoryTitle, viewItemSearchCategoryBorder);
    }
    // getResourceName turns the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
