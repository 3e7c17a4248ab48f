/*
 * Gives typed access to the four child views of the item_search_result_deal_plan layout. The
 * inflate overloads create the view tree and pass its root to bind. bind resolves the four ids in
 * order and constructs the binding only when every one is present. A missing id halts the lookups
 * at that view and is reported as a NullPointerException carrying its resource name. Apart from
 * the private root behind getRoot, no field refers to the root view.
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

public final class ItemSearchResultDealPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llItemSearchDealPlanLogo;

  @NonNull
  public final TextView tvItemSearchDealPlanGo;

  @NonNull
  public final TextView tvItemSearchDealPlanLogo;

  @NonNull
  public final TextView tvItemSearchDealPlanName;

  private ItemSearchResultDealPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llItemSearchDealPlanLogo, @NonNull TextView tvItemSearchDealPlanGo,
      @NonNull TextView tvItemSearchDealPlanLogo, @NonNull TextView tvItemSearchDealPlanName) {
    this.rootView = rootView;
    this.llItemSearchDealPlanLogo = llItemSearchDealPlanLogo;
    this.tvItemSearchDealPlanGo = tvItemSearchDealPlanGo;
    this.tvItemSearchDealPlanLogo = tvItemSearchDealPlanLogo;
    this.tvItemSearchDealPlanName = tvItemSearchDealPlanName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultDealPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultDealPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root. The parent, when given, only supplies
    // layout params, and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.item_search_result_deal_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultDealPlanBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below reports the id whose lookup failed. For example,
    // if ll_item_search_deal_plan_logo is found but tv_item_search_deal_plan_go is not, id still
    // holds the latter and the message names it.
    int id;
    missingId: {
      id = R.id.ll_item_search_deal_plan_logo;
      LinearLayout llItemSearchDealPlanLogo = ViewBindings.findChildViewById(rootView, id);
      if (llItemSearchDealPlanLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_search_deal_plan_go;
      TextView tvItemSearchDealPlanGo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchDealPlanGo == null) {
        break missingId;
      }

      id = R.id.tv_item_search_deal_plan_logo;
      TextView tvItemSearchDealPlanLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchDealPlanLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_search_deal_plan_name;
      TextView tvItemSearchDealPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchDealPlanName == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemSearchResultDealPlanBinding((ConstraintLayout) rootView,
          llItemSearchDealPlanLogo, tvItemSearchDealPlanGo, tvItemSearchDealPlanLogo,
          tvItemSearchDealPlanName);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
