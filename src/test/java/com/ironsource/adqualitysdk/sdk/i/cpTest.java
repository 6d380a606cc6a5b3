/*
 * Checks that gh and gm report their network SDK classes and bg info, and how bg decides whether
 * its class loads and whether it has a name. It also checks that cp.ｋ passes events to each of its
 * tasks in order until ﻛ() stops them, and that the task list is cleared only once the main looper
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.hyprmx.android.sdk.placement.PlacementType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class cpTest {

    @Test
    public void networksGiveTheirClassAndInfo() {
        assertSame(Chartboost.class, new gh().ｋ());
        assertSame(PlacementType.class, new gm().ｋ());
        bg info = new gm().ﾒ();
        assertTrue(info instanceof bp);
        assertEquals(PlacementType.class.getName(), info.ﾒ());
        assertTrue(info.ﱡ());
        // gm's info has an empty name, so ﺙ() is false.
        assertFalse(info.ﺙ());

        // A class name that cannot load makes ﱡ() catch ClassNotFoundException and return false.
        bg missing = new bg("name") {
            @Override
            public String ﾒ() {
                return "com.example.Missing";
            }
        };
        assertFalse(missing.ﱡ());
        assertTrue(missing.ﺙ());
    }

    @Test
    public void unnamedInfoHasNoValue() {
        // Info with an empty name leaves ﻏ() null.
        assertNull(manager(new bp("")).ﻏ());
    }

    @Test
    public void eventsReachEveryTaskUntilStopped() {
        final List<String> received = new ArrayList<>();
        db client = new db() {
            @Override
            public void ﻐ(String key, String eventId, List<Object> params) {
                received.add(key + ":" + eventId + params);
            }
        };
        cp manager = manager(new bp(""));
        cp.tasksOf(manager).add(new co(manager, client, null, new hs(unit("a"), null), null));
        // Task b's unit has a as its parent, yet events use only its own key, b.
        cp.tasksOf(manager).add(new co(manager, client, null, new hs(unit("b"), new hs(unit("a"), null)), null));

        manager.ｋ("shown", Arrays.<Object>asList(1));
        assertEquals(Arrays.asList("a:shown[1]", "b:shown[1]"), received);

        // Stopping takes effect at once for events, but the list is cleared only by work posted to
        // the main looper.
        manager.ﻛ();
        manager.ｋ("clicked", new ArrayList<Object>());
        assertEquals(2, received.size());
        assertEquals(2, cp.tasksOf(manager).size());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cp.tasksOf(manager).isEmpty());
    }

    private static cp manager(bg info) {
        // Only the application context and the info are given; the other three arguments are null.
        return new cp(RuntimeEnvironment.getApplication(), null, null, null, info);
    }

    private static dp unit(final String key) {
        return new dp() {
            @Override
            public boolean ﻛ() {
                return false;
            }

            @Override
            public String ﻐ() {
                return null;
            }

            @Override
            public String ﾒ() {
                return key;
            }
        };
    }
}
