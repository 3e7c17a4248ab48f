/*
 * Connects BestFragment to Hilt: the first attach builds a context wrapper bound to the fragment's
 * component, then injects the fragment once through BestFragment_GeneratedInjector. A lazily made
 * FragmentComponentManager backs both generatedComponent and that injection. getContext, the
 * layout inflater and the default ViewModel factory all go through the wrapper or Hilt, so views
 * and view models use the same component.
 */
package com.alnedex.halfclub.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alnedex.halfclub.ui.view.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BestFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Set when the wrapper is first built; while it is false, getContext returns null once the
     * base fragment has no context.
     */
    public boolean contextFixDisabled;
    /**
     * Keeps injection to a single run, although both onAttach overloads attempt it.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();

    public Hilt_BestFragment(kotlin.jvm.functions.Function3<? super LayoutInflater, ? super android.view.ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the wrapper exists this flag is still false, so a detached fragment yields null.
        // If the fix is disabled, the stored wrapper is returned even after detach.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created with double-checked locking
        if (this.componentManagerInstance == null) {
            synchronized(this.componentManagerLock) {
                // Rechecking under the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManagerInstance;
    }

    public final void ensureContextWrapper() {
        // The wrapper is built only once and later attaches reuse it, which is why
        // onAttach(Activity) checks the Activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BestFragment_GeneratedInjector)this.generatedComponent()).injectBestFragment((BestFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated here reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = this.contextWrapper;
        // Fails if an existing wrapper belongs to a different Activity than the one now attaching.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BestFragment_GeneratedInjector)this.generatedComponent()).injectBestFragment((BestFragment)UnsafeCasts.unsafeCast(this));
        }
    }
}
