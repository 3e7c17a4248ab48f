/*
 * Gson models for a PCIAD1002 exchange, whose annotations map each field to its JSON key; the
 * request sends identifiers, major, minor and package name, and the response returns pairing and
 * profile fields.
 */
package com.tordano.service.model;

import com.google.gson.annotations.SerializedName;
import com.tordano.service.network.PCIADPayload;

public class PCIAD1002 {

    /**
     * declares the PCIAD1002 request params as a class
     */
    public static class Request extends PCIADPayload {
        @SerializedName("maid") String maid;
        @SerializedName("major") String major;
        @SerializedName("minor") String minor;
        @SerializedName("taid") String taid;
        @SerializedName("package_name") String package_name;
    }

    /*
        declares the PCIAD1002 response as a class
     */
    public static class Response extends PCIADPayload {
        @SerializedName("gaid") String gaid;
        @SerializedName("check_in_type") String check_in_type;
        @SerializedName("pairing") String pairing;
        @SerializedName("gender") String gender;
        /**
         * The "old" and "personal_basic_time" keys are read as ints, so non-numeric JSON values
         * fail parsing.
         */
        @SerializedName("old") int old;
        @SerializedName("personal_basic_time") int personal_basic_time;
    }

}
