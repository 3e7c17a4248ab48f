/*
 * Reduces a check-in list action in three steps. It formats the SAID parameter into the state's
 * start field, then calls the check-in list API with that state. A network failure is logged, and
 * the same state object, changed in place, is returned.
 */
package com.tordano.service.redux.reducer;

import com.tordano.service.network.PCIApi;
import com.tordano.service.network.PCINetworkException;
import com.tordano.service.redux.action.ActionCheckinList;
import com.tordano.service.redux.core.Action;
import com.tordano.service.redux.core.PCIReducer;
import com.tordano.service.redux.state.PCIState;
import com.tordano.service.util.PCIFormatter;
import com.tordano.service.util.PCILog;

import java.util.HashMap;

/**
 * @class public class ReducerCheckinList
 * @brief 체크인 목록 처리를 위한 리듀서 구현.
 * */
public class ReducerCheckinList implements PCIReducer{


    @Override
    public final PCIState reduce(PCIState state, Action action) {
        // The action must be an ActionCheckinList whose params is a HashMap. If SAID is absent,
        // null is passed to the formatter.
        ActionCheckinList ctx=(ActionCheckinList)action;
        HashMap<String,Object> params=(HashMap<String,Object>)ctx.params;
        String sa=null;
        sa=(String)params.get("SAID");
        state.formattedStart = PCIFormatter.format(sa);

        try {
            PCIApi.checkinList(state);


        } catch (PCINetworkException e) {
            PCILog.logException(e);
        }

        return state;
    }
}
