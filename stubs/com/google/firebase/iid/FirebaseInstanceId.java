/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid). The served library gets
 * its tokens from Google Play services, which Robolectric lacks (getInstanceId() fails there with
 * MISSING_INSTANCEID_SERVICE), so this stand-in hands out a token made on this machine. Only the
 * members the app calls are here; the Task is the served play-services-tasks one.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        // Returned already complete with a random UUID that lasts this process; the library's task
        // completes asynchronously.
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
