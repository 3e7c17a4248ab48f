package com.tordano.service.redux.core;

import com.tordano.service.redux.state.PCIState;

/**
 * @Description: Store 가 소유중인 State 표현하기 위한 인터페이스
 */
public interface State {

    PCIState.Type getType();
    /**
     * enter receives the previous type and exit receives the next type. refresh is called when the
     * type is unchanged.
     */
    void enter(PCIState.Type pPrevState);
    void refresh();
    void exit(PCIState.Type pNextState);

}
