/*
 * Binds a layout with a LinearLayout root that contains a ConstraintLayout, a delete ImageView and
 * a text view. The inflate methods create the view tree and call bind, and bind can also wrap a
 * tree inflated elsewhere. Lookups run in the order clLayout, ivDelete, tvText. The first one that
 * returns null ends the search with a NullPointerException naming that id.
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

public final class LayoutSelectFilterRoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvText;

  private LayoutSelectFilterRoundBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivDelete, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivDelete = ivDelete;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectFilterRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and its layout attributes are not
    // applied until it is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectFilterRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so the parent only shapes the LayoutParams;
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_filter_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectFilterRoundBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // If both ivDelete and tvText are missing, the error names ivDelete, because it is looked up
    // first.
    missingId: {
      id = R.id.clLayout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view message.
      return new LayoutSelectFilterRoundBinding((LinearLayout) rootView, clLayout, ivDelete, tvText);
    }
    // id holds the id whose lookup failed, and getResourceName gives the name used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
