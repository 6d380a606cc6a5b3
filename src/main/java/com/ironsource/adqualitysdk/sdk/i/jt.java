package com.ironsource.adqualitysdk.sdk.i;

import android.util.Log;

public final class jt {
    // Logs the session that cp applies.
    public static void ﾇ(dm session) {
        Log.i("jt", String.valueOf(session));
    }
}
