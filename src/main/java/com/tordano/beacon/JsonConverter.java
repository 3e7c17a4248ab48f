package com.tordano.beacon;

import com.google.gson.Gson;

/**
 * JSON 변환기: the one Gson that states and payloads are read and written with.
 */
public interface JsonConverter {

    Gson GSON = new Gson();
}
