/*
 * Kinds that ReducerRoot switches on; PCI_AGREE_TERMS and PCI_FETCH_POLICY leave its state
 * unchanged.
 */
package com.tordano.service.redux.action;

/**
 * 액션 유형.
 */
public enum ActionType {
    PCI_AGREE_TERMS,
    PCI_DOWNGRADE_STATE,
    PCI_FETCH_POLICY,
    PCI_CHECKIN_LIST,
    PCI_DMR_CHECKIN
}
