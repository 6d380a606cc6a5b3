/*
 * Implements gk for the HyprMX SDK. ｋ() returns the PlacementType class, ﾒ() wraps the string from
 * ﻛ() in a new bp, and ﾇ() and ﻛ() decode interned strings. decryptWithKey expands its input with
 * h.ﻛ and seedLong and then unmasks every char after the first four.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.view.Gravity;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class gm extends gk {
    private static long seedLong = -3263388774659603920L;
    // Obfuscation counters; their parity picks the path some methods take.
    private static int counterA = 1;
    private static int counterB = 0;

    @Override
    public final Class ｋ() {
        counterB = (counterA + 79) % 128;
        Class<PlacementType> clazz = PlacementType.class;

        counterB = (counterA + 11) % 128;

        return clazz;
    }

    @Override
    public final bg ﾒ() {
        bp instance = new bp(ﻛ());
        counterB = (counterA + 119) % 128;

        return instance;
    }

    @Override
    public final String ﾇ() {
        counterA = (counterB + 67) % 128;
        // Java keeps only the low five bits of an int shift count, so >>> 120 shifts by 24. For
        // any pid below 4194304 both branches give 0.
        int shifted = counterA % 2 != 0
                ? android.os.Process.myPid() >> 22
                : android.os.Process.myPid() >>> 120;

        return decryptWithKey("", shifted).intern();
    }

    @Override
    public final String ﻛ() {
        counterB = (counterA + 21) % 128;

        // Gravity 0 carries no relative flags, so the increment is 0.
        return decryptWithKey("", Gravity.getAbsoluteGravity(0,0)).intern();
    }
    // Decodes an obfuscated literal; the first four chars act as the key block.
    private static String decryptWithKey(String name, int increment) {
        String output;
        char[] chars = (char[])(name != null ? name.toCharArray() : name);


        synchronized(h.ﻐ) {
            char[] out = h.ﻛ(seedLong, chars, increment);
            // Starting at index 4 leaves the first four chars untouched as the key block.
            h.ｋ = 4;
            while (h.ｋ < out.length) {
                h.ﾇ = h.ｋ - 4;
                // Char i is XORed with key char i % 4 and with (i − 4) * seedLong, cut to 16 bits.
                // For example, i = 5 uses key char 1 and seedLong × 1.
                out[h.ｋ] = (char) (out[h.ｋ] ^ out[h.ｋ % 4] ^ (h.ﾇ * seedLong));
                h.ｋ++;
            }

             // The key block is dropped, so the result is four chars shorter than out.
             output = new String(out, 4, out.length - 4);
        }

        return output;
    }

}
