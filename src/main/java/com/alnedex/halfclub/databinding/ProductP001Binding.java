/*
 * Binds the product_p001 layout: a banner image with a title block and a dim view, plus two
 * included product layouts. The inflate methods build the tree and call bind. bind casts the root,
 * then resolves each child in order. The two includes are bound through
 * LayoutProductVerBinding.bind as soon as each is found, and the plain views follow. The first id
 * missing at this level ends binding with a NullPointerException that carries that id's name.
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

public final class ProductP001Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, cast once at the start of bind.
   */
  @NonNull
  public final ConstraintLayout clProduct;

  /**
   * incProduct1 and incProduct2 are separate binding objects, each built from its own included
   * subtree. The two are never shared.
   */
  @NonNull
  public final LayoutProductVerBinding incProduct1;

  @NonNull
  public final LayoutProductVerBinding incProduct2;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llBannerText;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDim;

  private ProductP001Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProduct, @NonNull LayoutProductVerBinding incProduct1,
      @NonNull LayoutProductVerBinding incProduct2, @NonNull ImageView ivBanner,
      @NonNull LinearLayout llBannerText, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View viewDim) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.incProduct1 = incProduct1;
    this.incProduct2 = incProduct2;
    this.ivBanner = ivBanner;
    this.llBannerText = llBannerText;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductP001Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductP001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent with a null parent throws at the addView
    // call.
    View root = inflater.inflate(R.layout.product_p001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductP001Binding bind(@NonNull View rootView) {
    ConstraintLayout clProduct = (ConstraintLayout) rootView;

    int id;
    // A break at any lookup leaves id pointing at the missing view. If ivBanner is absent, both
    // includes are already found and bound, and the error names id/ivBanner.
    missingId: {
      id = R.id.incProduct1;
      View incProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (incProduct1 == null) {
        break missingId;
      }
      // The nested bind runs before incProduct2 is looked up. Any exception thrown by it stops
      // bind before the rest are checked, and it is not converted into the missing-id message.
      LayoutProductVerBinding binding_incProduct1 = LayoutProductVerBinding.bind(incProduct1);

      id = R.id.incProduct2;
      View incProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (incProduct2 == null) {
        break missingId;
      }
      LayoutProductVerBinding binding_incProduct2 = LayoutProductVerBinding.bind(incProduct2);

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.llBannerText;
      LinearLayout llBannerText = ViewBindings.findChildViewById(rootView, id);
      if (llBannerText == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      return new ProductP001Binding((ConstraintLayout) rootView, clProduct, binding_incProduct1,
          binding_incProduct2, ivBanner, llBannerText, tvSubTitle, tvTitle, viewDim);
    }
    // The numeric id is turned into its resource name, so the exception reads as a layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
