/*
 * Binds the fragment_in_app layout, whose root is itself a CustomWebView. bind needs no child
 * lookup: it checks the root for null, casts it, and stores the same object as both rootView and
 * webView.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.CustomWebView;

public final class FragmentInAppBinding implements ViewBinding {
  @NonNull
  private final CustomWebView rootView;

  @NonNull
  public final CustomWebView webView;

  /**
   * Both arguments are the same object when built by bind.
   */
  private FragmentInAppBinding(@NonNull CustomWebView rootView, @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CustomWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_in_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding holding
    // null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CustomWebView throws ClassCastException here.
    CustomWebView webView = (CustomWebView) rootView;

    return new FragmentInAppBinding((CustomWebView) rootView, webView);
  }
}
