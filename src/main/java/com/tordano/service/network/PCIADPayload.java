package com.tordano.service.network;

/**
 * Base of the PCI AD server's request and response bodies (sent and read as JSON).
 */
public class PCIADPayload {}
