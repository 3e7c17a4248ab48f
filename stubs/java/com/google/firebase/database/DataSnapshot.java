// Stand-in for Firebase Realtime Database (not served here): the value read at a path, mapped onto a
// class's fields by name.
package com.google.firebase.database;

import com.google.gson.Gson;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Null when nothing is stored at the path. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        return new Gson().fromJson(value.toString(), valueType);
    }
}
