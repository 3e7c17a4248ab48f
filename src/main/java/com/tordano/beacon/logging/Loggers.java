package com.tordano.beacon.logging;

/**
 * The loggers LogManager can start with.
 */
public final class Loggers {

    public static final Logger defaultLogger = new EmptyLogger();
}
