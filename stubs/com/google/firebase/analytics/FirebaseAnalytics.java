// Stand-in for Firebase Analytics' FirebaseAnalytics (firebase-analytics, which no registry here serves).
// logEvent keeps each event in memory (the static list events) and writes it to the log; nothing
// leaves the machine.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    /** Every event logged in this process, oldest first: name and a copy of its parameters. */
    public static final List<Map.Entry<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? null : new Bundle(params);
        events.add(new AbstractMap.SimpleImmutableEntry<>(name, copy));
        Log.i("FirebaseAnalytics", "event " + name + " " + copy);
    }
}
