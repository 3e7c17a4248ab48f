/*
 * Builds the app's dependency graph as a chain of components. A root component holds the data
 * store repository, one OkHttp client with a cache-date interceptor, and four Moshi-backed
 * Retrofit services. An activity-retained component builds a Repository over a RemoteDataSource
 * made from those services, and a ViewModel component hands out DataStoreViewModel and
 * MainViewModel. Each child component comes from a builder on its parent, and that builder needs
 * its Android owner set before build(). Bindings are made by SwitchingProvider classes that pick a
 * constructor by integer id. The root and retained providers are wrapped in DoubleCheck, so each
 * of those objects is made at most once per component instance.
 */
package com.alnedex.halfclub

import android.app.Activity
import android.app.Service
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.alnedex.halfclub.api.HalfApi
import com.alnedex.halfclub.api.HalfCacheApi
import com.alnedex.halfclub.api.HalfHourCacheApi
import com.alnedex.halfclub.api.LocalDBApi
import com.alnedex.halfclub.data.repository.DataStoreRepository
import com.alnedex.halfclub.data.repository.DataStoreRepositoryImpl
import com.alnedex.halfclub.data.repository.Repository
import com.alnedex.halfclub.data.source.RemoteDataSource
import com.alnedex.halfclub.di.CacheDateInterceptor
import com.alnedex.halfclub.ui.view.BestFragment
import com.alnedex.halfclub.ui.view.InAppFragment
import com.alnedex.halfclub.ui.view.ListFragment
import com.alnedex.halfclub.ui.view.MainActivity
import com.alnedex.halfclub.ui.view.MainFullActivity
import com.alnedex.halfclub.ui.view.SearchActivity
import com.alnedex.halfclub.ui.view.SplashActivity
import com.alnedex.halfclub.ui.view.WebActivity
import com.alnedex.halfclub.ui.view.category.CategoryDialogFragment
import com.alnedex.halfclub.ui.view.category.LnbCategoryDialogFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.ui.view.dialog.FullDialogFragment
import com.alnedex.halfclub.ui.view.dialog.MoreDialogFragment
import com.alnedex.halfclub.ui.view.dialog.ToastBigDialogFragment
import com.alnedex.halfclub.ui.view.dialog.ToastF019DialogFragment
import com.alnedex.halfclub.ui.view.dialog.ToastSmallDialogFragment
import com.alnedex.halfclub.ui.view.notice.NoticeActivity
import com.alnedex.halfclub.ui.view.setting.SettingActivity
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Groups the component and builder classes; it keeps no state of its own.
 */
@DaggerGenerated
class DaggerHalfApplication_HiltComponents_SingletonC {
  /**
   * Only stores the module that SingletonCImpl's constructor takes; this class has no build step.
   */
  class Builder {
    var applicationContextModule: ApplicationContextModule? = null
  }

  /**
   * Root component. Its module supplies the Context given to DataStoreRepositoryImpl and the
   * Application given to MainViewModel. Child builders receive this instance so they can reach its
   * provider fields.
   */
  class SingletonCImpl(internal val applicationContextModule: ApplicationContextModule?) :
      HalfApplication_HiltComponents.SingletonC() {
    /**
     * Self reference handed to SwitchingProvider and child builders so they read this component's
     * provider fields.
     */
    private val singletonCImpl: SingletonCImpl = this

    /**
     * Each lateinit provider here is assigned exactly once in initialize(). Reading one before the
     * init block has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var provideDataStoreRepositoryProvider: Provider<DataStoreRepository>

    /**
     * Read only by the client binding (id 2). Being cached, one interceptor instance serves every
     * request.
     */
    internal lateinit var provideInterceptorProvider: Provider<Interceptor>

    /**
     * One cached client backs all four Retrofit services, so they share timeouts and the
     * interceptor.
     */
    internal lateinit var provideOkHttpClientProvider: Provider<OkHttpClient>

    internal lateinit var provideCacheApiServiceProvider: Provider<HalfCacheApi>

    internal lateinit var provideApiServiceProvider: Provider<HalfApi>

    internal lateinit var provideLocalDBApiServiceProvider: Provider<LocalDBApi>

    internal lateinit var provideHourCacheApiServiceProvider: Provider<HalfHourCacheApi>

    /**
     * Runs during construction, so every provider is set before the component is returned to any
     * caller.
     */
    init {
      initialize(applicationContextModule)

    }

    /**
     * Assignment order does not decide creation order, because each DoubleCheck only stores a
     * SwitchingProvider and nothing is built until get(). Each id must match its branch in
     * SwitchingProvider.get(); a mismatched id returns the wrong type, which fails with
     * ClassCastException where the value is used.
     */
    private fun initialize(applicationContextModule: ApplicationContextModule?) {
      // DoubleCheck keeps the first result, so the repository is built once per root component, on
      // first request.
      this.provideDataStoreRepositoryProvider =
          DoubleCheck.provider<DataStoreRepository>(SwitchingProvider<DataStoreRepository>(singletonCImpl, 0))
      this.provideInterceptorProvider = DoubleCheck.provider<Interceptor>(SwitchingProvider<Interceptor>(singletonCImpl,
          3))
      this.provideOkHttpClientProvider = DoubleCheck.provider<OkHttpClient>(SwitchingProvider<OkHttpClient>(singletonCImpl,
          2))
      this.provideCacheApiServiceProvider =
          DoubleCheck.provider<HalfCacheApi>(SwitchingProvider<HalfCacheApi>(singletonCImpl, 1))
      this.provideApiServiceProvider = DoubleCheck.provider<HalfApi>(SwitchingProvider<HalfApi>(singletonCImpl, 4))
      this.provideLocalDBApiServiceProvider =
          DoubleCheck.provider<LocalDBApi>(SwitchingProvider<LocalDBApi>(singletonCImpl, 5))
      this.provideHourCacheApiServiceProvider =
          DoubleCheck.provider<HalfHourCacheApi>(SwitchingProvider<HalfHourCacheApi>(singletonCImpl, 6))
    }

    /**
     * Empty body: injecting the application sets no fields.
     */
    override fun injectHalfApplication(halfApplication: HalfApplication?) {
    }

    /**
     * Empty set, so this component contributes no value to the fragment getContext flag.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    /**
     * Returns a new builder on each call; its build() throws unless a SavedStateHandleHolder was
     * given.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    /**
     * Returns a new builder; its build() throws unless a Service was given.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder(singletonCImpl)

    /**
     * Maps an id to one singleton binding. get() builds a new object on every call; only the
     * DoubleCheck wrapper from initialize() makes the result single.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // Ids 0 through 6 are handled; any other id throws AssertionError carrying the id.
        when (id) {
          
          0 -> {
            // The repository is given the application Context from the module.
            return DataStoreRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            as T
          }
          1-> {
            // On the first request for this service, the client provider runs id 2, which runs id
            // 3 to create the interceptor. The client is then cached, so ids 4, 5 and 6 reuse it.
            // If the system property "shop.baseUrl" is set, it replaces the default base URL;
            // Moshi decodes the responses.
            return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .baseUrl(System.getProperty("shop.baseUrl", "https://cache.shop.example/"))
            .client(singletonCImpl.provideOkHttpClientProvider.get()).build().create(HalfCacheApi::class.java)
            as T
          }
          2-> {
            // Requesting the interceptor here means the first client request also creates the
            // cached CacheDateInterceptor.
            val interceptor = singletonCImpl.provideInterceptorProvider.get()
            val unit = TimeUnit.SECONDS
            // Connect, write and read timeouts are 10 seconds each. addInterceptor registers an
            // application interceptor, which sees every call made through this client.
            val client = OkHttpClient.Builder().connectTimeout(10L, unit).writeTimeout(10L, unit)
                .readTimeout(10L, unit).addInterceptor(interceptor).build()
            // Throws NullPointerException if the built client is null, which keeps the provider
            // from returning null.
            Preconditions.checkNotNullFromProvides(client)
            return client as T
          
          }
          3-> {
            // Creates a new interceptor each time this branch runs; the DoubleCheck wrapper on id
            // 3 keeps the count to one.
            return CacheDateInterceptor() as T
            
          }
          4-> {
            // Built the same way as id 1, with its own default base URL and the HalfApi interface.
            return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .baseUrl(System.getProperty("shop.baseUrl", "https://api.shop.example/"))
            .client(singletonCImpl.provideOkHttpClientProvider.get()).build().create(HalfApi::class.java)
            as T
          }
          5 -> {
            // Same construction for LocalDBApi, sharing the cached client.
            return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .baseUrl(System.getProperty("shop.baseUrl", "https://log.shop.example/"))
            .client(singletonCImpl.provideOkHttpClientProvider.get()).build().create(LocalDBApi::class.java)
            as T
          }
          6 -> {
            // Same construction for HalfHourCacheApi, sharing the cached client.
            return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .baseUrl(System.getProperty("shop.baseUrl", "https://hourcache.shop.example/"))
            .client(singletonCImpl.provideOkHttpClientProvider.get()).build().create(HalfHourCacheApi::class.java)
            as T
          }
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Component kept across configuration changes of one activity. It owns the Repository, so every
   * ViewModel built under it receives the same Repository instance.
   */
  class ActivityRetainedCImpl(
    private val singletonCImpl: SingletonCImpl,
    savedStateHandleHolder: SavedStateHandleHolder?
  ) : HalfApplication_HiltComponents.ActivityRetainedC() {
    /**
     * Self reference passed to builders and providers so they reach this component's fields.
     */
    private val activityRetainedCImpl: ActivityRetainedCImpl = this

    /**
     * Cached, so getActivityRetainedLifecycle() returns one object for the life of this component.
     */
    internal lateinit var provideActivityRetainedLifecycleProvider:
        Provider<ActivityRetainedLifecycle>

    /**
     * Cached, so the Repository, and the RemoteDataSource it is built with, are created once per
     * retained component.
     */
    internal lateinit var repositoryProvider: Provider<Repository>

    /**
     * Sets both providers during construction; nothing is built until a provider's get() runs.
     */
    init {
      initialize(savedStateHandleHolder)

    }

    /**
     * Ids 0 and 1 select the lifecycle and Repository branches of SwitchingProvider below.
     */
    private fun initialize(savedStateHandleHolder: SavedStateHandleHolder?) {
      this.provideActivityRetainedLifecycleProvider =
          DoubleCheck.provider<ActivityRetainedLifecycle>(SwitchingProvider<ActivityRetainedLifecycle>(activityRetainedCImpl, 0))
      this.repositoryProvider = DoubleCheck.provider<Repository>(SwitchingProvider<Repository>(activityRetainedCImpl, 1))
    }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        provideActivityRetainedLifecycleProvider.get()

    /**
     * The activity builder gets both the root and this component, so activity-level code reaches
     * both scopes.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * Returns a new RemoteDataSource on each call. The four services come from the root's cached
     * providers, so every source shares the same service objects, passed in the order cache, main,
     * local DB, hourly cache.
     */
    fun remoteDataSource(): RemoteDataSource =
        RemoteDataSource(singletonCImpl.provideCacheApiServiceProvider.get(),
        singletonCImpl.provideApiServiceProvider.get(),
        singletonCImpl.provideLocalDBApiServiceProvider.get(),
        singletonCImpl.provideHourCacheApiServiceProvider.get())

    /**
     * Id 0 returns the retained lifecycle and id 1 returns the Repository; any other id throws
     * AssertionError.
     */
    class SwitchingProvider<T>(
      val activityRetainedCImpl: ActivityRetainedCImpl,
      val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        when (id) {
          
          0-> {
            return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
            as T
          }
          
          1-> {
            // Reached once per component, because the Repository provider is cached, so
            // remoteDataSource() also runs once per component here.
            return Repository(activityRetainedCImpl.remoteDataSource()) as T
          }
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Holds references to its parent components only and offers no bindings of its own.
   */
  class ViewWithFragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl,
    view: View?
  ) : HalfApplication_HiltComponents.ViewWithFragmentC() {
    private val viewWithFragmentCImpl: ViewWithFragmentCImpl = this
  }

  /**
   * Fragment component. It keeps its parents and sends ViewModel factory requests to its activity
   * component.
   */
  class FragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    fragment: Fragment?
  ) : HalfApplication_HiltComponents.FragmentC() {
    private val fragmentCImpl: FragmentCImpl = this

    /**
     * Delegates so that a fragment and its activity resolve ViewModels from the same keys and the
     * same retained component. Each call still builds a new factory.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    /**
     * The new builder carries this fragment component and all of its parents.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl)

    /**
     * This and the inject methods below have empty bodies, so injecting these fragments sets no
     * fields.
     */
    override fun injectBestFragment(bestFragment: BestFragment?) {
    }

    override fun injectCategoryDialogFragment(categoryDialogFragment: CategoryDialogFragment?) {
    }

    override fun injectFilterBottomDialogFragment(filterBottomDialogFragment:
        FilterBottomDialogFragment?) {
    }

    override fun injectFullDialogFragment(fullDialogFragment: FullDialogFragment?) {
    }

    override fun injectInAppFragment(inAppFragment: InAppFragment?) {
    }

    override fun injectListFragment(listFragment: ListFragment?) {
    }

    override fun injectLnbCategoryDialogFragment(lnbCategoryDialogFragment: LnbCategoryDialogFragment?) {
    }

    override fun injectMoreDialogFragment(moreDialogFragment: MoreDialogFragment?) {
    }

    override fun injectToastBigDialogFragment(toastBigDialogFragment: ToastBigDialogFragment?) {
    }

    override fun injectToastF019DialogFragment(toastF019DialogFragment: ToastF019DialogFragment?) {
    }

    override fun injectToastSmallDialogFragment(toastSmallDialogFragment:
        ToastSmallDialogFragment?) {
    }
  }

  /**
   * Holds references to its parent components only and offers no bindings of its own.
   */
  class ViewCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    view: View?
  ) : HalfApplication_HiltComponents.ViewC() {
    private val viewCImpl: ViewCImpl = this
  }

  /**
   * Activity component. It supplies the ViewModel key set and the factory used to build ViewModel
   * components.
   */
  class ActivityCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    activity: Activity?
  ) : HalfApplication_HiltComponents.ActivityC() {
    private val activityCImpl: ActivityCImpl = this

    @Suppress("UNCHECKED_CAST")
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
      val value = true
      val map: Map<*, *> = ImmutableMap.of(DataStoreViewModel::class.java.name, value, MainViewModel::class.java.name, value)
      // The unchecked cast holds because the map is built above from String keys and Boolean
      // values only.
      return LazyClassKeyMap.of(map as Map<String, Boolean>)
    }

    /**
     * Builds a new factory on each call, with a fresh ViewModelCBuilder tied to this activity's
     * root and retained components. ViewModels created through it therefore receive that retained
     * component's Repository.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))

    /**
     * Returns a new builder; its build() throws unless both a SavedStateHandle and a
     * ViewModelLifecycle were given.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * The new builder carries this activity component and its parents.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    /**
     * The new builder carries this activity component and its parents.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder =
        ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    /**
     * This and the activity inject methods below have empty bodies, so injecting sets no fields.
     */
    override fun injectMainActivity(mainActivity: MainActivity?) {
    }

    override fun injectWebActivity(webActivity: WebActivity?) {
    }

    override fun injectNoticeActivity(noticeActivity: NoticeActivity?) {
    }

    override fun injectSearchActivity(searchActivity: SearchActivity?) {
    }

    override fun injectSettingActivity(settingActivity: SettingActivity?) {
    }

    override fun injectSplashActivity(splashActivity: SplashActivity?) {
    }

    override fun injectMainFullActivity(mainFullActivity: MainFullActivity?) {
    }
  }

  /**
   * Holds unscoped providers for the two ViewModels; root and retained dependencies come through
   * the parent references.
   */
  class ViewModelCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    savedStateHandle: SavedStateHandle?,
    viewModelLifecycle: ViewModelLifecycle?
  ) : HalfApplication_HiltComponents.ViewModelC() {
    private val viewModelCImpl: ViewModelCImpl = this

    /**
     * Not wrapped in DoubleCheck, so each get() constructs a new DataStoreViewModel.
     */
    internal lateinit var dataStoreViewModelProvider: Provider<DataStoreViewModel>

    /**
     * Also unwrapped, so each get() constructs a new MainViewModel.
     */
    internal lateinit var mainViewModelProvider: Provider<MainViewModel>

    init {
      initialize(savedStateHandle, viewModelLifecycle)

    }

    /**
     * Ids 0 and 1 select the DataStoreViewModel and MainViewModel branches of SwitchingProvider
     * below.
     */
    private fun initialize(savedStateHandle: SavedStateHandle?, viewModelLifecycle: ViewModelLifecycle?) {
      this.dataStoreViewModelProvider =
          SwitchingProvider<DataStoreViewModel>(singletonCImpl, activityRetainedCImpl, 0)
      this.mainViewModelProvider = SwitchingProvider<MainViewModel>(singletonCImpl,
          activityRetainedCImpl, 1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
      val map: Map<*, *> = ImmutableMap.of(DataStoreViewModel::class.java.name, dataStoreViewModelProvider,
          MainViewModel::class.java.name, mainViewModelProvider)
      return LazyClassKeyMap.of(map as Map<String, javax.inject.Provider<ViewModel>>)
    }

    /**
     * Empty map, so no assisted ViewModel factories are registered.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

    /**
     * Reaches both parents because its two bindings draw from different scopes.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val activityRetainedCImpl: ActivityRetainedCImpl,
      val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        when (id) {
          
          0-> {
            // Every DataStoreViewModel gets the root's single cached DataStoreRepository.
            return DataStoreViewModel(singletonCImpl.provideDataStoreRepositoryProvider.get()) as T
          }
          
          1-> {
            // Two MainViewModels under one retained component receive the same Repository, along
            // with the Application from the root's module.
            return MainViewModel(activityRetainedCImpl.repositoryProvider.get(),
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule))
            as T
          }
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Builder for the view-with-fragment component; it carries all four parent components.
   */
  class ViewWithFragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
    val fragmentCImpl: FragmentCImpl
  ) : HalfApplication_HiltComponents.ViewWithFragmentC.Builder {
    var view: View? = null

    /**
     * Stores the view and returns this for chaining; calling it again replaces the earlier view.
     */
    override fun view(view: View): ViewWithFragmentComponentBuilder {
      this.view = view
      return this
    }

    override fun build(): ViewWithFragmentComponent {
      // Throws IllegalStateException naming View when view() was never called.
      checkNotNull(view) { "${View::class.java.canonicalName} must be set" }
      return ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view)
    }
  }

  /**
   * Builder for fragment components under one activity component.
   */
  class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : HalfApplication_HiltComponents.FragmentC.Builder {
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = fragment
      return this
    }

    override fun build(): FragmentComponent {
      // Throws IllegalStateException naming Fragment when fragment() was never called.
      checkNotNull(fragment) { "${Fragment::class.java.canonicalName} must be set" }
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment)
    }
  }

  /**
   * Builder for view components under one activity component.
   */
  class ViewCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : HalfApplication_HiltComponents.ViewC.Builder {
    var view: View? = null

    override fun view(view: View): ViewComponentBuilder {
      this.view = view
      return this
    }

    override fun build(): ViewComponent {
      // Throws IllegalStateException naming View when view() was never called.
      checkNotNull(view) { "${View::class.java.canonicalName} must be set" }
      return ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view)
    }
  }

  /**
   * Builder for ViewModel components. Both setters return this, so they can be chained in either
   * order.
   */
  class ViewModelCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : HalfApplication_HiltComponents.ViewModelC.Builder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
      this.savedStateHandle = handle
      return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    /**
     * Both values must be set before build(). checkNotNull throws IllegalStateException
     * naming the missing class when either is null.
     */
    override fun build(): ViewModelComponent {
      checkNotNull(savedStateHandle) { "${SavedStateHandle::class.java.canonicalName} must be set" }
      checkNotNull(viewModelLifecycle) { "${ViewModelLifecycle::class.java.canonicalName} must be set" }
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle)
    }
  }

  /**
   * Builder for activity components. It keeps the root and retained components so each activity
   * component shares their bindings.
   */
  class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : HalfApplication_HiltComponents.ActivityC.Builder {
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = activity
      return this
    }

    override fun build(): ActivityComponent {
      // Throws IllegalStateException naming Activity when activity() was never called.
      checkNotNull(activity) { "${Activity::class.java.canonicalName} must be set" }
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity)
    }
  }

  /**
   * Builder for service components, which sit directly under the root.
   */
  class ServiceCBuilder(
    val singletonCImpl: SingletonCImpl
  ) : HalfApplication_HiltComponents.ServiceC.Builder {
    var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
      this.service = service
      return this
    }

    override fun build(): ServiceComponent {
      // Throws IllegalStateException naming Service when service() was never called.
      checkNotNull(service) { "${Service::class.java.canonicalName} must be set" }
      return ServiceCImpl(singletonCImpl, service)
    }
  }

  /**
   * Builder for the activity-retained component; it holds the root component only.
   */
  class ActivityRetainedCBuilder(
    val singletonCImpl: SingletonCImpl
  ) : HalfApplication_HiltComponents.ActivityRetainedC.Builder {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
        ActivityRetainedComponentBuilder {
      this.savedStateHandleHolder = savedStateHandleHolder
      return this
    }

    override fun build(): ActivityRetainedComponent {
      // Throws IllegalStateException naming SavedStateHandleHolder when the setter was never
      // called.
      checkNotNull(savedStateHandleHolder) { "${SavedStateHandleHolder::class.java.canonicalName} must be set" }
      return ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder)
    }
  }

  /**
   * Keeps only the root reference, so a service component reaches singleton bindings and nothing
   * from the activity scopes.
   */
  class ServiceCImpl(
    private val singletonCImpl: SingletonCImpl,
    service: Service?
  ) : HalfApplication_HiltComponents.ServiceC() {
    private val serviceCImpl: ServiceCImpl = this
  }
}
