/*
 * Binds the dialog_camera_galley_sheet layout, whose root is a LinearLayout, to typed fields for
 * its card, drag handle, two row containers and three labels. inflate builds the tree and hands it
 * to bind, which finds the seven children by id in the constructor's parameter order and stops at
 * the first one missing. The card must be a MaterialCardView and the handle a
 * BottomSheetDragHandleView, or their casts throw ClassCastException.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;
import com.alnedex.halfclub.R;

/**
 * The root type here is LinearLayout, so getRoot returns a LinearLayout and bind casts the given
 * view to that class rather than to ConstraintLayout.
 */
public final class DialogCameraGalleySheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llGalley;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvGalley;

  @NonNull
  public final TextView tvTitle;

  private DialogCameraGalleySheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView card, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llGalley, @NonNull TextView tvCamera,
      @NonNull TextView tvGalley, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.dragHandle = dragHandle;
    this.llCamera = llCamera;
    this.llGalley = llGalley;
    this.tvCamera = tvCamera;
    this.tvGalley = tvGalley;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraGalleySheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, the parent only supplies layout params during inflation; the root joins it through
   * addView when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogCameraGalleySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_camera_galley_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraGalleySheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The id is R.id.drag_handle while the field is dragHandle, so searching the layout for the
      // field name will not find it.
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = (BottomSheetDragHandleView) ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llGalley;
      LinearLayout llGalley = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGalley == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvGalley;
      TextView tvGalley = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGalley == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child has been found by this point; the cast of rootView to LinearLayout is the last
      // check and throws ClassCastException if the root has another type.
      return new DialogCameraGalleySheetBinding((LinearLayout) rootView, card, dragHandle, llCamera,
          llGalley, tvCamera, tvGalley, tvTitle);
    }
    // id still holds the last id tried, so the message names the first absent view, for example
    // "com.alnedex.halfclub:id/llGalley".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
