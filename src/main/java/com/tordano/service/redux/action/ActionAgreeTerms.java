/*
 * An Action whose protected constructor passes null for both of its superclass arguments.
 */
package com.tordano.service.redux.action;

import com.tordano.service.redux.core.Action;

public class ActionAgreeTerms extends Action {

    protected ActionAgreeTerms() {
        super(null, null);
    }

}
