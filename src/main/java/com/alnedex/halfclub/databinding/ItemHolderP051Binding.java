/*
 * Binds the item_holder_p051 layout, giving a header include and a LinearLayout container for plan
 * entries. Both inflate overloads end in bind. bind finds the two children by id, binding the
 * header include first. It throws a NullPointerException naming whichever id it could not find.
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

public final class ItemHolderP051Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LinearLayout llPlanContainer;

  private ItemHolderP051Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LinearLayout llPlanContainer) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.llPlanContainer = llPlanContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP051Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP051Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root comes back unattached. addView runs only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_holder_p051, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP051Binding bind(@NonNull View rootView) {
    // Leaving the block below means the view with `id` was not found.
    int id;
    // No field refers to the root apart from rootView, so bind goes straight to the child lookups.
    // id always holds the id being tried.
    missingId: {
      id = R.id.incHeader;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.llPlanContainer;
      LinearLayout llPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlanContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups succeed. A root of another type
      // therefore yields ClassCastException, not the missing-id message.
      return new ItemHolderP051Binding((ConstraintLayout) rootView, binding_incHeader,
          llPlanContainer);
    }
    // Reached only through break, with id set to incHeader or llPlanContainer, whichever was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
