/*
 * Supplies RemoteDataSource objects to the Dagger graph from four API providers. create stores the
 * providers once. Each get() call then asks every provider for a value and passes the four results
 * to newInstance, which calls the RemoteDataSource constructor. Whether two get() calls share the
 * same API objects depends on how each provider is scoped, not on this class.
 */
package com.alnedex.halfclub.data.source;

import com.alnedex.halfclub.api.HalfApi;
import com.alnedex.halfclub.api.HalfCacheApi;
import com.alnedex.halfclub.api.HalfHourCacheApi;
import com.alnedex.halfclub.api.LocalDBApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<HalfCacheApi> halfCacheApiProvider;

  private final Provider<HalfApi> halfApiProvider;

  private final Provider<LocalDBApi> localDBApiProvider;

  private final Provider<HalfHourCacheApi> hourCacheApiProvider;

  /**
   * Private, so instances come only from create; the four providers are kept and never replaced.
   */
  private RemoteDataSource_Factory(Provider<HalfCacheApi> halfCacheApiProvider,
      Provider<HalfApi> halfApiProvider, Provider<LocalDBApi> localDBApiProvider,
      Provider<HalfHourCacheApi> hourCacheApiProvider) {
    this.halfCacheApiProvider = halfCacheApiProvider;
    this.halfApiProvider = halfApiProvider;
    this.localDBApiProvider = localDBApiProvider;
    this.hourCacheApiProvider = hourCacheApiProvider;
  }

  @Override
  public RemoteDataSource get() {
    // Providers are read in the same order as the RemoteDataSource constructor parameters, and a
    // new RemoteDataSource is built on every call.
    return newInstance(halfCacheApiProvider.get(), halfApiProvider.get(), localDBApiProvider.get(), hourCacheApiProvider.get());
  }

  public static RemoteDataSource_Factory create(Provider<HalfCacheApi> halfCacheApiProvider,
      Provider<HalfApi> halfApiProvider, Provider<LocalDBApi> localDBApiProvider,
      Provider<HalfHourCacheApi> hourCacheApiProvider) {
    return new RemoteDataSource_Factory(halfCacheApiProvider, halfApiProvider, localDBApiProvider, hourCacheApiProvider);
  }

  public static RemoteDataSource newInstance(HalfCacheApi halfCacheApi, HalfApi halfApi,
      LocalDBApi localDBApi, HalfHourCacheApi hourCacheApi) {
    return new RemoteDataSource(halfCacheApi, halfApi, localDBApi, hourCacheApi);
  }
}
