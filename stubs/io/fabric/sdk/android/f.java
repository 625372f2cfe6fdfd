package io.fabric.sdk.android;

import android.content.Context;

/** Stand-in for Fabric: starts no kit and sends nothing. */
public class f {
    public static void a(Context context, Object... kits) {
    }
}
