/*
 * Wraps the fragment_filter_category layout in a typed holder that exposes eleven required views
 * under a ConstraintLayout root: three ImageViews, three LinearLayouts, a RecyclerView and four
 * TextViews. inflate creates the root and hands it to bind. bind resolves the children one at a
 * time in field order and calls the private constructor only when none is missing, so each public
 * field is non-null once an instance exists. A missing view or a root of the wrong type makes
 * binding throw instead of returning a partial holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class FragmentFilterCategoryBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, and getRoot returns it. Every public field below is
   * found among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final LinearLayout llDepth2;

  @NonNull
  public final LinearLayout llDepth3;

  @NonNull
  public final LinearLayout llSelectedFlow;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDepth1;

  @NonNull
  public final TextView tvDepth2;

  @NonNull
  public final TextView tvDepth3;

  private FragmentFilterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3,
      @NonNull LinearLayout llDepth2, @NonNull LinearLayout llDepth3,
      @NonNull LinearLayout llSelectedFlow, @NonNull RecyclerView rvCategory,
      @NonNull TextView tvAll, @NonNull TextView tvDepth1, @NonNull TextView tvDepth2,
      @NonNull TextView tvDepth3) {
    this.rootView = rootView;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.llDepth2 = llDepth2;
    this.llDepth3 = llDepth3;
    this.llSelectedFlow = llSelectedFlow;
    this.rvCategory = rvCategory;
    this.tvAll = tvAll;
    this.tvDepth1 = tvDepth1;
    this.tvDepth2 = tvDepth2;
    this.tvDepth3 = tvDepth3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself. Attachment is done
    // below, and true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each step stores its id before looking it up, so breaking out leaves id naming the view that
    // failed.
    missingId: {
      id = R.id.iv_arrow_1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.ll_depth2;
      LinearLayout llDepth2 = ViewBindings.findChildViewById(rootView, id);
      if (llDepth2 == null) {
        break missingId;
      }

      id = R.id.ll_depth3;
      LinearLayout llDepth3 = ViewBindings.findChildViewById(rootView, id);
      if (llDepth3 == null) {
        break missingId;
      }

      id = R.id.ll_selected_flow;
      LinearLayout llSelectedFlow = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedFlow == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_depth1;
      TextView tvDepth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepth1 == null) {
        break missingId;
      }

      id = R.id.tv_depth2;
      TextView tvDepth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepth2 == null) {
        break missingId;
      }

      id = R.id.tv_depth3;
      TextView tvDepth3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepth3 == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new FragmentFilterCategoryBinding((ConstraintLayout) rootView, ivArrow1, ivArrow2,
          ivArrow3, llDepth2, llDepth3, llSelectedFlow, rvCategory, tvAll, tvDepth1, tvDepth2,
          tvDepth3);
    }
    // Only the first absent view is reported. With iv_arrow_2 and tv_depth3 both missing, the
    // lookups stop at iv_arrow_2 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
