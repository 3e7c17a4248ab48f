/*
 * Wraps the item_holder_b008 layout in typed fields: an inner ConstraintLayout, an ImageView, two
 * TextViews and a plain View, all under a ConstraintLayout root. The inflate overloads create the
 * views and pass the root to bind, which also serves views inflated elsewhere. bind checks the
 * five children in declaration order and throws a NullPointerException naming the first missing
 * id, so it returns only a binding whose fields are all non-null.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderB008Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clB008;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCopy1;

  @NonNull
  public final TextView tvCopy2;

  /**
   * Typed as View, so any widget carrying the view_dim id satisfies the lookup.
   */
  @NonNull
  public final View viewDim;

  private ItemHolderB008Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clB008, @NonNull ImageView ivImage, @NonNull TextView tvCopy1, @NonNull TextView tvCopy2, @NonNull View viewDim) {
    this.rootView = rootView;
    this.clB008 = clB008;
    this.ivImage = ivImage;
    this.tvCopy1 = tvCopy1;
    this.tvCopy2 = tvCopy2;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderB008Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderB008Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a given parent shape the root's layout params; the root is added
    // to the parent only in the branch below.
    View root = inflater.inflate(R.layout.item_holder_b008, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderB008Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup leave through one break to the shared error path
    // below instead of repeating the throw five times.
    missingId: {
      id = R.id.clB008;
      ConstraintLayout clB008 = ViewBindings.findChildViewById(rootView, id);
      if (clB008 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCopy1;
      TextView tvCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy1 == null) {
        break missingId;
      }

      id = R.id.tvCopy2;
      TextView tvCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy2 == null) {
        break missingId;
      }

      id = R.id.view_dim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      return new ItemHolderB008Binding((ConstraintLayout) rootView, clB008, ivImage, tvCopy1, tvCopy2, viewDim);
    }
    // If clB008, iv_image and tvCopy1 are found but tvCopy2 is not, id was last set to tvCopy2 and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
