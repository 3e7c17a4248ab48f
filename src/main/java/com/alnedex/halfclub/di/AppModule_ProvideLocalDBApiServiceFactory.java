/*
 * Implements Dagger's raw Factory type through a single get() override, and is marked
 * Dagger-generated with scope and qualifier metadata that take no arguments.
 */
package com.alnedex.halfclub.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLocalDBApiServiceFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
