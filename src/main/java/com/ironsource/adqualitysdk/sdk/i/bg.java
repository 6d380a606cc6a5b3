package com.ironsource.adqualitysdk.sdk.i;

import android.text.TextUtils;

// A network's info, made from its name.
public abstract class bg {
    private final String name;

    bg(String name) {
        this.name = name;
    }

    public final String ﻛ() {
        return this.name;
    }

    // The name of the network SDK's class.
    public abstract String ﾒ();

    // Whether the network SDK's class loads here.
    public final boolean ﱡ() {
        try {
            Class.forName(ﾒ());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public final boolean ﺙ() {
        return !TextUtils.isEmpty(this.name);
    }
}
