/*
 * Installs listeners made by ListenerBridge's create methods on a View and a MediaPlayer and fires
 * each event. Each test checks what the RecordingFunction receives: the listener object, the
 * listener installed on the source, the source, then event values and extras. The function's
 * answer becomes the listener's return value, and a thrown failure is logged unless the set call's
 * third element is true, in which case it propagates.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static com.ironsource.adqualitysdk.sdk.bridge.ListenerBridgeTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ListenerBridgeListenersTest {
    private final ListenerBridge bridge = new ListenerBridge();
    private final View view = new View(RuntimeEnvironment.getApplication());

    @Test
    public void clickReachesTheFunctionAndTheListenerIsReadBack() {
        RecordingFunction function = new RecordingFunction(null, null);
        // The second element lists the extras, which arrive after the view in each call.
        Object listener = this.bridge.createClickListener(function, list(function, list("extra")), function);
        // The true third element makes failures propagate; the click still reaches the function.
        this.bridge.setClickListener(list(this.view, listener, true));
        this.view.performClick();

        // Read back after setting, this is what the view itself holds, which the function receives
        // as its second argument.
        View.OnClickListener held = ListenerBridge.getClickListener(list(this.view));
        assertEquals(list(list(listener, held, this.view, "extra")), function.calls);

        View.OnClickListener own = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
        this.view.setOnClickListener(own);
        // getClickListener reports whatever the view currently holds, including listeners not set
        // through the bridge.
        assertSame(own, ListenerBridge.getClickListener(list(this.view)));
    }

    @Test
    public void touchAnswersWithTheFunction() {
        RecordingFunction function = new RecordingFunction(true, null);
        Object listener = this.bridge.createTouchListener(function, list(function), function);
        this.bridge.setTouchListener(list(this.view, listener));
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);

        // The function's answer true is returned from onTouch, so the view reports the event as
        // consumed.
        assertTrue(this.view.dispatchTouchEvent(event));
        assertEquals(list(listener, ListenerBridge.getTouchListener(list(this.view)), this.view, event), function.calls.get(0));
    }

    // An error that the function handles (true) does not go on to the completion listener.
    @Test
    public void playerEventsReachTheFunctions() throws Exception {
        // Registers a media entry with a 100 ms duration so that the shadow player accepts the
        // data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("media"), new ShadowMediaPlayer.MediaInfo(100, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("media");
        ShadowMediaPlayer shadow = shadowOf(player);
        RecordingFunction completion = new RecordingFunction(null, null);
        RecordingFunction error = new RecordingFunction(true, null);
        RecordingFunction prepared = new RecordingFunction(null, null);
        RecordingFunction seek = new RecordingFunction(null, null);
        this.bridge.setCompletionListener(list(player, this.bridge.createCompletionListener(completion, list(completion), completion)));
        this.bridge.setErrorListener(list(player, this.bridge.createErrorListener(error, list(error), error)));
        // Prepared and seek listeners are set with the true flag, completion and error without it.
        this.bridge.setPreparedListener(list(player, this.bridge.createPreparedListener(prepared, list(prepared), prepared), true));
        this.bridge.setSeekListener(list(player, this.bridge.createSeekListener(seek, list(seek), seek), true));

        // Fires error with what 1 and extra 2; arguments 2 to 4 are checked below.
        shadow.invokeErrorListener(1, 2);
        assertTrue(completion.calls.isEmpty());
        shadow.invokeCompletionListener();
        shadow.invokePreparedListener();
        shadow.invokeSeekCompleteListener();

        assertSame(player, completion.calls.get(0).get(2));
        // After the listener and the installed listener come the player, then what and extra.
        assertEquals(list(player, 1, 2), error.calls.get(0).subList(2, 5));
        assertSame(player, prepared.calls.get(0).get(2));
        assertSame(player, seek.calls.get(0).get(2));
    }

    @Test
    public void failingFunctionIsLoggedThroughTheWrapperAndReachesTheAppWithout() {
        RecordingFunction function = new RecordingFunction(null, new IllegalStateException("broken"));
        Object click = this.bridge.createClickListener(function, list(function), function);
        this.bridge.setClickListener(list(this.view, click));
        this.view.performClick();
        // Without the flag, the failure is caught and logged at error level under the wrapper's
        // tag, not the context's.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("ClickWrapper").get(0).type);

        View touched = new View(RuntimeEnvironment.getApplication());
        this.bridge.setTouchListener(list(touched, this.bridge.createTouchListener(function, list(function), function)));
        // A failing touch function yields false, so the event counts as not consumed.
        assertFalse(touched.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));

        // Re-installing the same listener with the true flag lets the same exception escape
        // performClick.
        this.bridge.setClickListener(list(this.view, click, true));
        try {
            this.view.performClick();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("broken", e.getMessage());
        }
    }

    @Test
    public void clickListenerWithoutFunctionIsLogged() {
        RecordingFunction context = new RecordingFunction(null, null);
        // An empty argument list has no function, so no listener is made and an error is logged
        // under the context's tag.
        assertNull(this.bridge.createClickListener(context, list(), context));
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("test").get(0).type);
    }
}
