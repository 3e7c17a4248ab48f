/*
 * A callback interface with one no-argument method for state changes.
 */
package com.tordano.service.redux.core;

public interface PCIStateChangeNotifier {

    void onStateChanged();
}
