/*
 * Defines the Dagger component tree that Hilt uses for this app. SingletonC is the root
 * @Component, and each nested @Subcomponent is tied to one scope annotation, so its scoped objects
 * live as long as the matching Android object. A parent hands out its children's builders through
 * the entry-point interfaces it implements: singleton to activity-retained to activity to
 * fragment, with separate subcomponents for services, views and ViewModels. An activity or
 * fragment can be injected only if its injector interface is in the implements list of the
 * component for its lifetime.
 */
package com.alnedex.halfclub;

import com.alnedex.halfclub.ui.view.BestFragment;
import com.alnedex.halfclub.ui.view.BestFragment_GeneratedInjector;
import com.alnedex.halfclub.ui.view.InAppFragment;
import com.alnedex.halfclub.ui.view.InAppFragment_GeneratedInjector;
import com.alnedex.halfclub.ui.view.ListFragment;
import com.alnedex.halfclub.ui.view.ListFragment_GeneratedInjector;
import com.alnedex.halfclub.ui.view.MainActivity;
import com.alnedex.halfclub.ui.view.MainActivity_GeneratedInjector;
import com.alnedex.halfclub.ui.view.MainFullActivity;
import com.alnedex.halfclub.ui.view.MainFullActivity_GeneratedInjector;
import com.alnedex.halfclub.ui.view.SearchActivity;
import com.alnedex.halfclub.ui.view.SearchActivity_GeneratedInjector;
import com.alnedex.halfclub.ui.view.SplashActivity;
import com.alnedex.halfclub.ui.view.SplashActivity_GeneratedInjector;
import com.alnedex.halfclub.ui.view.WebActivity;
import com.alnedex.halfclub.ui.view.WebActivity_GeneratedInjector;
import com.alnedex.halfclub.ui.view.category.CategoryDialogFragment;
import com.alnedex.halfclub.ui.view.category.CategoryDialogFragment_GeneratedInjector;
import com.alnedex.halfclub.ui.view.category.LnbCategoryDialogFragment;
import com.alnedex.halfclub.ui.view.category.LnbCategoryDialogFragment_GeneratedInjector;
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment;
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment_GeneratedInjector;
import com.alnedex.halfclub.ui.view.dialog.FullDialogFragment;
import com.alnedex.halfclub.ui.view.dialog.FullDialogFragment_GeneratedInjector;
import com.alnedex.halfclub.ui.view.dialog.MoreDialogFragment;
import com.alnedex.halfclub.ui.view.dialog.MoreDialogFragment_GeneratedInjector;
import com.alnedex.halfclub.ui.view.dialog.ToastBigDialogFragment;
import com.alnedex.halfclub.ui.view.dialog.ToastBigDialogFragment_GeneratedInjector;
import com.alnedex.halfclub.ui.view.dialog.ToastF019DialogFragment;
import com.alnedex.halfclub.ui.view.dialog.ToastF019DialogFragment_GeneratedInjector;
import com.alnedex.halfclub.ui.view.dialog.ToastSmallDialogFragment;
import com.alnedex.halfclub.ui.view.dialog.ToastSmallDialogFragment_GeneratedInjector;
import com.alnedex.halfclub.ui.view.notice.NoticeActivity;
import com.alnedex.halfclub.ui.view.notice.NoticeActivity_GeneratedInjector;
import com.alnedex.halfclub.ui.view.setting.SettingActivity;
import com.alnedex.halfclub.ui.view.setting.SettingActivity_GeneratedInjector;

import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Serves as a namespace for the component classes, builders and modules nested inside it.
 */
public final class HalfApplication_HiltComponents {

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component
  @Singleton
  public abstract static class SingletonC implements HalfApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
    /**
     * Re-declares the application injector so Dagger implements it on the root, filling
     * HalfApplication's fields from singleton bindings. SingletonC also implements the
     * activity-retained and service builder entry points, so both of those child components start
     * from here.
     */
    @Override
    public abstract void injectHalfApplication(HalfApplication halfApplication);
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained component.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      MainFullActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      WebActivity_GeneratedInjector,
      NoticeActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Override
    public abstract void injectMainActivity(MainActivity mainActivity);

    /**
     * Same injection path for MainFullActivity, run against that activity's own ActivityC.
     */
    @Override
    public abstract void injectMainFullActivity(MainFullActivity mainFullActivity);

    /**
     * Injects NoticeActivity; a NoticeActivity_GeneratedInjector left out of the implements list
     * would leave its fields unset.
     */
    @Override
    public abstract void injectNoticeActivity(NoticeActivity noticeActivity);

    /**
     * Injects SearchActivity from its own activity component.
     */
    @Override
    public abstract void injectSearchActivity(SearchActivity searchActivity);

    /**
     * Injects SettingActivity from its own activity component.
     */
    @Override
    public abstract void injectSettingActivity(SettingActivity settingActivity);

    /**
     * Injects SplashActivity. Like every activity here, it gets a new ActivityC each time it is
     * recreated.
     */
    @Override
    public abstract void injectSplashActivity(SplashActivity splashActivity);

    /**
     * Injects WebActivity from its own activity component.
     */
    @Override
    public abstract void injectWebActivity(WebActivity webActivity);

    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the ViewModel scoped component.
   */
  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ActivityC hands this builder out through ViewComponentBuilderEntryPoint for views attached
     * directly to an activity; each such view gets its own ViewC.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements BestFragment_GeneratedInjector,
      InAppFragment_GeneratedInjector,
      ListFragment_GeneratedInjector,
      CategoryDialogFragment_GeneratedInjector,
      LnbCategoryDialogFragment_GeneratedInjector,
      FilterBottomDialogFragment_GeneratedInjector,
      FullDialogFragment_GeneratedInjector,
      MoreDialogFragment_GeneratedInjector,
      ToastBigDialogFragment_GeneratedInjector,
      ToastF019DialogFragment_GeneratedInjector,
      ToastSmallDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Override
    public abstract void injectBestFragment(BestFragment bestFragment);

    /**
     * Injects CategoryDialogFragment; dialog fragments use the same FragmentC as ordinary
     * fragments.
     */
    @Override
    public abstract void injectCategoryDialogFragment(CategoryDialogFragment categoryDialogFragment);

    /**
     * Injects FilterBottomDialogFragment from its own fragment component.
     */
    @Override
    public abstract void injectFilterBottomDialogFragment(FilterBottomDialogFragment filterBottomDialogFragment);

    /**
     * Injects FullDialogFragment from its own fragment component.
     */
    @Override
    public abstract void injectFullDialogFragment(FullDialogFragment fullDialogFragment);

    /**
     * Injects InAppFragment from its own fragment component.
     */
    @Override
    public abstract void injectInAppFragment(InAppFragment inAppFragment);

    /**
     * Injects ListFragment from its own fragment component.
     */
    @Override
    public abstract void injectListFragment(ListFragment listFragment);

    /**
     * Injects LnbCategoryDialogFragment from its own fragment component.
     */
    @Override
    public abstract void injectLnbCategoryDialogFragment(LnbCategoryDialogFragment lnbCategoryDialogFragment);

    /**
     * Injects MoreDialogFragment from its own fragment component.
     */
    @Override
    public abstract void injectMoreDialogFragment(MoreDialogFragment moreDialogFragment);

    /**
     * Injects ToastBigDialogFragment from its own fragment component.
     */
    @Override
    public abstract void injectToastBigDialogFragment(ToastBigDialogFragment toastBigDialogFragment);

    /**
     * Injects ToastF019DialogFragment from its own fragment component.
     */
    @Override
    public abstract void injectToastF019DialogFragment(ToastF019DialogFragment toastF019DialogFragment);

    /**
     * Injects ToastSmallDialogFragment from its own fragment component.
     */
    @Override
    public abstract void injectToastSmallDialogFragment(ToastSmallDialogFragment toastSmallDialogFragment);

    /**
     * Obtained from ActivityC through FragmentComponentBuilderEntryPoint. FragmentComponentManager
     * binds the fragment and builds its component, so the fragment must be attached to an activity
     * that Hilt injects.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the ViewWithFragment.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  @Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }
}
