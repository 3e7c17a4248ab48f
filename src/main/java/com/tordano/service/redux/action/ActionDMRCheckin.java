package com.tordano.service.redux.action;

import com.tordano.service.redux.core.Action;

import java.util.HashMap;

public class ActionDMRCheckin extends Action {

    /**
     * A check-in at a set-top box: what the AD server answered for it (id, age, type), the app that
     * checked in, the box's name, and the time as 14 digits (yyyyMMddHHmmss).
     */
    public ActionDMRCheckin(String checkinId, String age, String checkinType, String appId, String appKey, String deviceName, String regDate) {
        super(ActionType.PCI_DMR_CHECKIN, new HashMap<String, Object>() {{
            put("KEY_ADID", checkinId);
            put("KEY_AGE", age);
            put("KEY_GENDER", checkinType);
            put("KEY_PARTNERCODE", appId);
            put("KEY_MAID", appKey);
            put("KEY_SAID", deviceName);
            put("KEY_REG_DATE", regDate);
        }});
    }

}
