package com.tordano.service.model;

import com.google.gson.annotations.SerializedName;
import com.tordano.service.network.PCIADPayload;

public class PCIAD1004 {

    /**
     * declares the PCIAD1004 request params as a class
     */
    public static class Request extends PCIADPayload {
        /**
         * The only request field, sent under the JSON key taid.
         */
        @SerializedName("taid") String taid;
    }

    /*
        declares the PCIAD1004 response as a class
     */
    public static class Response extends PCIADPayload {
    }

}
