// Stand-in for com.crashlytics.android.Crashlytics (Fabric/Crashlytics, a crash-reporting service,
// is not served and has no use here). A kit that Fabric.with accepts and that does nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
