/*
 * Builds a PCI_DOWNGRADE_STATE action whose parameter map holds the requested PCIState type under
 * the "state_type" key.
 */
package com.tordano.service.redux.action;

import com.tordano.service.redux.core.Action;
import com.tordano.service.redux.state.PCIState;

import java.util.HashMap;

public class ActionDowngradeState extends Action {

    public ActionDowngradeState(PCIState.Type pType) {
        super(ActionType.PCI_DOWNGRADE_STATE,new HashMap<String,Object>() {{
           put("state_type",pType);
        }});
    }

}
