/*
 * Posts JSON requests to the PCI server and maps connection, status and parse failures to
 * PCINetworkException. Both public calls, and PCIADApi, go through post.
 */
package com.tordano.service.network;

import com.google.gson.JsonParseException;
import com.tordano.beacon.JsonConverter;
import com.tordano.service.model.PCI3024;
import com.tordano.service.model.PCICheckinList;
import com.tordano.service.redux.state.PCIState;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * PCI 서버 API. Each call posts its payload as JSON to the server that the setting (system property)
 * {@link #SERVER_URL} names, and reads the JSON answer.
 */
public final class PCIApi {

    /**
     * This is the name of the system property that holds the base URL, not the URL itself; when it
     * is unset, post falls back to a local default.
     */
    public static final String SERVER_URL = "pci.server.url";

    /**
     * 3024: the check-in list of the set-top box subscriber (SAID) that state.formattedStart holds.
     */
    public static PCICheckinList checkinList(PCIState state) throws PCINetworkException {
        PCI3024.Request request = new PCI3024.Request();
        request.setSaid(state.formattedStart);
        return post("/pci/3024", request, PCI3024.Response.class).toCheckinList();
    }

    /**
     * Reports the check-in that the state's fields hold.
     */
    public static void dmrCheckin(PCIState state) throws PCINetworkException {
        // The answer is read as a bare PCIPayload and discarded; only a thrown exception tells the
        // caller that the call failed.
        post("/pci/dmr_checkin", state, PCIPayload.class);
    }

    static <T> T post(String path, Object body, Class<T> type) throws PCINetworkException {
        HttpURLConnection connection = null;
        try {
            // path is appended as is, so it must start with a slash and the property value should
            // not end with one.
            connection = (HttpURLConnection) new URL(System.getProperty(SERVER_URL, "http://127.0.0.1:8093") + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(JsonConverter.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            // Only 200 counts as success; 204 and other 2xx statuses also throw.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new PCINetworkException(path + ": HTTP " + connection.getResponseCode(), null);
            }
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonConverter.GSON.fromJson(in, type);
            }
        } catch (IOException | JsonParseException e) {
            throw new PCINetworkException(path, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
