/*
 * Inflates or binds the item_holder_p027 layout under a LinearLayout root: a ConstraintLayout, an
 * included LayoutMoreButtonBinding, a LinearLayout product container and a margin View. bind
 * resolves the four children in order and throws with the first missing id. The inflate overloads
 * only create the view and hand it to bind.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderP027Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clP027;

  @NonNull
  public final LayoutMoreButtonBinding incMore;

  @NonNull
  public final LinearLayout llProductContainer;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewMargin;

  private ItemHolderP027Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clP027, @NonNull LayoutMoreButtonBinding incMore,
      @NonNull LinearLayout llProductContainer, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.clP027 = clP027;
    this.incMore = incMore;
    this.llProductContainer = llProductContainer;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP027Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP027Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_p027, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation with attachToRoot false; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP027Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // id is assigned before each lookup so the code after the block knows which one failed.
    missingId: {
      id = R.id.clP027;
      ConstraintLayout clP027 = ViewBindings.findChildViewById(rootView, id);
      if (clP027 == null) {
        break missingId;
      }

      id = R.id.incMore;
      View incMore = ViewBindings.findChildViewById(rootView, id);
      if (incMore == null) {
        break missingId;
      }
      // The view found under incMore is wrapped in its own binding type; this happens before
      // llProductContainer and viewMargin are checked.
      LayoutMoreButtonBinding binding_incMore = LayoutMoreButtonBinding.bind(incMore);

      id = R.id.llProductContainer;
      LinearLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer == null) {
        break missingId;
      }

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      return new ItemHolderP027Binding((LinearLayout) rootView, clP027, binding_incMore,
          llProductContainer, viewMargin);
    }
    // For example, a layout lacking only viewMargin passes the first three checks and reports
    // viewMargin's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
