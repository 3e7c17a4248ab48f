/*
 * Binds the fragment_filter_price_discount layout to a holder for ten child views: titles,
 * RangeSliders, LinearLayouts and min/max EditText fields, one set named for price and one for
 * discount. inflate builds the tree and passes its root to bind. bind looks up all ten children by
 * id in a fixed order and returns a holder only when every lookup succeeds. The first absent id
 * stops the search and becomes the exception message, so later views are not checked.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.alnedex.halfclub.R;

public final class FragmentFilterPriceDiscountBinding implements ViewBinding {
  /**
   * Root of the tree and value of getRoot; the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and set once in the private constructor, so a binding always refers to the
   * views found by the bind call that built it.
   */
  @NonNull
  public final EditText etDiscountMax;

  @NonNull
  public final EditText etDiscountMin;

  @NonNull
  public final EditText etPriceMax;

  @NonNull
  public final EditText etPriceMin;

  @NonNull
  public final LinearLayout llDiscountInput;

  @NonNull
  public final LinearLayout llPriceInput;

  @NonNull
  public final RangeSlider rsDiscount;

  @NonNull
  public final RangeSlider rsPrice;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvPriceTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentFilterPriceDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDiscountMax, @NonNull EditText etDiscountMin, @NonNull EditText etPriceMax,
      @NonNull EditText etPriceMin, @NonNull LinearLayout llDiscountInput,
      @NonNull LinearLayout llPriceInput, @NonNull RangeSlider rsDiscount,
      @NonNull RangeSlider rsPrice, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.etDiscountMax = etDiscountMax;
    this.etDiscountMin = etDiscountMin;
    this.etPriceMax = etPriceMax;
    this.etPriceMin = etPriceMin;
    this.llDiscountInput = llDiscountInput;
    this.llPriceInput = llPriceInput;
    this.rsDiscount = rsDiscount;
    this.rsPrice = rsPrice;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterPriceDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterPriceDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, while false defers
    // attaching. addView below then attaches it, and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_filter_price_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterPriceDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical field order; if both et_discount_max and rs_price were
      // missing, the message would name et_discount_max because its check comes first.
      id = R.id.et_discount_max;
      EditText etDiscountMax = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountMax == null) {
        break missingId;
      }

      id = R.id.et_discount_min;
      EditText etDiscountMin = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountMin == null) {
        break missingId;
      }

      id = R.id.et_price_max;
      EditText etPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMax == null) {
        break missingId;
      }

      id = R.id.et_price_min;
      EditText etPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMin == null) {
        break missingId;
      }

      id = R.id.ll_discount_input;
      LinearLayout llDiscountInput = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountInput == null) {
        break missingId;
      }

      id = R.id.ll_price_input;
      LinearLayout llPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (llPriceInput == null) {
        break missingId;
      }

      id = R.id.rs_discount;
      RangeSlider rsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rsDiscount == null) {
        break missingId;
      }

      id = R.id.rs_price;
      RangeSlider rsPrice = ViewBindings.findChildViewById(rootView, id);
      if (rsPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root cast happens last, so a missing
      // child is reported before a wrong root type.
      return new FragmentFilterPriceDiscountBinding((ConstraintLayout) rootView, etDiscountMax,
          etDiscountMin, etPriceMax, etPriceMin, llDiscountInput, llPriceInput, rsDiscount, rsPrice,
          tvDiscountTitle, tvPriceTitle);
    }
    // id still holds the failed lookup; getResourceName turns it into the full package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
