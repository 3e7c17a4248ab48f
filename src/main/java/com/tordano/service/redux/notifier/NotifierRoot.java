/*
 * Holds three registries of notifiers keyed by string. Each is a TreeMap, so iteration runs in key
 * order. NotifyTask reads the action and state maps.
 */
package com.tordano.service.redux.notifier;

import com.tordano.service.redux.core.Notifier;
import com.tordano.service.redux.core.PCINotifier;
import com.tordano.service.redux.core.PCIStateChangeNotifier;

import java.util.Map;
import java.util.TreeMap;

/**
 * @class public class NotifierRoot
 * @brief NotifierRoot의 구현.
 * */
public class NotifierRoot implements Notifier{

    /**
     * Map keys are unique, so registering under an existing name replaces the earlier notifier.
     */
    public final Map<String ,PCIStateChangeNotifier> stateChangeNotifiers = new TreeMap<String,PCIStateChangeNotifier> () {};

    public final Map<String ,PCINotifier> actionNotifiers = new TreeMap<String,PCINotifier> () {};

    public final Map<String ,PCINotifier> stateNotifiers = new TreeMap<String,PCINotifier> () {};



}
