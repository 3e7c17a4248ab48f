/*
 * Supplies Repository instances to the injection graph. create stores a RemoteDataSource provider,
 * and get resolves that provider and hands the result to newInstance, which calls the Repository
 * constructor directly.
 */
package com.alnedex.halfclub.data.repository;

import com.alnedex.halfclub.data.source.RemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Repository_Factory implements Factory<Repository> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private Repository_Factory(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public Repository get() {
    // Each call asks the provider again and returns a separate Repository.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static Repository_Factory create(Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new Repository_Factory(remoteDataSourceProvider);
  }

  /**
   * Lets a caller that already holds a RemoteDataSource build a Repository without any provider.
   */
  public static Repository newInstance(RemoteDataSource remoteDataSource) {
    return new Repository(remoteDataSource);
  }
}
