/*
 * A final, package-private subclass of AbstractAndroidLogger that adds no members.
 */
package com.tordano.beacon.logging;

final class VerboseAndroidLogger extends AbstractAndroidLogger {}
