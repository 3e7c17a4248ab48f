/*
 * Builds the check-in list action, its params holding the given SAID under the key SAID.
 */
package com.tordano.service.redux.action;

import com.tordano.service.redux.core.Action;

import java.util.HashMap;

public class ActionCheckinList extends Action {

    public ActionCheckinList(String said) {
        super(ActionType.PCI_CHECKIN_LIST, new HashMap<String, Object>() {{
            put("SAID", said);
        }});
    }

}
