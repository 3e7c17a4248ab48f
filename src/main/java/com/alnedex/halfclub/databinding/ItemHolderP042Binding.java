/*
 * Binds the item_holder_p042 layout, whose ConstraintLayout root wraps one included product-grid
 * layout. inflate builds the tree and calls bind. bind finds the include by id and wraps it in its
 * own binding. If the include is missing, bind throws a NullPointerException carrying the id's
 * resource name.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderP042Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final LayoutProductGridTripleBinding incProduct;

  private ItemHolderP042Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull LayoutProductGridTripleBinding incProduct) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.incProduct = incProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP042Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP042Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root comes back unattached. It is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_holder_p042, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP042Binding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
    // before the include is searched.
    ConstraintLayout clLayout = (ConstraintLayout) rootView;

    // With only one required child, a failed lookup throws right here instead of going through a
    // labelled block and a shared error path.
    View incProduct = ViewBindings.findChildViewById(rootView, R.id.incProduct);
    if (incProduct == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.incProduct));
    }
    LayoutProductGridTripleBinding binding_incProduct = LayoutProductGridTripleBinding.bind(incProduct);

    return new ItemHolderP042Binding((ConstraintLayout) rootView, clLayout, binding_incProduct);
  }
}
