package com.tordano.beacon;

/**
 * Marker for check-in data that the service hands back (see PCICheckinList).
 */
public interface CheckinData {}
