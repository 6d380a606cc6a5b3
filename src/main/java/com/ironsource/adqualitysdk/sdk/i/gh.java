package com.ironsource.adqualitysdk.sdk.i;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class gh extends gk {
    private static long seedLong = -4337841194467258392L;
    private static char seedChar = 0;
    private static int seedInt;
    // Obfuscation counters; their parity picks the path some methods take.
    private static int counterA = 1;
    private static int counterB = 0;

    @Override
    public final Class ｋ() {
        counterB = (counterA + 65) % 128;
        Class<Chartboost> instance = Chartboost.class;
        counterA = (counterB + 97) % 128;
        if (counterA % 2 != 0) {
            return instance;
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
        int i = 1694711200 - AndroidCharacter.getMirror('0');
        long cputime = android.os.Process.getElapsedCpuTime();

        String instance = decryptWithKey("", i, "", "", (char) ((cputime < 0L ? -1 : (cputime == 0L ? 0 : 1)) + 54114)).intern();

        counterB = (counterA + 69) % 128;
        if (counterB % 2 == 0) {
            return instance;
        }

        throw null;
    }
    @Override
    public final String ﻛ() {
        counterA = (counterB + 37) % 128;
        int i = android.os.Process.myTid() >> 22;
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String instance = decryptWithKey("", i, "", "", (char) (1 - (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)))).intern();
        counterB = (counterA + 57) % 128;
        return instance;
    }
    // Decodes an obfuscated literal with a keystream derived from seed and data.
    private static String decryptWithKey(String input, int increment, String seed, String data, char seedStarter) {
        String instance;
        char[] chars = (char[])(data != null ? data.toCharArray() : data);
        char[] seed2 = (char[])(seed != null ? seed.toCharArray() : seed);
        char[] chars2 = (char[])(input != null ? input.toCharArray() : input);
        synchronized(g.ﻛ) {
            char[] seedArray = seed2.clone();
            char[] optional = chars.clone();

            seedArray[0] = (char)(seedStarter ^ seedArray[0]);
            optional[2] = (char)(optional[2] + (char)increment);
            int lengthA = chars2.length;
            char[] arrayOutput = new char[lengthA];
            for (g.ｋ = 0; g.ｋ < lengthA; g.ｋ++) {
                int next = (g.ｋ + 2) % 4;
                int last = (g.ｋ + 3) % 4;
                g.ﻐ = (char)((seedArray[g.ｋ % 4] * 32718 + optional[next]) % 65535);
                optional[last] = (char)((seedArray[last] * 32718 + optional[next]) / 65535);
                seedArray[last] = g.ﻐ;
                arrayOutput[g.ｋ] = (char)(seedArray[last] ^ chars2[g.ｋ] ^ seedLong ^ seedInt ^ seedChar);
            }

             instance = new String(arrayOutput);
        }

        return instance;
    }
}
