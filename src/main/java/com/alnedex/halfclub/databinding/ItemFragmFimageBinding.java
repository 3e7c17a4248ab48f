/*
 * Binds layout item_fragm_fimage: a ConstraintLayout root and the one ImageView with id
 * id_iff_imageview, exposed as idIffImageview. inflate creates the tree without attaching it, adds
 * it to parent only when attachToParent is true, and then calls bind. bind either wraps the root
 * and the found image or throws a NullPointerException that names the absent id.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemFragmFimageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idIffImageview;

  private ItemFragmFimageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idIffImageview) {
    this.rootView = rootView;
    this.idIffImageview = idIffImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmFimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmFimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's own root, which bind requires,
    // and uses parent only for layout params.
    View root = inflater.inflate(R.layout.item_fragm_fimage, parent, false);
    // A true attachToParent requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmFimageBinding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.id_iff_imageview;
      ImageView idIffImageview = ViewBindings.findChildViewById(rootView, id);
      if (idIffImageview == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a missing image is reported before any
      // ClassCastException.
      return new ItemFragmFimageBinding((ConstraintLayout) rootView, idIffImageview);
    }
    // For example "com.alnedex.halfclub:id/id_iff_imageview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
