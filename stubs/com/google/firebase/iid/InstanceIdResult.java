/*
 * Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid): the result of
 * FirebaseInstanceId.getInstanceId() in the stand-in next to it. Only getToken() is called.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {

    /**
     * The library's interface also has getId().
     */
    String getToken();
}
