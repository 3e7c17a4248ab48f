/*
 * Gives typed access to the views of the dialog_fragment_filter layout: a horizontal scroll view,
 * result, nav bar, reset and selected-filter containers, a MainTabScrollLayout tab strip, reset
 * and result texts, a tab line view and a ViewPager2. The inflate overloads create the tree and
 * call bind, which resolves ten children by id one after another and builds the binding only when
 * every lookup succeeds. Unlike bindings whose root doubles as a field, the root here is reached
 * only through getRoot. The first absent view aborts binding with a NullPointerException carrying
 * its resource name.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.MainTabScrollLayout;

public final class DialogFragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hScroll;

  @NonNull
  public final LinearLayout llFilterResult;

  @NonNull
  public final LinearLayout llNavBar;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llSelectedFilter;

  @NonNull
  public final MainTabScrollLayout tabFilter;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final View viewTabLine;

  @NonNull
  public final ViewPager2 vpFilter;

  private DialogFragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hScroll, @NonNull LinearLayout llFilterResult,
      @NonNull LinearLayout llNavBar, @NonNull LinearLayout llReset,
      @NonNull LinearLayout llSelectedFilter, @NonNull MainTabScrollLayout tabFilter,
      @NonNull TextView tvReset, @NonNull TextView tvResult, @NonNull View viewTabLine,
      @NonNull ViewPager2 vpFilter) {
    this.rootView = rootView;
    this.hScroll = hScroll;
    this.llFilterResult = llFilterResult;
    this.llNavBar = llNavBar;
    this.llReset = llReset;
    this.llSelectedFilter = llSelectedFilter;
    this.tabFilter = tabFilter;
    this.tvReset = tvReset;
    this.tvResult = tvResult;
    this.viewTabLine = viewTabLine;
    this.vpFilter = vpFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the parent only supplies layout params; the explicit
    // addView afterwards requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only at construction, after all ten lookups, so a wrong
   * root type with every id present still ends in ClassCastException.
   */
  @NonNull
  public static DialogFragmentFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that a break leaves it holding the view that was not found;
    // with several missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.hScroll;
      HorizontalScrollView hScroll = ViewBindings.findChildViewById(rootView, id);
      if (hScroll == null) {
        break missingId;
      }

      id = R.id.llFilterResult;
      LinearLayout llFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (llFilterResult == null) {
        break missingId;
      }

      id = R.id.llNavBar;
      LinearLayout llNavBar = ViewBindings.findChildViewById(rootView, id);
      if (llNavBar == null) {
        break missingId;
      }

      id = R.id.llReset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.llSelectedFilter;
      LinearLayout llSelectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedFilter == null) {
        break missingId;
      }

      id = R.id.tabFilter;
      MainTabScrollLayout tabFilter = ViewBindings.findChildViewById(rootView, id);
      if (tabFilter == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.viewTabLine;
      View viewTabLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLine == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all ten lookups returned non-null.
      id = R.id.vpFilter;
      ViewPager2 vpFilter = ViewBindings.findChildViewById(rootView, id);
      if (vpFilter == null) {
        break missingId;
      }

      return new DialogFragmentFilterBinding((ConstraintLayout) rootView, hScroll, llFilterResult,
          llNavBar, llReset, llSelectedFilter, tabFilter, tvReset, tvResult, viewTabLine, vpFilter);
    }
    // Reached only by a break, for example when vpFilter is absent, and names that id in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
