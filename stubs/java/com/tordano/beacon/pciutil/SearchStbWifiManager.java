/*
 * A plain stand-in for the device side of the check-in store: the Wi-Fi scan for set-top boxes.
 * No scan runs here. The set-top box to probe is the one the settings (system properties
 * pci.stb.host, pci.stb.port) name, on this machine by default; the check-in server replacement
 * (com.tordano.server.PCIServer) answers for that box too. Only the members DmrCheckinTask uses.
 */
package com.tordano.beacon.pciutil;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchStbWifiManager {

    /** Address groups the scan found; DmrCheckinTask probes the first group. */
    public static String[][] ipAddresses = new String[0][];
    public static String[] ports = new String[0];
    /** Check-ins made, so a box and key check in once until the cutoff drops them. */
    public static final List<DMR_Check_Info> checkinList = new ArrayList<>();

    public final Context context;
    public DMR_Check_Info lastDevice;

    public SearchStbWifiManager(Context context) {
        this.context = context;
        ipAddresses = new String[][] {{System.getProperty("pci.stb.host", "127.0.0.1")}};
        ports = new String[] {System.getProperty("pci.stb.port", "8093")};
    }

    /** Reads a box's UPnP description document: its friendlyName and serialNumber. */
    public DMR_Check_Info parseDevice(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        String name = "";
        String key = "";
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "friendlyName".equals(parser.getName())) {
                name = parser.nextText();
            } else if (event == XmlPullParser.START_TAG && "serialNumber".equals(parser.getName())) {
                key = parser.nextText();
            }
        }
        return new DMR_Check_Info(name, key, Calendar.getInstance());
    }
}
