/*
 * Reduces a DMR check-in action by copying seven formatted parameters from the action's map into
 * fields of the state. It then sends the state through the DMR check-in API. Any exception from
 * that call is logged, and the same state instance, changed in place, is returned.
 */
package com.tordano.service.redux.reducer;

import com.tordano.service.network.PCIApi;
import com.tordano.service.redux.action.ActionDMRCheckin;
import com.tordano.service.redux.core.Action;
import com.tordano.service.redux.core.PCIReducer;
import com.tordano.service.redux.state.PCIState;
import com.tordano.service.util.PCIFormatter;
import com.tordano.service.util.PCILog;

import java.util.HashMap;

/**
 * @class public class ReducerDMRCheckin
 * @brief 체크인 처리를 위한 리듀서 구현.
 * */
public class ReducerDMRCheckin implements PCIReducer {


    @Override
    public final PCIState reduce(PCIState state, Action action) {
      ActionDMRCheckin ctx=(ActionDMRCheckin)action;
      HashMap<String,Object> params=(HashMap<String,Object>)ctx.params;

      // Each key fills the state field written beside it. A missing key passes null to the
      // formatter.
      state.formattedEnd   = PCIFormatter.format((String)params.get("KEY_ADID"));
      state.formattedStart = PCIFormatter.format((String)params.get("KEY_SAID"));
      state.userId         = PCIFormatter.format((String)params.get("KEY_PARTNERCODE"));
      state.lastUrl        = PCIFormatter.format((String)params.get("KEY_MAID"));
      state.sessionKey     = PCIFormatter.format((String)params.get("KEY_GENDER"));
      state.deviceId       = PCIFormatter.format((String)params.get("KEY_AGE"));
      state.region         = PCIFormatter.format((String)params.get("KEY_REG_DATE"));
      // Catching Exception means any failure from the call is logged here and does not reach the
      // store's worker thread.
      try { PCIApi.dmrCheckin(state); } catch (Exception e) { PCILog.logException(e); }
      return state;
    }
}
