/*
 * Binds the item_holder_p005 layout, a ConstraintLayout root with a title row, a
 * NestedScrollableHost, a RecyclerView, a TimeCounterView and a title TextView. inflate creates
 * the tree and passes its root to bind, which finds the five children by id in order and either
 * builds the binding or throws a NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;
import com.alnedex.halfclub.ui.view.common.TimeCounterView;

public final class ItemHolderP005Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTitleInfo;

  @NonNull
  public final NestedScrollableHost nshProduct;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TimeCounterView timeCounter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private ItemHolderP005Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTitleInfo, @NonNull NestedScrollableHost nshProduct,
      @NonNull RecyclerView rvProduct, @NonNull TimeCounterView timeCounter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTitleInfo = llTitleInfo;
    this.nshProduct = nshProduct;
    this.rvProduct = rvProduct;
    this.timeCounter = timeCounter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP005Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP005Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; the parent, if any, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_holder_p005, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP005Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any break here skips the return below and falls through to the error lines, where id names
    // the missing child; with llTitleInfo present but nshProduct absent, the message names
    // nshProduct and the other three are never looked up.
    missingId: {
      id = R.id.llTitleInfo;
      LinearLayout llTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTitleInfo == null) {
        break missingId;
      }

      id = R.id.nshProduct;
      NestedScrollableHost nshProduct = ViewBindings.findChildViewById(rootView, id);
      if (nshProduct == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.timeCounter;
      TimeCounterView timeCounter = ViewBindings.findChildViewById(rootView, id);
      if (timeCounter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must really be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new ItemHolderP005Binding((ConstraintLayout) rootView, llTitleInfo, nshProduct,
          rvProduct, timeCounter, tvTitle);
    }
    // Turns the int id left by the last lookup back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
