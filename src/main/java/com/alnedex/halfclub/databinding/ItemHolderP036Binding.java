/*
 * Binds a product section whose LinearLayout root holds a header include, a more-button include
 * and a product container. inflate inflates the layout and passes it to bind. bind casts the root
 * first, then resolves the two includes into nested bindings and looks up the container. It builds
 * the binding only if all three are found. The root itself fills the clProductLayout field instead
 * of being looked up as a child.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderP036Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the same view as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout clProductLayout;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LayoutMoreButtonBinding incMore;

  @NonNull
  public final LinearLayout llProductContainer;

  private ItemHolderP036Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clProductLayout, @NonNull LayoutHeaderTitleBinding incHeader,
      @NonNull LayoutMoreButtonBinding incMore, @NonNull LinearLayout llProductContainer) {
    this.rootView = rootView;
    this.clProductLayout = clProductLayout;
    this.incHeader = incHeader;
    this.incMore = incMore;
    this.llProductContainer = llProductContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP036Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP036Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; when attachToParent is true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_p036, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP036Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID left in id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view exception.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.inc_header;
      // Each include is null-checked before its nested bind, so neither nested bind receives null.
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.inc_more;
      View incMore = ViewBindings.findChildViewById(rootView, id);
      if (incMore == null) {
        break missingId;
      }
      LayoutMoreButtonBinding binding_incMore = LayoutMoreButtonBinding.bind(incMore);

      id = R.id.ll_product_container;
      // If both includes are found but this container is not, id holds ll_product_container when
      // the exception is built.
      LinearLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer == null) {
        break missingId;
      }

      // rootView2 appears twice: once as the root and once as clProductLayout.
      return new ItemHolderP036Binding(rootView2, rootView2, binding_incHeader, binding_incMore,
          llProductContainer);
    }
    // The stored ID becomes a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
