/*
 * Checks under Robolectric that a dump broadcast makes the printer log what went wrong. Each dump
 * clears the shadow log, sends the broadcast and runs the main looper, then reads the lines logged
 * under the printer's tag. The test dumps once with no database, then again after a check-in list
 * request that fails.
 */
package com.tordano.service.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tordano.service.network.PCIApi;
import com.tordano.service.redux.action.ActionCheckinList;
import com.tordano.service.redux.core.PCIStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PCIHistoryPrinterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private List<ShadowLog.LogItem> dump() {
        ShadowLog.clear();
        context.sendBroadcast(new Intent(PCIStorageKey.PCI_DUMP));
        // Broadcast receivers run on the main looper, so without idling it nothing would be logged
        // yet.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("PCIHistoryPrinter");
    }

    @Test
    public void dumpPrintsTheErrorsTheStoreLogged() {
        PCISQLite.instance = null;
        assertEquals("Database is null", dump().get(1).msg);

        // No server answers here, so the check-in list request fails and is logged.
        System.setProperty(PCIApi.SERVER_URL, "http://127.0.0.1:9");
        PCIStore.instance = null;
        PCIStore store = PCIStore.getInstance(context);
        store.dispatchAtFront(new ActionCheckinList("Living room STB"));
        // Runs the store's worker looper so the action is handled before the next dump.
        shadowOf(store.workerHandler.getLooper()).idle();

        List<ShadowLog.LogItem> printed = dump();
        assertEquals(2, printed.size());
        assertTrue(printed.get(1).msg, printed.get(1).msg.contains("6/PCINetworkException: com.tordano.service.network.PCINetworkException: /pci/3024"));
    }
}
