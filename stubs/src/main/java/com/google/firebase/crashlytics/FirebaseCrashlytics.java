// Stand-in for Firebase Crashlytics (a reporting service, not rebuilt): it logs what it is given and
// keeps the custom keys and messages of this process.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    public final LinkedHashMap<String, String> customKeys = new LinkedHashMap<>();
    public final ArrayList<String> messages = new ArrayList<>();
    public boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() { return instance; }

    /**
     * Only stored; in Crashlytics this switches report collection.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    public void log(String message) {
        messages.add(message);
        Log.i("Crashlytics", message);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
        Log.i("Crashlytics", key + " = " + value);
    }
}
