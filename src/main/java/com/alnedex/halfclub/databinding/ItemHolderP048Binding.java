/*
 * Binds the item_holder_p048 layout. It exposes a header include, two product includes of one
 * shared type, an image with a dim view, three LinearLayout containers, a RelativeLayout and four
 * TextViews for top and bottom titles and subtitles. Callers inflate through either overload or
 * pass an existing root to bind. bind casts the root, then resolves thirteen children by id in a
 * fixed order, binding each include as soon as it is found. The first missing id stops the walk
 * and is reported in a NullPointerException, so every field of a returned instance is non-null.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderP048Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root into it rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout clP048;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LayoutProductVerBinding incProduct1;

  @NonNull
  public final LayoutProductVerBinding incProduct2;

  /**
   * Declared as View, not ImageView, because bind looks it up as a plain View. Any view type under
   * this id is accepted.
   */
  @NonNull
  public final View ivDim;

  /**
   * Must be an ImageView. The generic lookup's result is cast on assignment, so another type
   * throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBottomTextContainer;

  @NonNull
  public final LinearLayout llProductContainer;

  @NonNull
  public final LinearLayout llProductTitleContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBottomPlanSubTitle;

  @NonNull
  public final TextView tvBottomPlanTitle;

  @NonNull
  public final TextView tvPlanSubTitle;

  @NonNull
  public final TextView tvPlanTitle;

  /**
   * Private, so instances come only from bind, which supplies every argument already checked
   * non-null.
   */
  private ItemHolderP048Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clP048, @NonNull LayoutHeaderTitleBinding incHeader,
      @NonNull LayoutProductVerBinding incProduct1, @NonNull LayoutProductVerBinding incProduct2,
      @NonNull View ivDim, @NonNull ImageView ivImage,
      @NonNull LinearLayout llBottomTextContainer, @NonNull LinearLayout llProductContainer,
      @NonNull LinearLayout llProductTitleContainer, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvBottomPlanSubTitle, @NonNull TextView tvBottomPlanTitle,
      @NonNull TextView tvPlanSubTitle, @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.clP048 = clP048;
    this.incHeader = incHeader;
    this.incProduct1 = incProduct1;
    this.incProduct2 = incProduct2;
    this.ivDim = ivDim;
    this.ivImage = ivImage;
    this.llBottomTextContainer = llBottomTextContainer;
    this.llProductContainer = llProductContainer;
    this.llProductTitleContainer = llProductTitleContainer;
    this.rlContent = rlContent;
    this.tvBottomPlanSubTitle = tvBottomPlanSubTitle;
    this.tvBottomPlanTitle = tvBottomPlanTitle;
    this.tvPlanSubTitle = tvPlanSubTitle;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP048Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP048Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root. It is attached through
    // addView only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_holder_p048, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP048Binding bind(@NonNull View rootView) {
    // Leaving the block below means the view with `id` was not found.
    int id;
    // Every failed lookup breaks to one shared error path. id still holds the last id tried, which
    // is the one reported.
    missingId: {
      ConstraintLayout clP048 = (ConstraintLayout) rootView;

      id = R.id.incHeader;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.incProduct1;
      View incProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (incProduct1 == null) {
        break missingId;
      }
      // incProduct1 and incProduct2 use the same binding type, but each wraps the view under its
      // own id. Each is bound before the next lookup, so a nested failure appears early.
      LayoutProductVerBinding binding_incProduct1 = LayoutProductVerBinding.bind(incProduct1);

      id = R.id.incProduct2;
      View incProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (incProduct2 == null) {
        break missingId;
      }
      LayoutProductVerBinding binding_incProduct2 = LayoutProductVerBinding.bind(incProduct2);

      id = R.id.ivDim;
      View ivDim = ViewBindings.findChildViewById(rootView, id);
      if (ivDim == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llBottomTextContainer;
      LinearLayout llBottomTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTextContainer == null) {
        break missingId;
      }

      id = R.id.llProductContainer;
      LinearLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer == null) {
        break missingId;
      }

      id = R.id.llProductTitleContainer;
      LinearLayout llProductTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductTitleContainer == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The four TextViews are checked bottom titles first, then top titles. If
      // tvBottomPlanSubTitle and tvPlanTitle are both missing, the message names
      // tvBottomPlanSubTitle.
      id = R.id.tvBottomPlanSubTitle;
      TextView tvBottomPlanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPlanSubTitle == null) {
        break missingId;
      }

      id = R.id.tvBottomPlanTitle;
      TextView tvBottomPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanSubTitle;
      TextView tvPlanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly. Several share a type (two
      // LayoutProductVerBinding, three LinearLayout, four TextView), so swapping two would still
      // compile but fill the wrong fields.
      return new ItemHolderP048Binding((ConstraintLayout) rootView, clP048, binding_incHeader,
          binding_incProduct1, binding_incProduct2, ivDim, ivImage, llBottomTextContainer,
          llProductContainer, llProductTitleContainer, rlContent, tvBottomPlanSubTitle,
          tvBottomPlanTitle, tvPlanSubTitle, tvPlanTitle);
    }
    // Reached only via break. getResourceName gives the readable name of the failing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
