/*
 * A package-private abstract base for Logger that adds only a public no-argument constructor.
 */
package com.tordano.beacon.logging;

abstract class AbstractAndroidLogger implements Logger {
    public AbstractAndroidLogger() {}
}
