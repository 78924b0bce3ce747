// Stand-in for com.google.firebase.iid.InstanceIdResult (Firebase instance id; the version the code
// calls is not served).
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
