// Stand-in for io.fabric.sdk.android.Kit (Fabric, a crash-reporting service, is not served and has
// no use here): the type Crashlytics and CrashlyticsCore share.
package io.fabric.sdk.android;

public abstract class Kit {
}
