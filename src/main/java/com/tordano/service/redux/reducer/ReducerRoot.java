package com.tordano.service.redux.reducer;

import com.tordano.service.redux.core.Action;
import com.tordano.service.redux.core.Reducer;
import com.tordano.service.redux.core.State;
import com.tordano.service.redux.state.PCIState;
import com.tordano.service.redux.state.PCIState1Default;
import com.tordano.service.redux.state.PCIState2Idle;
import com.tordano.service.redux.state.PCIState3Active;

/**
 * @class public class ReducerRoot
 * @brief 액션 유형에 맞는 리듀서로 다음 상태를 만드는 루트 리듀서.
 * */
public class ReducerRoot implements Reducer {

    public final ReducerCheckinList checkinList = new ReducerCheckinList();
    public final ReducerDMRCheckin dmrCheckin = new ReducerDMRCheckin();

    /**
     * The next state is a copy of the current one, of the state class it moves to: a check-in
     * makes it ACTIVE, a downgrade gives the type the action carries, the check-in list keeps the
     * type. Other actions leave the state as it is.
     */
    public final State reduceState(State state, Action action) {
        PCIState current = (PCIState) state;
        switch (action.type) {
            case PCI_DMR_CHECKIN:
                return dmrCheckin.reduce(new PCIState3Active(current), action);
            case PCI_CHECKIN_LIST:
                return checkinList.reduce(copy(current, current.getType()), action);
            case PCI_DOWNGRADE_STATE:
                return copy(current, (PCIState.Type) action.params.get("state_type"));
            default:
                return state;
        }
    }

    private static PCIState copy(PCIState origin, PCIState.Type type) {
        switch (type) {
            case ACTIVE:
                return new PCIState3Active(origin);
            case IDLE:
                return new PCIState2Idle(origin);
            default:
                return new PCIState1Default(origin);
        }
    }
}
