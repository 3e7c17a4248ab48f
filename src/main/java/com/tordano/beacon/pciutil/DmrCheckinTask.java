/*
 * Probes devices at the manager's known addresses for a description document and turns each newly
 * seen, valid device into a check-in dispatched to the store. run first purges entries of the
 * shared static checkinList that are stamped before cutoffTime. Then, for each address, it issues
 * an HTTP GET, has the manager parse the reply and validates the name and key. A device not yet
 * listed is added, its check-in info is requested with appId and appKey, and its age code becomes
 * an age string. An ActionDMRCheckin is then sent to PCIStore, and any failures are swallowed per
 * attempt.
 */
package com.tordano.beacon.pciutil;

import com.tordano.service.model.PCICheckinInfo;
import com.tordano.service.network.PCIADApi;
import com.tordano.service.redux.action.ActionDMRCheckin;
import com.tordano.service.redux.core.PCIStore;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

import app.debug.MiscUtils;

public final class DmrCheckinTask implements Runnable {
    public final SearchStbWifiManager manager;
    public final String appId;
    public final String appKey;
    public final Calendar checkinTime;
    /**
     * Entries stamped before this time are purged, and this time is also the one sent with each
     * dispatched check-in.
     */
    public final Calendar cutoffTime;

    public DmrCheckinTask(SearchStbWifiManager manager, Calendar cutoffTime, Calendar checkinTime, String appId, String appKey) {
        this.manager = manager;
        this.cutoffTime = cutoffTime;
        this.checkinTime = checkinTime;
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public final void run() {
        int index;
        // Drop check-ins older than the cutoff time.
        for (index = 0; index < SearchStbWifiManager.checkinList.size(); index++) {
            if (SearchStbWifiManager.checkinList.get(index).timestamp.compareTo(this.cutoffTime) < 0) {
                SearchStbWifiManager.checkinList.remove(index);
                // Step back so the element that shifted into this slot is also checked; without
                // this, consecutive stale entries would be skipped.
                index--;
            }
        }

        // Only the first address list and the first port entry are used, and each address is
        // probed on its own.
        for (String address : SearchStbWifiManager.ipAddresses[0]) {
            String url = MiscUtils.INSTANCE.appendTwoStrings(MiscUtils.INSTANCE.buildThree("http://", address, ":"), SearchStbWifiManager.ports[0], "/description.xml");

            // There are at most two attempts per address: a 200 reply ends the loop by setting
            // attempt to 2, while a non-200 reply or a connection exception moves on to the next
            // try.
            for (int attempt = 0; attempt < 2; attempt++) {
                HttpURLConnection connection = null;
                try {
                    // Reading the pattern initialises the service logger class.
                    Pattern logPattern = com.tordano.service.util.PCILog.anonymousSuffix;
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    // Both the connect and the read wait at most 2000 ms before throwing, and the
                    // outer catch counts that as a failed attempt.
                    connection.setConnectTimeout(2000);
                    connection.setReadTimeout(2000);
                    connection.connect();
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        try {
                            // The parsed device stays on the manager as lastDevice even if it
                            // fails the checks below.
                            this.manager.lastDevice = this.manager.parseDevice(connection.getInputStream());
                            String deviceName = this.manager.lastDevice.deviceName.trim();
                            String deviceKey = this.manager.lastDevice.deviceKey.trim();
                            // A device qualifies when its trimmed name is non-empty and its
                            // trimmed key is non-empty and shorter than 20 characters.
                            if (!deviceKey.equals("") && deviceName.length() > 0 && !deviceKey.equals("") && deviceKey.length() < 20) {
                                DMR_Check_Info checkInfo = new DMR_Check_Info(deviceName, deviceKey, checkinTime);
                                // Because equality ignores the timestamp, a device still listed
                                // since the last purge is not checked in again. The entry is added
                                // before the server request, so a failing request still leaves the
                                // device listed.
                                if (!SearchStbWifiManager.checkinList.contains(checkInfo)) {
                                    SearchStbWifiManager.checkinList.add(checkInfo);
                                    PCICheckinInfo info = PCIADApi.requestCheckinInfo(deviceKey, appId, appKey);
                                    String age = "0";
                                    // Age codes 1 to 12 map to age strings, so code 3 gives "19"
                                    // and code 12 gives "65", while any other code leaves "0".
                                    switch (info.getAgeCode()) {
                                        case 1:
                                            age = "12";
                                            break;
                                        case 2:
                                            age = "13";
                                            break;
                                        case 3:
                                            age = "19";
                                            break;
                                        case 4:
                                            age = "25";
                                            break;
                                        case 5:
                                            age = "30";
                                            break;
                                        case 6:
                                            age = "35";
                                            break;
                                        case 7:
                                            age = "40";
                                            break;
                                        case 8:
                                            age = "45";
                                            break;
                                        case 9:
                                            age = "50";
                                            break;
                                        case 10:
                                            age = "55";
                                            break;
                                        case 11:
                                            age = "60";
                                            break;
                                        case 12:
                                            age = "65";
                                            break;
                                    }
                                    String checkinId = info.getCheckinId();
                                    String checkinType = info.getCheckinType();
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                    // The time sent is cutoffTime rather than checkinTime,
                                    // formatted as fourteen digits from year down to second.
                                    ActionDMRCheckin action = new ActionDMRCheckin(checkinId, age, checkinType, appId, appKey, deviceName, simpleDateFormat.format(this.cutoffTime.getTime()));
                                    PCIStore.getInstance(this.manager.context).dispatchCheckin(action);
                                }
                            }
                        } catch (Exception e) {
                            // A failed check-in ends the attempts for this address.
                        }
                        attempt = 2;
                    }
                } catch (Exception e) {
                    // Connection failures move on to the next attempt.
                } finally {
                    // The connection is closed on every path, including after a successful read,
                    // so each attempt opens a fresh one.
                    if (connection != null) connection.disconnect();
                }
            }
        }
    }
}
