/*
 * Registers the activity tracker and the overlay manager before each test and undoes both
 * afterwards. start() shows an activity whose single button counts clicks and touches. tap()
 * dispatches DOWN and UP, runs the main looper and waits on the background executor, so the
 * recorded touch can be read at once. The tests cover overlay placement and recording, paused
 * activities, and disabling through Settings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TouchOverlayManagerTest {
    /**
     * Id by which the overlay view is found in a decor view.
     */
    private static final int OVERLAY_ID = 160766228;
    private int clicks;
    private int touches;
    private Button button;

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStateTracker.getInstance());
        TouchOverlayManager.getInstance().register();
    }

    @After
    public void tearDown() {
        TouchOverlayManager.getInstance().unregister();
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(ActivityStateTracker.getInstance());
        // Settings is a shared instance, so the disabled flag is reset here to keep it from
        // carrying into the next test.
        Settings.getInstance().setDisabled(false);
    }

    @Test
    public void overlayRecordsTapsOnTheScreenOnlyAndLetsClicksThrough() throws InterruptedException {
        final ViewGroup decor = (ViewGroup) this.start().get().getWindow().getDecorView();
        final View overlay = decor.findViewById(OVERLAY_ID);
        assertTrue(overlay instanceof TouchOverlayView);
        // As the decor's last child the overlay sits on top, so it is offered touches before the
        // content.
        assertSame(overlay, decor.getChildAt(decor.getChildCount() - 1));

        final long before = System.currentTimeMillis();
        tap(decor, 40, 200, 0, 0);
        final TouchPoint touch = TouchOverlayManager.getInstance().getLastTouch();
        assertEquals(40, touch.getX());
        assertEquals(200, touch.getY());
        // Elapsed time comes from the elapsed-realtime clock and time from the wall clock, and
        // neither is later than now.
        assertTrue(touch.getElapsedTime() > 0 && touch.getElapsedTime() <= SystemClock.elapsedRealtime());
        assertTrue(touch.getTime() >= before && touch.getTime() <= System.currentTimeMillis());
        // The overlay records without consuming the tap, so the button's click still fires.
        assertEquals(1, this.clicks);

        // Raw coordinates beyond the display, delivered at the same point in the window.
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // e.g. on a 320 by 470 display the raw point is (360, 670) while the point in the window
        // stays (40, 200).
        tap(decor, metrics.widthPixels + 40, metrics.heightPixels + 200, metrics.widthPixels, metrics.heightPixels);
        // The same object means no new touch was recorded for the off-display point.
        assertSame(touch, TouchOverlayManager.getInstance().getLastTouch());
        assertEquals(2, this.clicks);
    }

    @Test
    public void pausedActivityViewsRecordTouchesAndKeepTheirListener() throws InterruptedException {
        final ActivityController<Activity> controller = this.start().pause();
        // Reports the paused activity's decor as attached; idle() then runs what that posts.
        ViewListenerRegistry.getInstance().notifyAttached(controller.get().getWindow().getDecorView());
        idle();

        // Dispatched to the button itself, bypassing the decor, yet the touch is still recorded.
        tap(this.button, 30, 60, 0, 0);
        final TouchPoint touch = TouchOverlayManager.getInstance().getLastTouch();
        assertEquals(30, touch.getX());
        assertEquals(60, touch.getY());
        // DOWN and UP both reached the button's own listener, so it stayed in place.
        assertEquals(2, this.touches);
    }

    @Test
    public void disablingMakesTheNextAttachUnregisterAndRemoveTheOverlays() {
        final View decor = this.start().get().getWindow().getDecorView();
        Settings.getInstance().setDisabled(true);
        ViewListenerRegistry.getInstance().notifyAttached(decor);
        idle();
        // With Settings disabled, the attach notification takes the overlay off this decor.
        assertNull(decor.findViewById(OVERLAY_ID));

        Settings.getInstance().setDisabled(false);
        // After re-enabling, a fresh activity still gets no overlay, which shows that the manager
        // stayed unregistered.
        assertNull(this.start().get().getWindow().getDecorView().findViewById(OVERLAY_ID));
    }

    // Starts an activity whose content is a button that counts its clicks and touches.
    private ActivityController<Activity> start() {
        final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        this.button = new Button(controller.get());
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TouchOverlayManagerTest.this.clicks++;
            }
        });
        this.button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                TouchOverlayManagerTest.this.touches++;
                // Returning false leaves the events to the button, so clicks are still counted.
                return false;
            }
        });
        controller.get().setContentView(this.button);
        controller.start().postCreate(null).resume().visible();
        idle();
        return controller;
    }

    // Dispatches DOWN and UP at raw (x, y), moved by (-dx, -dy) in the view, then waits for the
    // main looper and the background task.
    private static void tap(final View view, final int x, final int y, final int dx, final int dy) throws InterruptedException {
        final long now = SystemClock.uptimeMillis();
        final MotionEvent[] events = {
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0),
                MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0)};
        for (final MotionEvent event : events) {
            // Moves the point inside the view by (-dx, -dy) while the raw coordinates stay as
            // given.
            event.offsetLocation(-dx, -dy);
            view.dispatchTouchEvent(event);
            // Recycled once dispatch returns; the event must not be used afterwards.
            event.recycle();
        }
        idle();
        // Waits up to five seconds for a marker task queued on TaskExecutor behind the tap's
        // recording work.
        final CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
