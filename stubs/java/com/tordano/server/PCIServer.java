/*
 * A small working replacement of the check-in store's servers (the PCI and PCI AD APIs that
 * com.tordano.service.network calls), on loopback, with a stand-in set-top box beside them: the
 * description document DmrCheckinTask reads. The boxes come from stubs/data/tordano/devices.json
 * (setting pci.server.devices); check-ins are kept in memory. start(port) serves (port 0: any free
 * one) and points the app at it through the settings pci.server.url, pci.stb.host, pci.stb.port.
 */
package com.tordano.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PCIServer {

    private final Gson gson = new Gson();
    private final HttpServer http;
    /** Boxes by serial number. */
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Partner codes checked in, by the box (SAID) they checked in at. */
    private final Map<String, JsonArray> checkins = new HashMap<>();
    private int lastCheckinId;

    private PCIServer(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("pci.server.devices", "stubs/data/tordano/devices.json")))) {
            for (JsonElement device : gson.fromJson(in, JsonObject.class).getAsJsonArray("devices")) {
                devices.put(device.getAsJsonObject().get("serialNumber").getAsString(), device.getAsJsonObject());
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/description.xml", exchange -> {
            JsonObject box = devices.values().iterator().next();
            answer(exchange, 200, "text/xml", "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                + "<friendlyName>" + box.get("friendlyName").getAsString() + "</friendlyName>"
                + "<serialNumber>" + box.get("serialNumber").getAsString() + "</serialNumber></device></root>");
        });
        http.createContext("/pciad/checkin_info", json(request -> {
            JsonObject box = devices.get(request.get("device_key").getAsString());
            if (box == null) {
                return null;
            }
            JsonObject info = new JsonObject();
            info.addProperty("check_in_id", "CK" + (++lastCheckinId));
            info.add("age_code", box.get("age_code"));
            info.add("check_in_type", box.get("check_in_type"));
            return info;
        }));
        http.createContext("/pci/dmr_checkin", json(state -> {
            checkins.computeIfAbsent(state.get("formattedStart").getAsString(), said -> new JsonArray()).add(state.get("userId"));
            return new JsonObject();
        }));
        http.createContext("/pci/3024", json(request -> {
            JsonObject list = new JsonObject();
            list.add("pidlist", checkins.getOrDefault(request.get("said").getAsString(), new JsonArray()));
            return list;
        }));
    }

    public static PCIServer start(int port) throws IOException {
        PCIServer server = new PCIServer(port);
        server.http.start();
        String boundPort = String.valueOf(server.http.getAddress().getPort());
        System.setProperty("pci.server.url", "http://127.0.0.1:" + boundPort);
        System.setProperty("pci.stb.host", "127.0.0.1");
        System.setProperty("pci.stb.port", boundPort);
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    private interface JsonCall {
        JsonObject answer(JsonObject request);
    }

    /** A POST with a JSON body; no answer means 404. */
    private HttpHandler json(JsonCall call) {
        return exchange -> {
            JsonObject answer;
            try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                synchronized (this) {
                    answer = call.answer(gson.fromJson(in, JsonObject.class));
                }
            }
            if (answer == null) {
                answer(exchange, 404, "application/json", "{}");
            } else {
                answer(exchange, 200, "application/json", gson.toJson(answer));
            }
        };
    }

    private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
