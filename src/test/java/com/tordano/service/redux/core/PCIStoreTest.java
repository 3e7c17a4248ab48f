/*
 * Robolectric tests of PCIStore as a DmrCheckinTask run against a local PCIServer drives it. setUp
 * starts the server, drops the store singleton and clears the shared check-in list, so each test
 * begins without earlier check-ins. runCheckinTask runs the task in the test thread, then idles
 * the store's worker looper and the main looper so posted state changes and notifiers complete.
 * One test checks that the state becomes ACTIVE and that both notifiers fire. The other shows that
 * a second run before the cutoff changes nothing.
 */
package com.tordano.service.redux.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tordano.beacon.pciutil.DmrCheckinTask;
import com.tordano.beacon.pciutil.SearchStbWifiManager;
import com.tordano.server.PCIServer;
import com.tordano.service.redux.state.PCIState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PCIStoreTest {

    private PCIServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> reached = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = PCIServer.start(0);
        // Nulling the field makes the next getInstance build a new store, so notifiers and state
        // do not carry over between tests.
        PCIStore.instance = null;
        // checkinList is static and lives across tests in the same JVM; a leftover entry would
        // make the first check-in look like a repeat.
        SearchStbWifiManager.checkinList.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Probes the box on this machine and checks in there; check-ins older than an hour expire. */
    private void runCheckinTask() {
        PCIStore store = PCIStore.getInstance(context);
        Calendar cutoff = Calendar.getInstance();
        // Check-ins older than this cutoff, one hour before now, expire and count as new again.
        cutoff.add(Calendar.HOUR, -1);
        new DmrCheckinTask(new SearchStbWifiManager(context), cutoff, Calendar.getInstance(), "partner01", "key01").run();
        // The worker looper is idled before the main looper, so work the store posts from its
        // worker to the main thread is still run.
        shadowOf(store.workerHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void checkinAtTheBoxMakesTheStateActiveAndReachesTheNotifiers() {
        PCIStore store = PCIStore.getInstance(context);
        store.notifierRoot.stateChangeNotifiers.put("changed", () -> reached.add("changed"));
        store.notifierRoot.stateNotifiers.put("state", () -> reached.add("state"));
        runCheckinTask();

        PCIState state = (PCIState) store.state;
        assertEquals(PCIState.Type.ACTIVE, state.getType());
        assertEquals("Living room STB", state.formattedStart);
        // age code 5 of the box's viewer
        assertEquals("30", state.deviceId);
        // The change notifier fires before the state notifier.
        assertEquals(List.of("changed", "state"), reached);
    }

    @Test
    public void theSameBoxChecksInOnceUntilTheCutoff() {
        runCheckinTask();
        // The action notifier is registered only after the first check-in, so only the second run
        // could reach it, and that run is a repeat before the cutoff.
        PCIStore.getInstance(context).notifierRoot.actionNotifiers.put("action", () -> reached.add("action"));
        runCheckinTask();

        assertEquals(List.of(), reached);
    }
}
