// Stand-in for com.google.firebase.iid.InstanceIdResult (Firebase instance id; the package is
// served, but it can't run without a Firebase project and Google's servers).
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
