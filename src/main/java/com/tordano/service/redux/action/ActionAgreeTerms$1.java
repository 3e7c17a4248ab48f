/*
 * An empty HashMap subclass from string keys to object values, with only a no-argument
 * constructor.
 */
package com.tordano.service.redux.action;

import java.util.HashMap;

class ActionAgreeTerms$1 extends HashMap<String, Object> {

    ActionAgreeTerms$1() {
        super();
    }
}
