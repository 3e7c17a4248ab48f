package com.tordano.service.model;

import com.google.gson.annotations.SerializedName;
import com.tordano.service.network.PCIADPayload;

/**
 * The check-in at a set-top box, as the PCI AD server answers it.
 */
public class PCICheckinInfo extends PCIADPayload {
    @SerializedName("check_in_id") String checkinId;
    @SerializedName("age_code") int ageCode;
    @SerializedName("check_in_type") String checkinType;

    public final String getCheckinId() {
        return checkinId;
    }

    public final int getAgeCode() {
        return ageCode;
    }

    public final String getCheckinType() {
        return checkinType;
    }
}
