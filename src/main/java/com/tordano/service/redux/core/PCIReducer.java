package com.tordano.service.redux.core;

import com.tordano.service.redux.state.PCIState;

/**
 * @class public interface PCIReducer
 * @brief 한 액션 유형을 처리하는 PCI 리듀서.
 * */
public interface PCIReducer extends Reducer {

    PCIState reduce(PCIState state, Action action);
}
