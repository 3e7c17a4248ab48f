/*
 * Binds the layout_category_triple tree. inflate builds it from the layout resource and passes the
 * root to bind, which finds three included category blocks and wraps each one in its own
 * LayoutCategoryBinding. The root ConstraintLayout also serves as clCategory. bind either returns
 * a fully populated binding or throws, so no caller sees a partly bound instance.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

/**
 * Layout_category_triple에 대한 바인딩.
 */
public final class LayoutCategoryTripleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final LayoutCategoryBinding incCategory1;

  @NonNull
  public final LayoutCategoryBinding incCategory2;

  @NonNull
  public final LayoutCategoryBinding incCategory3;

  private LayoutCategoryTripleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategory, @NonNull LayoutCategoryBinding incCategory1,
      @NonNull LayoutCategoryBinding incCategory2, @NonNull LayoutCategoryBinding incCategory3) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.incCategory1 = incCategory1;
    this.incCategory2 = incCategory2;
    this.incCategory3 = incCategory3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate을 위한 메소드 제공
   * @param inflater inflate할 LayoutInflater
   * @return LayoutCategoryTripleBinding
   */
  @NonNull
  public static LayoutCategoryTripleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate을 위한 메소드 제공
   * @param inflater  inflate할 LayoutInflater
   * @param parent  부모 ViewGroup
   * @param attachToParent  parent에 추가할지 여부
   * @return LayoutCategoryTripleBinding
   */
  @NonNull
  public static LayoutCategoryTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; attaching, if asked
    // for, happens separately below.
    View root = inflater.inflate(R.layout.layout_category_triple, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * binding을 위한 메소드 제공
   * @param rootView View
   * @return LayoutCategoryTripleBinding
   */
  @NonNull
  public static LayoutCategoryTripleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching and breaks out on null, so the code after this
    // block can name that id. The checks run in order 1, 2, 3, so with incCategory2 and
    // incCategory3 both absent the message names incCategory2.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-id exception.
      ConstraintLayout clCategory = (ConstraintLayout) rootView;

      id = R.id.incCategory1;
      View incCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (incCategory1 == null) {
        break missingId;
      }
      // The included view goes to LayoutCategoryBinding.bind, so its children are resolved through
      // that nested binding rather than here.
      LayoutCategoryBinding binding_incCategory1 = LayoutCategoryBinding.bind(incCategory1);

      id = R.id.incCategory2;
      View incCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (incCategory2 == null) {
        break missingId;
      }
      LayoutCategoryBinding binding_incCategory2 = LayoutCategoryBinding.bind(incCategory2);

      id = R.id.incCategory3;
      View incCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (incCategory3 == null) {
        break missingId;
      }
      LayoutCategoryBinding binding_incCategory3 = LayoutCategoryBinding.bind(incCategory3);

      return new LayoutCategoryTripleBinding((ConstraintLayout) rootView, clCategory,
          binding_incCategory1, binding_incCategory2, binding_incCategory3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
