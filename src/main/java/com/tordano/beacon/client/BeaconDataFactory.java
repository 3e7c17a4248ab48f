/*
 * Declares an empty public interface with no methods to implement.
 */
package com.tordano.beacon.client;

public interface BeaconDataFactory {}
