/*
 * Holds a single int constant KEY set to 0, annotated with IdentifierNameString.
 */
package com.alnedex.halfclub.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class DataStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
