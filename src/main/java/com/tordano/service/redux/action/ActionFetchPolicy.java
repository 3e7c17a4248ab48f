/*
 * A policy-fetch action; its params are null, so readers must check first.
 */
package com.tordano.service.redux.action;

import com.tordano.service.redux.core.Action;

public class ActionFetchPolicy extends Action {

    public ActionFetchPolicy() {
        super(ActionType.PCI_FETCH_POLICY, null);
    }

}
