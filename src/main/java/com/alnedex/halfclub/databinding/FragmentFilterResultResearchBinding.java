/*
 * Binds the fragment_filter_result_research layout to a holder with four child views: an EditText,
 * two ImageViews and a LinearLayout. inflate builds the tree and forwards its root to bind. bind
 * searches for each child by id in order and stops at the first one absent, throwing with its
 * resource name. A returned binding therefore always has every field non-null.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class FragmentFilterResultResearchBinding implements ViewBinding {
  /**
   * Root view, exposed by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final LinearLayout llSearchBar;

  /**
   * Private constructor: bind is the only path that creates instances, after its null checks.
   */
  private FragmentFilterResultResearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchInput, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchClear, @NonNull LinearLayout llSearchBar) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.llSearchBar = llSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterResultResearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterResultResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_result_research, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterResultResearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order sets which id is reported: with both iv_search and ll_search_bar missing, the
      // message names iv_search.
      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      return new FragmentFilterResultResearchBinding((ConstraintLayout) rootView, etSearchInput,
          ivSearch, ivSearchClear, llSearchBar);
    }
    // Reached only through break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
