// Stand-in for io.fabric.sdk.android.Fabric (Fabric, a crash-reporting service, is not served and
// has no use here). Nothing reports crashes: with starts no kit.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
