/*
 * Declares the members-injection entry point that Hilt installs in the singleton component;
 * calling it fills HalfApplication's @Inject fields.
 */
package com.alnedex.halfclub;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HalfApplication.class)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface HalfApplication_GeneratedInjector {
  void injectHalfApplication(HalfApplication halfApplication);
}
