/*
 * Implements gk for the Chartboost SDK. ｋ() returns the Chartboost class, ﾒ() wraps the string
 * from ﻛ() in a new bk, and both ﾇ() and ﻛ() decode an interned string with decryptWithKey. The
 * key inputs come from runtime values: ﾇ() takes its increment from getMirror('0') and its seed
 * char from the sign of the elapsed CPU time. ﻛ() takes the thread id shifted right by 22 and the
 * sign of the global action key timeout. The three static seeds are XORed into each output char.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class gh extends gk {
    /**
     * XORed into each output char; the char cast keeps only the low 16 bits of the combined value.
     */
    private static long seedLong = -4337841194467258392L;
    private static char seedChar = 0;
    private static int seedInt;
    // Obfuscation counters; their parity picks the path some methods take.
    private static int counterA = 1;
    private static int counterB = 0;

    @Override
    public final Class ｋ() {
        counterB = (counterA + 65) % 128;
        Class<Chartboost> clazz = Chartboost.class;
        counterA = (counterB + 97) % 128;
        if (counterA % 2 != 0) {
            return clazz;
        }
        throw null;
    }


    @Override
    public final bg ﾒ() {
        bk instance = new bk(ﻛ());
        counterB = (counterA + 111) % 128;
        return instance;
    }

    @Override
    public final String ﾇ() {
        counterB = (counterA + 71) % 128;
        // getMirror returns '0' unchanged because '0' has no mirror, so the increment is
        // 1694711200 − 48. Only its low 16 bits matter once it is cast to char below.
        int increment = 1694711200 - AndroidCharacter.getMirror('0');
        long cputime = android.os.Process.getElapsedCpuTime();

        // The sign of the CPU time, -1, 0 or 1, gives a seed char of 54113, 54114 or 54115.
        String value = decryptWithKey("", increment, "", "", (char) ((cputime < 0L ? -1 : (cputime == 0L ? 0 : 1)) + 54114)).intern();

        counterB = (counterA + 69) % 128;
        if (counterB % 2 == 0) {
            return value;
        }

        throw null;
    }
    @Override
    public final String ﻛ() {
        counterA = (counterB + 37) % 128;
        // Any thread id below 4194304 gives an increment of 0.
        int increment = android.os.Process.myTid() >> 22;
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive timeout gives a seed char of 0, and a zero timeout gives 1.
        String value = decryptWithKey("", increment, "", "", (char) (1 - (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)))).intern();
        counterB = (counterA + 57) % 128;
        return value;
    }
    // Decodes an obfuscated literal with a keystream derived from seed and data.
    private static String decryptWithKey(String input, int increment, String seed, String data, char seedStarter) {
        String output;
        char[] chars = (char[])(data != null ? data.toCharArray() : data);
        char[] seedChars = (char[])(seed != null ? seed.toCharArray() : seed);
        char[] inputChars = (char[])(input != null ? input.toCharArray() : input);
        synchronized(g.ﻛ) {
            // The decode works on copies, so the arrays made from the arguments stay unchanged;
            // both arrays must hold at least four chars.
            char[] seedArray = seedChars.clone();
            char[] dataArray = chars.clone();

            seedArray[0] = (char)(seedStarter ^ seedArray[0]);
            dataArray[2] = (char)(dataArray[2] + (char)increment);
            int length = inputChars.length;
            char[] arrayOutput = new char[length];
            // Each step computes a keystream char from slots i % 4 and (i + 2) % 4, stores it in
            // slot (i + 3) % 4 and XORs it with input char i. For i = 0 the slots used are 0, 2
            // and 3.
            for (g.ｋ = 0; g.ｋ < length; g.ｋ++) {
                int next = (g.ｋ + 2) % 4;
                int last = (g.ｋ + 3) % 4;
                g.ﻐ = (char)((seedArray[g.ｋ % 4] * 32718 + dataArray[next]) % 65535);
                dataArray[last] = (char)((seedArray[last] * 32718 + dataArray[next]) / 65535);
                seedArray[last] = g.ﻐ;
                arrayOutput[g.ｋ] = (char)(seedArray[last] ^ inputChars[g.ｋ] ^ seedLong ^ seedInt ^ seedChar);
            }

             output = new String(arrayOutput);
        }

        return output;
    }
}
