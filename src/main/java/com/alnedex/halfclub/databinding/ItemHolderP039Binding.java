/*
 * Holds typed references to the views of the item_holder_p039 layout, so callers need no id
 * lookups of their own. A caller can inflate the layout through either inflate overload, and both
 * end in bind. A caller can also pass an already inflated root straight to bind. bind resolves
 * each required child by id in a fixed order. It throws a NullPointerException naming the first id
 * it cannot find, so any instance it returns has every field set.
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

public final class ItemHolderP039Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout clP039;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LayoutMoreButtonBinding incMore;

  @NonNull
  public final LinearLayout llBrandProductContainer;

  private ItemHolderP039Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clP039,
      @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LayoutMoreButtonBinding incMore,
      @NonNull LinearLayout llBrandProductContainer) {
    this.rootView = rootView;
    this.clP039 = clP039;
    this.incHeader = incHeader;
    this.incMore = incMore;
    this.llBrandProductContainer = llBrandProductContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP039Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP039Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is this layout's own root. When parent is given
    // it only supplies layout params, and the addView below does the attaching. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_holder_p039, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP039Binding bind(@NonNull View rootView) {
    // Leaving the block below means the view with `id` was not found.
    int id;
    // Every lookup exits to one shared error path. id always holds the last id tried, so the
    // message names exactly the view that was missing.
    missingId: {
      ConstraintLayout clP039 = (ConstraintLayout) rootView;

      id = R.id.incHeader;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // The included header layout gets its own binding at once, before incMore is searched. A
      // failure inside that nested bind therefore surfaces ahead of any later missing id.
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.incMore;
      View incMore = ViewBindings.findChildViewById(rootView, id);
      if (incMore == null) {
        break missingId;
      }
      LayoutMoreButtonBinding binding_incMore = LayoutMoreButtonBinding.bind(incMore);

      id = R.id.llBrandProductContainer;
      LinearLayout llBrandProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBrandProductContainer == null) {
        break missingId;
      }

      return new ItemHolderP039Binding((ConstraintLayout) rootView, clP039, binding_incHeader,
          binding_incMore, llBrandProductContainer);
    }
    // getResourceName turns the int id into its package:type/name form. For example, a missing
    // incMore gives a message ending in that view's resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
