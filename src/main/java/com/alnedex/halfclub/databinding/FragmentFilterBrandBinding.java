/*
 * Wraps the fragment_filter_brand layout in a typed holder that exposes ten required views under a
 * ConstraintLayout root: an EditText, a HorizontalScrollView, two ImageViews, three LinearLayouts,
 * a RecyclerView and two TextViews. inflate produces the root and passes it to bind. bind looks
 * the children up in a fixed order and builds the holder only once all ten are found, so every
 * public field is non-null for the life of the instance. Callers read the views straight from the
 * public final fields, and the class holds no other state.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class FragmentFilterBrandBinding implements ViewBinding {
  /**
   * This is the view given to bind, returned unchanged by getRoot, and every view field below is
   * found among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final HorizontalScrollView hScrollWord;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final LinearLayout llWordContainer;

  @NonNull
  public final LinearLayout llWordList;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final TextView tvWordTypeEn;

  @NonNull
  public final TextView tvWordTypeKo;

  private FragmentFilterBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchInput, @NonNull HorizontalScrollView hScrollWord,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchClear,
      @NonNull LinearLayout llSearchBar, @NonNull LinearLayout llWordContainer,
      @NonNull LinearLayout llWordList, @NonNull RecyclerView rvBrand,
      @NonNull TextView tvWordTypeEn, @NonNull TextView tvWordTypeKo) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.hScrollWord = hScrollWord;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.llSearchBar = llSearchBar;
    this.llWordContainer = llWordContainer;
    this.llWordList = llWordList;
    this.rvBrand = rvBrand;
    this.tvWordTypeEn = tvWordTypeEn;
    this.tvWordTypeKo = tvWordTypeKo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call because the inflater would otherwise return the parent
    // rather than the layout root. The root is attached afterwards, and passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_filter_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBrandBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order the fields are declared. Breaking out at any step skips the
    // constructor and leaves id at that step's value.
    missingId: {
      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.h_scroll_word;
      HorizontalScrollView hScrollWord = ViewBindings.findChildViewById(rootView, id);
      if (hScrollWord == null) {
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

      id = R.id.ll_word_container;
      LinearLayout llWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWordContainer == null) {
        break missingId;
      }

      id = R.id.ll_word_list;
      LinearLayout llWordList = ViewBindings.findChildViewById(rootView, id);
      if (llWordList == null) {
        break missingId;
      }

      id = R.id.rv_brand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.tv_word_type_en;
      TextView tvWordTypeEn = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTypeEn == null) {
        break missingId;
      }

      id = R.id.tv_word_type_ko;
      TextView tvWordTypeKo = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTypeKo == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentFilterBrandBinding((ConstraintLayout) rootView, etSearchInput, hScrollWord,
          ivSearch, ivSearchClear, llSearchBar, llWordContainer, llWordList, rvBrand, tvWordTypeEn,
          tvWordTypeKo);
    }
    // Only the first absent view is reported. If both iv_search and rv_brand are missing, the
    // lookups stop at iv_search and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
