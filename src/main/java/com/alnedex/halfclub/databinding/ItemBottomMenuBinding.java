/*
 * Binds layout item_bottom_menu, whose root ConstraintLayout is exposed both as rootView and as
 * clBottomMenu, together with an AppCompatImageView and a TextView found beneath it. inflate
 * builds the tree unattached, adds it to parent when asked, and passes it to bind. bind returns a
 * binding only when both children are found; otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final AppCompatImageView imageBottomMenu;

  @NonNull
  public final TextView textBottomMenu;

  private ItemBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomMenu, @NonNull AppCompatImageView imageBottomMenu,
      @NonNull TextView textBottomMenu) {
    this.rootView = rootView;
    this.clBottomMenu = clBottomMenu;
    this.imageBottomMenu = imageBottomMenu;
    this.textBottomMenu = textBottomMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so the inflated root itself comes
    // back and is handed to bind.
    View root = inflater.inflate(R.layout.item_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomMenuBinding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast throws ClassCastException for a root that is not a ConstraintLayout. It runs
      // before id is set, which compiles because every break below follows an assignment to id.
      ConstraintLayout clBottomMenu = (ConstraintLayout) rootView;

      id = R.id.image_bottom_menu;
      AppCompatImageView imageBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomMenu == null) {
        break missingId;
      }

      id = R.id.text_bottom_menu;
      TextView textBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (textBottomMenu == null) {
        break missingId;
      }

      // Both constructor arguments refer to one view: the root is passed again as clBottomMenu.
      return new ItemBottomMenuBinding((ConstraintLayout) rootView, clBottomMenu, imageBottomMenu,
          textBottomMenu);
    }
    // For example "com.alnedex.halfclub:id/text_bottom_menu" when the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
