/*
 * Injects WebActivity once a context is available, builds its ActivityComponentManager on first
 * use and hands view model creation to Hilt's activity factory. onCreate takes the manager's
 * SavedStateHandleHolder and onDestroy clears it, so the holder's life follows the activity's.
 */
package com.alnedex.halfclub.ui.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alnedex.halfclub.ui.view.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for WebActivity. It injects the activity once a context is available and keeps its
 * SavedStateHandleHolder in step with onCreate and onDestroy.
 */
public abstract class Hilt_WebActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManagerHolder {

    /**
     * Read and set by Hilt_WebActivity$1.
     */
    public boolean injected = false;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_WebActivity(kotlin.jvm.functions.Function1<? super android.view.LayoutInflater, ? extends B> bindingInflater) {
        super(bindingInflater);
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        this.addOnContextAvailableListener(new Hilt_WebActivity$1((WebActivity) this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Lazily created with double-checked locking
        if (this.componentManagerInstance == null) {
            synchronized(this.componentManagerLock) {
                // Checked again under the lock so two threads that both passed the first check
                // still create only one manager.
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory, which stays the fallback for view models Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped unless the application is a generated component manager, leaving
        // savedStateHandleHolder null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Only an invalid holder is given the current creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when onCreate skipped the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }

    }
}
