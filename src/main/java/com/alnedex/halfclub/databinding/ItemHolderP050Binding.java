/*
 * Binds the item_holder_p050 layout: a header include, a tab row with two text labels and an
 * indicator view, and a LinearLayout for brand entries. inflate creates the tree and hands it to
 * bind. bind casts the root, then resolves six children by id in order, and builds the instance
 * only when all of them are present. The first absent id ends the lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderP050Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, since bind casts rootView into this field.
   */
  @NonNull
  public final ConstraintLayout clP050;

  /**
   * Found by id beneath the root, unlike clP050, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LinearLayout llBrandContainer;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvOnlyHalf;

  /**
   * Typed as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View vTabIndicator;

  private ItemHolderP050Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clP050, @NonNull ConstraintLayout clTab,
      @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LinearLayout llBrandContainer,
      @NonNull TextView tvAll, @NonNull TextView tvOnlyHalf, @NonNull View vTabIndicator) {
    this.rootView = rootView;
    this.clP050 = clP050;
    this.clTab = clTab;
    this.incHeader = incHeader;
    this.llBrandContainer = llBrandContainer;
    this.tvAll = tvAll;
    this.tvOnlyHalf = tvOnlyHalf;
    this.vTabIndicator = vTabIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP050Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP050Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is returned unattached unless attachToParent asks for
    // addView. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_holder_p050, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP050Binding bind(@NonNull View rootView) {
    // Leaving the block below means the view with `id` was not found.
    int id;
    // Every failed lookup breaks to one shared error path, where id names the view that was not
    // found.
    missingId: {
      ConstraintLayout clP050 = (ConstraintLayout) rootView;

      // clTab is checked before the header include. If both are missing, the message names clTab.
      id = R.id.clTab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.incHeader;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.llBrandContainer;
      LinearLayout llBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBrandContainer == null) {
        break missingId;
      }

      // tvAll and tvOnlyHalf must be TextViews. A view of another type under these ids throws
      // ClassCastException on assignment instead of reaching the error path.
      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvOnlyHalf;
      TextView tvOnlyHalf = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyHalf == null) {
        break missingId;
      }

      id = R.id.vTabIndicator;
      View vTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vTabIndicator == null) {
        break missingId;
      }

      // Built only after all six lookups succeed, so no field is ever null.
      return new ItemHolderP050Binding((ConstraintLayout) rootView, clP050, clTab,
          binding_incHeader, llBrandContainer, tvAll, tvOnlyHalf, vTabIndicator);
    }
    // getResourceName turns the failing int id into its readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
