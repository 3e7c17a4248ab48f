/*
 * An empty public class with only the implicit default constructor.
 */
package com.tordano.beacon.distance;

public class DistanceConfigFetcher {}
