/*
 * Carries the "pidlist" array of a check-in response, filled by Gson or by
 * PCI3024.Response.toCheckinList.
 */
package com.tordano.service.model;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import com.tordano.beacon.CheckinData;
import com.tordano.service.network.PCIPayload;

/**
 * Server response class related to Check-in
 */
public class PCICheckinList extends PCIPayload implements CheckinData {
    @SerializedName("pidlist") JsonArray pidlist;

}
