/*
 * Declares an empty public interface; implementers need provide no methods.
 */
package com.tordano.beacon.distance;

public interface DistanceCalculator {}
