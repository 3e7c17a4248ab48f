/*
 * Hilt module for the singleton component that declares no provider methods.
 */
package com.alnedex.halfclub.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DataStoreAppModule {
}
