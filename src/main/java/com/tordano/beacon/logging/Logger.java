package com.tordano.beacon.logging;

/**
 * Interface implemented by all Loggers
 * Implemented by {@link EmptyLogger}, {@link WarningAndroidLogger},
 * {@link InfoAndroidLogger}, {@link VerboseAndroidLogger}
 */
public interface Logger {}
