/*
 * Ties the splash layout to a binding that exposes its single required image view, which bind
 * finds by id and checks before the binding is built. Both inflate overloads go through bind, so
 * an instance always holds a non-null image.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSplashIntro;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSplashIntro) {
    this.rootView = rootView;
    this.imageSplashIntro = imageSplashIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and adds the root afterwards when asked; attachToParent true
   * needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageSplashIntro;
      ImageView imageSplashIntro = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSplashIntro == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the image is found, so a root of another
      // type throws ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imageSplashIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
