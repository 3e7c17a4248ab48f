/*
 * A no-argument callback that NotifyTask invokes for each action or state notification.
 */
package com.tordano.service.redux.core;

public interface PCINotifier {

    void onEvent();
}
