/*
 * Binds the item_holder_p041 layout. It exposes a header include, a more-button include, two
 * product includes of one shared type, three LinearLayouts and a HorizontalScrollView. Both
 * inflate overloads end in bind, which looks up all eight children by id in declaration order and
 * binds each include as soon as it is found. Apart from rootView, no field refers to the root. The
 * root is cast to ConstraintLayout only when the instance is built, after every lookup has
 * succeeded.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderP041Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LayoutMoreButtonBinding incMore;

  /**
   * incProduct1 and incProduct2 share one binding type, but each wraps the view found under its
   * own id.
   */
  @NonNull
  public final LayoutProductTripleBinding incProduct1;

  @NonNull
  public final LayoutProductTripleBinding incProduct2;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llBrand1;

  @NonNull
  public final LinearLayout llBrand2;

  /**
   * Must really be a HorizontalScrollView. The generic lookup's result is cast on assignment, so a
   * view of another type under this id throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final HorizontalScrollView svBrand;

  private ItemHolderP041Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LayoutMoreButtonBinding incMore,
      @NonNull LayoutProductTripleBinding incProduct1,
      @NonNull LayoutProductTripleBinding incProduct2, @NonNull LinearLayout llBrand,
      @NonNull LinearLayout llBrand1, @NonNull LinearLayout llBrand2,
      @NonNull HorizontalScrollView svBrand) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.incMore = incMore;
    this.incProduct1 = incProduct1;
    this.incProduct2 = incProduct2;
    this.llBrand = llBrand;
    this.llBrand1 = llBrand1;
    this.llBrand2 = llBrand2;
    this.svBrand = svBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP041Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP041Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root. parent only supplies layout
    // params unless attachToParent is true, in which case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_holder_p041, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP041Binding bind(@NonNull View rootView) {
    // Leaving the block below means the view with `id` was not found.
    int id;
    // Every failed lookup breaks to one shared error path. id still holds the value set just
    // before the failing lookup.
    missingId: {
      // The order matters. If both incHeader and svBrand are absent, only incHeader is reported,
      // because the first break ends the search.
      id = R.id.incHeader;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.incMore;
      View incMore = ViewBindings.findChildViewById(rootView, id);
      if (incMore == null) {
        break missingId;
      }
      LayoutMoreButtonBinding binding_incMore = LayoutMoreButtonBinding.bind(incMore);

      id = R.id.incProduct1;
      View incProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (incProduct1 == null) {
        break missingId;
      }
      // Bound immediately, so this include's nested lookups run before incProduct2 is searched.
      LayoutProductTripleBinding binding_incProduct1 =
          LayoutProductTripleBinding.bind(incProduct1);

      id = R.id.incProduct2;
      View incProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (incProduct2 == null) {
        break missingId;
      }
      LayoutProductTripleBinding binding_incProduct2 =
          LayoutProductTripleBinding.bind(incProduct2);

      id = R.id.llBrand;
      LinearLayout llBrand = ViewBindings.findChildViewById(rootView, id);
      if (llBrand == null) {
        break missingId;
      }

      id = R.id.llBrand1;
      LinearLayout llBrand1 = ViewBindings.findChildViewById(rootView, id);
      if (llBrand1 == null) {
        break missingId;
      }

      id = R.id.llBrand2;
      LinearLayout llBrand2 = ViewBindings.findChildViewById(rootView, id);
      if (llBrand2 == null) {
        break missingId;
      }

      id = R.id.svBrand;
      HorizontalScrollView svBrand = ViewBindings.findChildViewById(rootView, id);
      if (svBrand == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all eight lookups. A root of another
      // type therefore throws ClassCastException instead of the missing-id message.
      return new ItemHolderP041Binding((ConstraintLayout) rootView, binding_incHeader,
          binding_incMore, binding_incProduct1, binding_incProduct2, llBrand, llBrand1, llBrand2,
          svBrand);
    }
    // getResourceName turns the failing int id into its readable package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
