package com.tordano.service.model;

import com.google.gson.annotations.SerializedName;
import com.tordano.service.network.PCIPayload;

public class PCI3018 {

    /**
     * declares the PCI3018 request params as a class
     */
    public static class Request extends PCIPayload {
        /**
         * Gson writes these fields under the JSON keys agree_yn, p_id and package_name.
         */
        @SerializedName("agree_yn") boolean agree;
        @SerializedName("p_id") String p_id;
        @SerializedName("package_name") String package_name;
    }

    /*
        declares the PCI3018 response as a class
     */
    public static class Response extends PCIPayload {
    }

}
