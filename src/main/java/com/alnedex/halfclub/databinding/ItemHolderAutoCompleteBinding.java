/*
 * Binds layout item_holder_auto_complete: a ConstraintLayout root and the LinearLayout
 * ll_auto_complete_container inside it. inflate creates the tree unattached, adds it to parent
 * only when asked, and then calls bind. bind returns a binding when the container is found.
 * Otherwise it throws a NullPointerException that names the container's id.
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

public final class ItemHolderAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container itself is bound; views under it get no fields in this binding.
   */
  @NonNull
  public final LinearLayout llAutoCompleteContainer;

  private ItemHolderAutoCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAutoCompleteContainer) {
    this.rootView = rootView;
    this.llAutoCompleteContainer = llAutoCompleteContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, not parent, so bind receives
    // the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.item_holder_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderAutoCompleteBinding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_auto_complete_container;
      LinearLayout llAutoCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAutoCompleteContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookup and throws ClassCastException if the
      // root has another type.
      return new ItemHolderAutoCompleteBinding((ConstraintLayout) rootView,
          llAutoCompleteContainer);
    }
    // For example "com.alnedex.halfclub:id/ll_auto_complete_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
