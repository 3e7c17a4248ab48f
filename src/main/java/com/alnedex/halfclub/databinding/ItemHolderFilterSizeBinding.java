/*
 * Wraps the item_holder_filter_size layout, a ConstraintLayout root holding a FlexboxLayout and a
 * TextView, in one object with typed references to them. An instance comes either from an inflate
 * overload, which inflates the layout and then hands its root to bind, or from calling bind
 * directly on an already inflated root. The private constructor is reached only from bind, which
 * runs only after every child lookup has succeeded.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.alnedex.halfclub.R;

public final class ItemHolderFilterSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final FlexboxLayout fblText;

  @NonNull
  public final TextView tvTitle;

  private ItemHolderFilterSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull FlexboxLayout fblText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.fblText = fblText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderFilterSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderFilterSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed even though attaching is always false here, so the inflater can build
    // layout params from the parent. Adding the view by hand afterwards keeps root pointing at the
    // inflated item, not at the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_holder_filter_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderFilterSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break leaves it on the first missing view; if both
      // fbl_text and tv_title were absent, the message would name fbl_text.
      id = R.id.fbl_text;
      FlexboxLayout fblText = ViewBindings.findChildViewById(rootView, id);
      if (fblText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHolderFilterSizeBinding((ConstraintLayout) rootView, clLayout, fblText,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
