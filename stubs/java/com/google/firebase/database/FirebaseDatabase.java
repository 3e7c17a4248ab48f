// Stand-in for Firebase Realtime Database (not served here): a local, in-memory tree of JSON values
// (empty, as no server fills it); a reference hands its listeners the value at its path.
package com.google.firebase.database;

import org.json.JSONObject;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final JSONObject root = new JSONObject();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
