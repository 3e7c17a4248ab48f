/*
 * Holds the three required children of the dialog_fragment_sort layout as typed fields, created
 * only through bind, which both inflate overloads call after inflating. bind looks up the first
 * handle view, the list and the second handle in that order, and throws on the first one not
 * found, naming its id.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class DialogFragmentSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dialogSearchHandle;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final View viewSortHandle;

  private DialogFragmentSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogSearchHandle, @NonNull RecyclerView rvSort, @NonNull View viewSortHandle) {
    this.rootView = rootView;
    this.dialogSearchHandle = dialogSearchHandle;
    this.rvSort = rvSort;
    this.viewSortHandle = viewSortHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSortBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still set to the failing child, so with
    // rv_sort absent the message names rv_sort and view_sort_handle is never checked.
    missingId: {
      id = R.id.dialog_search_handle;
      View dialogSearchHandle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchHandle == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = ViewBindings.findChildViewById(rootView, id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.view_sort_handle;
      View viewSortHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewSortHandle == null) {
        break missingId;
      }

      return new DialogFragmentSortBinding((ConstraintLayout) rootView, dialogSearchHandle, rvSort,
          viewSortHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout attributes are not resolved against any
    // parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_sort, parent, false);
    // Adding the view here does what attachToRoot true would have done; a null parent with
    // attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
