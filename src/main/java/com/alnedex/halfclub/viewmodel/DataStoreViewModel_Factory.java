/*
 * Dagger Factory type for DataStoreViewModel, carrying empty scope and qualifier metadata
 * annotations and exposing get as its single provision method.
 */
package com.alnedex.halfclub.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataStoreViewModel_Factory implements Factory<DataStoreViewModel> {
  @Override
  public DataStoreViewModel get() {
    throw null;
  }
}
