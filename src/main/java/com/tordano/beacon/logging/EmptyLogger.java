/*
 * A final, package-private Logger implementation that declares no members.
 */
package com.tordano.beacon.logging;

final class EmptyLogger implements Logger {}
