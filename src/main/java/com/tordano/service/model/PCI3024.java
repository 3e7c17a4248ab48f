/*
 * Gson models for a PCI3024 exchange: the request carries one said value, and the response carries
 * a pidlist array that can be wrapped as a check-in list.
 */
package com.tordano.service.model;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import com.tordano.service.network.PCIPayload;

import lombok.Getter;

public class PCI3024 {

    public static class Request extends PCIPayload {

        @SerializedName("said") String said;

        public final void setSaid(String said) {
            this.said = said;
        }
    }


    public static class Response extends PCIPayload {

        @Getter @SerializedName("pidlist") JsonArray pidlist;

        public final PCICheckinList toCheckinList() {
            PCICheckinList checkinList = new PCICheckinList();
            // The new list shares the same JsonArray instance rather than a copy, so changes
            // through either are seen by both.
            checkinList.pidlist = pidlist;
            return checkinList;
        }
    }
}
