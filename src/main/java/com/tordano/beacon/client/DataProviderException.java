/*
 * A checked exception that carries only a message, passed to Exception.
 */
package com.tordano.beacon.client;

public class DataProviderException extends Exception {

    public DataProviderException(String message) {
        super(message);
    }

}
