/*
 * Builds co tasks from configuration units, registers them, delivers events to them and later
 * discards them. The constructor stores the collaborators, keeps the application context and
 * starts an empty task list. ｋ() applies the config's session when there is one and passes device
 * info to config.ﺙ(). It then builds one co for each unit whose ﻛ() is false, giving each a parent
 * chain of hs, and registers the tasks when deviceInfo.ﱡ() is true. ｋ(String, List) passes an
 * event to a snapshot of the tasks, and ﻛ() calls ﭸ on each task before posting a callback that
 * clears the list. The static counterA and counterB are rewritten by nearly every method, and
 * their parity selects the branch that many methods take.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class cp {
    private Context context;
    private dh config;
    /**
     * Written only through setSession, which ignores null, and read through ﭴ(); both methods
     * synchronize on this instance.
     */
    private dm session;
    private az storage;
    /**
     * The manager owns this list: addTask appends to it, ﻛ() and tasksOf read it directly, and
     * copyTasks copies it under the instance lock.
     */
    private List<co> tasks;
    private bg deviceInfo;
    private db client;

    public cp(Context context, dh config, az storage, db client, bg deviceInfo) {
        this.config = config;
        this.storage = storage;
        this.client = client;
        this.deviceInfo = deviceInfo;
        // The application context is kept rather than the one passed in, so the manager holds no
        // short-lived context such as an Activity.
        this.context = context.getApplicationContext();
        this.tasks = new ArrayList<>();
    }

    // Gives the cleanup callback in ﻛ() access to the task list.
    static List<co> tasksOf(cp manager) {
        counterB = (counterA + 119) % 128;
        List<co> list = manager.tasks;
        counterA = (counterB + 1) % 128;
        return list;
    }

    /**
     * The order matters here: the session is applied first, then config.ﺙ() receives the device
     * registration, then tasks are built, and registration runs last.
     */
    public final void ｋ() {

        // When config returns a null session, both setSession and the jt.ﾇ call are skipped.
        dm session = this.config.ﱡ();
        if (session != null) {
            this.applySession(session);
            if (this.deviceInfo.ﺙ()) {
                counterA = (counterB + 49) % 128;
                jt.ﾇ(session);
            }
        }

        // The decoded literal is interned and registered with deviceInfo before the loop, and the
        // same config.ﺙ() object is then handed to each co built below.
        String device = decryptString("", (byte) (125 - TextUtils.lastIndexOf("", '0')), (ViewConfiguration.getTouchSlop() >> 8) + 12);
        this.config.ﺙ().ﾇ(device.intern(), this.deviceInfo);
        Iterator<String> keys = this.config.ﱟ().keySet().iterator();
        dp unit;
        hs dependency;
        while (keys.hasNext()) {
            String key = keys.next();
            // Each unit is fetched by its key from the same map; a unit whose ﻛ() returns true
            // gets no task.
            unit = this.config.ﱟ().get(key);
            if (!unit.ﻛ()) {
                dependency = this.buildDependency(unit);
                this.addTask(new co(this, client, deviceInfo, dependency, this.config.ﺙ()));
            }
            counterA = (counterB + 23) % 128;
        }
        // Registration runs after the loop, so the snapshot it iterates contains every task added
        // above.
        this.registerTasks(config, deviceInfo);
        counterB = (counterA + 85) % 128;
    }
    private void addTask(co task) {
        counterB = (counterA + 83) % 128;
        this.tasks.add(task);
        counterA = (counterB + 113) % 128;
    }
    private void applySession(dm session) {
        counterA = (counterB + 31) % 128;
        this.setSession(session);
        counterB = (counterA + 95) % 128;
        if (counterB % 2 == 0) {
            return;
        }
        throw null;
    }
    /**
     * Returns a copy taken under the lock, so callers can iterate it while tasks are being added;
     * a null list gives a new empty one.
     */
    private synchronized List<co> copyTasks() {
        counterB = (counterA + 97) % 128;
        if (this.tasks != null) {
            ArrayList<co> list = new ArrayList<>(this.tasks);
            counterA = (counterB + 63) % 128;
            return list;
        }
        return new ArrayList<co>();
    }
    /**
     * Builds the chain by recursion: each hs wraps a unit and the chain of its parent, which is
     * looked up in config.ﱟ() under the key unit.ﻐ(). A key that is absent gives a null unit, and
     * the recursion ends there. For example, if A's ﻐ() names B and B's ﻐ() names no entry, the
     * result is hs(A, hs(B, …)). Parent keys must not form a cycle, because the recursion has no
     * depth limit.
     */
    private hs buildDependency(dp unit) {
        counterA = (counterB + 11) % 128;
        if (unit != null) {
            dp parent = this.config.ﱟ().get(unit.ﻐ());
            return new hs(unit, this.buildDependency(parent));
        }
        counterA = (counterB + 125) % 128;
        if (counterA % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * Reports deviceInfo.ﱡ(), the same flag that decides whether registerTasks registers anything.
     */
    public final synchronized boolean ﮉ() {
        counterB = (counterA + 21) % 128;
        boolean enabled = this.deviceInfo.ﱡ();
        if (counterB % 2 != 0) {
            int quotient = 93 / 0;
        }
        return enabled;
    }
    public final Context ﭖ() {
        counterA = (counterB + 97) % 128;
        Context context = this.context;
        counterA = (counterB + 47) % 128;
        return context;
    }
    public final az ﮌ() {
        counterB = (counterA + 47) % 128;
        az storage = this.storage;
        if (counterB % 2 != 0) {
            int quotient = 43 / 0;
        }
        return storage;
    }
    /**
     * Reads the field under the same lock that setSession takes.
     */
    protected final synchronized dm ﭴ() {
        counterB = (counterA + 3) % 128;
        dm session = this.session;
        counterA = (counterB + 117) % 128;
        if (counterA % 2 != 0) {
            return session;
        }
        throw null;
    }
    /**
     * A null argument leaves any earlier session in place.
     */
    private synchronized void setSession(dm session) {
        counterB = (counterA + 81) % 128;
        if (session != null) {
            counterB = (counterA + 61) % 128;
            if (counterB % 2 != 0) {
                this.session = session;
                throw null;
            }
            this.session = session;
        }
    }
    /**
     * Each task in a snapshot is registered with config.ﺙ().ﻛ() under the key task.ﾒ().ﾒ(), and
     * this happens only while info.ﱡ() is true.
     */
    private synchronized void registerTasks(dh config, bg info) {
        counterB = (counterA + 29) % 128;
        if (counterB % 2 == 0) {
            if (info.ﱡ()) {
                Iterator<co> iterator = this.copyTasks().iterator();
                counterA = (counterB + 99) % 128;
                while (iterator.hasNext()) {
                    counterA = (counterB + 75) % 128;
                    co task = iterator.next();
                    config.ﺙ().ﻛ().ﾇ(task.ﾒ().ﾒ(), task);
                }
            }
            return;
        }
        info.ﱡ();
        throw null;
    }
    /**
     * Delivery iterates a snapshot, so a task added during delivery is not reached in this pass.
     */
    public final void ｋ(String eventId, List<Object> params) {
        counterB = (counterA + 11) % 128;
        if (counterB % 2 == 0) {
            for (co task : this.copyTasks()) {
                counterA = (counterB + 89) % 128;
                task.ﻐ(eventId, params);
            }
            return;
        }
        this.copyTasks().iterator();
        throw null;
    }
    /**
     * This and the getters below return strings from config or deviceInfo as they are, without
     * caching.
     */
    public final String ﾒ() {
        counterB = (counterA + 47) % 128;
        String value = this.config.ﻛ();
        counterB = (counterA + 121) % 128;
        if (counterB % 2 == 0) {
            return value;
        }
        int quotient = 75 / 0;
        return value;
    }
    public final String ﾇ() {
        counterA = (counterB + 67) % 128;
        if (counterA % 2 != 0) {
            String value = this.config.ﾇ();
            counterA = (counterB + 121) % 128;
            if (counterA % 2 != 0) {
                return value;
            }
            throw null;
        }
        this.config.ﾇ();
        throw null;
    }
    public final String ﻐ() {
        counterB = (counterA + 95) % 128;
        if (counterB % 2 == 0) {
            String value = this.config.ﾒ();
            counterA = (counterB + 65) % 128;
            return value;
        }
        this.config.ﾒ();
        throw null;
    }
    public final String ﺙ() {
        counterB = (counterA + 51) % 128;
        String value = this.deviceInfo.ﻛ();
        if (counterB % 2 != 0) {
            int quotient = 17 / 0;
        }
        return value;
    }
    public final String ﮐ() {
        counterA = (counterB + 55) % 128;
        String value = this.deviceInfo.ﾒ();
        if (counterA % 2 == 0) {
            int quotient = 59 / 0;
        }
        counterB = (counterA + 89) % 128;
        return value;
    }
    public final String ﱡ() {
        counterA = (counterB + 51) % 128;
        if (counterA % 2 != 0) {
            String value = this.config.ﻐ();
            counterA = (counterB + 21) % 128;
            return value;
        }
        this.config.ﻐ();
        throw null;
    }
    public final String ﱟ() {
        counterA = (counterB + 69) % 128;
        String value = this.config.ｋ();
        counterA = (counterB + 39) % 128;
        if (counterA % 2 != 0) {
            return value;
        }
        throw null;
    }
    /**
     * Returns config.ﾒ(v), where v is the value from ﺙ(), which is deviceInfo.ﻛ(). It returns null
     * when v is empty or equals a reserved literal.
     */
    public final String ﻏ() {
        String value = ﺙ();
        if (!TextUtils.isEmpty(value)) {
            counterA = (counterB + 1) % 128;
            // Only one of the two reserved values is compared, chosen by counter parity.
            boolean excluded = counterA % 2 == 0
                    ? decryptString("", (byte) (View.resolveSize(0, 0) * 44), 30 << View.MeasureSpec.getMode(1)).intern().equals(value)
                    : decryptString("", (byte) (View.resolveSize(0, 0) + 103), 7 - View.MeasureSpec.getMode(0)).intern().equals(value);
            if (!excluded) {
                counterB = (counterA + 65) % 128;
                // The third reserved literal is compared only after the parity-chosen one has
                // failed to match.
                if (!decryptString("", (byte) (TextUtils.indexOf("", '0', 0, 0) + 70), TextUtils.getTrimmedLength("") + 8).intern().equals(value)) {
                    // ﺙ() is called a second time here rather than reusing value.
                    String configured = this.config.ﾒ(ﺙ());
                    counterB = (counterA + 59) % 128;
                    return configured;
                }
            }
        }
        return null;
    }
    /**
     * Calls ﭸ on each task in the live list and then posts an iu through p.ﾇ. The list is cleared
     * when p.ﾇ runs that callback, not at this point.
     */
    public final void ﻛ() {
        counterB = (counterA + 119) % 128;
        for (co task : this.tasks) {
            task.ﭸ();
            counterB = (counterA + 25) % 128;
        }
        iu runnable = new iu() {
            @Override
            public final void ﻐ() {
                tasksOf(cp.this).clear();
            }
        };
        p.ﾇ(runnable);
    }
    /**
     * Width of the square grid that decryptString indexes as row * modulus + column.
     */
    private static char modulus = 5;
    private static char[] alphabet = {};
    // Obfuscation counters; their parity picks the path most methods take.
    private static int counterA = 1;
    private static int counterB = 0;
    // Decodes an obfuscated literal by digraph substitution over the alphabet grid.
    private static String decryptString(String data, byte shift, int offset) {
        String output;
        char[] chars = (char[])(data != null ? data.toCharArray() : data);

        // The loop state is kept in shared static fields of f, so each decode holds f.ﻏ.
        synchronized(f.ﻏ) {
            char[] codes = alphabet;
            char mod = modulus;
            char[] result = new char[offset];
            // With an odd length, the last char is decoded alone by subtracting shift, which
            // leaves an even count for the pair loop. For example, offset 7 handles index 6 here
            // and pairs 0–1, 2–3 and 4–5 below.
            if ((offset % 2 != 0 ? (char)49 : (char)58) == 49) {
                result[--offset] = (char)(chars[offset] - shift);
            }

            if (offset > 1) {
                f.ﾇ = 0;
                for (; f.ﾇ < offset; f.ﾇ += 2) {
                    f.ﻛ = chars[f.ﾇ];
                    f.ﾒ = chars[f.ﾇ + 1];
                    // When both chars of a pair are the same, each one only has shift subtracted.
                    if (f.ﻛ == f.ﾒ) {
                         result[f.ﾇ] = (char) (f.ﻛ - shift);
                         result[f.ﾇ + 1] = (char) (f.ﾒ - shift);
                    } else {
                        // Each char is split into a row (char / mod) and a column (char % mod).
                        // With mod 5, char 12 gives row 2 and column 2.
                        f.ｋ = f.ﻛ / mod;
                        f.ﱡ = f.ﻛ % mod;
                        f.ﻐ = f.ﾒ / mod;
                        f.ﱟ = f.ﾒ % mod;
                        // When both chars share a column, each row moves back by one with
                        // wraparound, so with mod 5 row 0 becomes row 4.
                        if (f.ﱡ == f.ﱟ) {
                            f.ｋ = (f.ｋ + mod - 1) % mod;
                            f.ﻐ = (f.ﻐ + mod - 1) % mod;
                             result[f.ﾇ] = codes[f.ｋ * mod + f.ﱡ];
                             result[f.ﾇ + 1] = codes[f.ﻐ * mod + f.ﱟ];
                        } else {
                            // When both chars share a row, each column moves back by one with
                            // wraparound.
                            if (f.ｋ == f.ﻐ) {
                                f.ﱡ = (f.ﱡ + mod - 1) % mod;
                                f.ﱟ = (f.ﱟ + mod - 1) % mod;
                                 result[f.ﾇ] = codes[f.ｋ * mod + f.ﱡ];
                                 result[f.ﾇ + 1] = codes[f.ﻐ * mod + f.ﱟ];
                            } else {
                                 // Otherwise each char takes the other's column and keeps its own
                                 // row.
                                 result[f.ﾇ] = codes[f.ｋ * mod + f.ﱟ];
                                 result[f.ﾇ + 1] = codes[f.ﻐ * mod + f.ﱡ];
                            }
                        }
                    }
                }
            }
             output = new String(result);
        }

        return output;
    }
}
