/*
 * Pairs an action kind with string-keyed parameters that reducers read.
 */
package com.tordano.service.redux.core;

import com.tordano.service.redux.action.ActionType;

import java.util.Map;

/**
 * @Description : Store 에 디스패치되는 액션 (유형과 파라미터)
 */
public class Action {

    public final ActionType type;
    /**
     * Stored as given, without a copy; null for ActionFetchPolicy.
     */
    public final Map<String, Object> params;

    public Action(ActionType pType, Map<String, Object> pParams) {
        this.type = pType;
        this.params = pParams;
    }
}
