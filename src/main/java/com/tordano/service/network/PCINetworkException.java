package com.tordano.service.network;

/**
 * A PCI server call failed: no connection, an error status, or a body that could not be read.
 */
public class PCINetworkException extends Exception {

    public PCINetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
