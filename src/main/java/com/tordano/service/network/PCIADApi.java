package com.tordano.service.network;

import com.google.gson.JsonObject;
import com.tordano.service.model.PCICheckinInfo;

/**
 * PCI AD 서버 API (served beside the PCI server, see {@link PCIApi#SERVER_URL}).
 */
public final class PCIADApi {

    /**
     * Asks who is checked in at the set-top box with this key, for this app.
     */
    public static PCICheckinInfo requestCheckinInfo(String deviceKey, String appId, String appKey) throws PCINetworkException {
        JsonObject request = new JsonObject();
        request.addProperty("device_key", deviceKey);
        request.addProperty("app_id", appId);
        request.addProperty("app_key", appKey);
        return PCIApi.post("/pciad/checkin_info", request, PCICheckinInfo.class);
    }
}
