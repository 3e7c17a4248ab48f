/*
 * Provides a base for SettingActivity that adds Hilt injection to BaseActivity's view-binding
 * setup. Its constructor registers a context listener that injects once through the component of a
 * lazily created ActivityComponentManager. onCreate obtains the manager's SavedStateHandleHolder
 * and supplies default creation extras when the holder is invalid, and onDestroy clears it.
 * ViewModels created through the default factory go through Hilt's wrapper, so they can be
 * injected.
 */
package com.alnedex.halfclub.ui.view.setting;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alnedex.halfclub.ui.view.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SettingActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unlocked read in componentManager see a manager that another thread has
   * fully built.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * The context listener sets this before injecting, keeping injection to a single run.
   */
  public boolean injected = false;

  public Hilt_SettingActivity(kotlin.jvm.functions.Function1<? super android.view.LayoutInflater, ? extends B> defaultLambda) {
    super(defaultLambda);
    // Adding the listener in the constructor makes it present before the activity's context is
    // made available.
    addOnContextAvailableListener(new Hilt_SettingActivity$1((SettingActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips locking after creation; the inner one, under the lock, prevents a
    // duplicate manager.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched only when the application is a GeneratedComponentManager; otherwise it
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder =
          ((ActivityComponentManager) componentManager()).getSavedStateHandleHolder();
      // When the holder is invalid, it is filled with this activity's default ViewModel creation
      // extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The null check covers activities whose onCreate never set a holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
