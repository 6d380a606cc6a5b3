/*
 * Registers the tracker and the overlay first, then shows an activity with one button and installs
 * a click listener that ListenerBridge wraps around a script function. It then dispatches a
 * synthetic tap at the button's centre through the decor view and polls until background recording
 * replaces the last touch.
 */
package com.ironsource.adqualitysdk.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.ironsource.adqualitysdk.sdk.bridge.ActivityStateTracker;
import com.ironsource.adqualitysdk.sdk.bridge.BridgeContext;
import com.ironsource.adqualitysdk.sdk.bridge.BridgeFunction;
import com.ironsource.adqualitysdk.sdk.bridge.BridgeScope;
import com.ironsource.adqualitysdk.sdk.bridge.BridgeValue;
import com.ironsource.adqualitysdk.sdk.bridge.ListenerBridge;
import com.ironsource.adqualitysdk.sdk.bridge.TouchOverlayManager;
import com.ironsource.adqualitysdk.sdk.bridge.TouchPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

// Plays the SDK caller's part: taps a button whose click listener a script function backs, and
// prints what the function got and where the last touch was. Run with: mvn -B -q test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws InterruptedException {
        // Lifecycle callbacks only see events after registration, so this must come before
        // create() for the tracker to know about the activity.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStateTracker.getInstance());
        TouchOverlayManager.getInstance().register();

        final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        final Activity activity = controller.get();
        final Button button = new Button(activity);
        button.setText("Tap me");
        activity.setContentView(button);
        // The activity must be resumed and visible for the button to be laid out with a screen
        // position; idle() then runs whatever these steps posted to the main looper.
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        final BridgeFunction function = new BridgeFunction() {
            @Override
            public BridgeValue call(BridgeScope scope, BridgeContext context, List<Object> arguments) {
                System.out.println(this.getName() + " called by " + context.getTag() + " with:");
                for (final Object argument : arguments) {
                    System.out.println("  " + argument);
                }
                return new BridgeValue(true);
            }

            @Override
            public String getName() {
                return "onButtonClick";
            }
        };
        final BridgeContext context = new BridgeContext() {
            @Override
            public String getTag() {
                return "Example";
            }
        };
        final BridgeScope scope = new BridgeScope() {
        };
        final ListenerBridge bridge = new ListenerBridge();
        // The second argument holds the function, then a list of extra values; as
        // ListenerBridgeListenersTest shows, the function gets the listener, the listener
        // installed on the view, the view, then these extras.
        final Object listener = bridge.createClickListener(context,
                Arrays.<Object>asList(function, Arrays.<Object>asList("an argument of the script")), scope);
        // With no third element, a failure thrown by the function is logged instead of reaching
        // the click's caller.
        bridge.setClickListener(Arrays.<Object>asList(button, listener));

        final int[] location = new int[2];
        button.getLocationOnScreen(location);
        // Centre of the button on screen, e.g. a 200 by 48 button at (0, 25) gives (100.0, 49.0).
        final float x = location[0] + button.getWidth() / 2f;
        final float y = location[1] + button.getHeight() / 2f;
        // Kept so that the wait below can detect, by reference, when a new TouchPoint has been
        // recorded.
        final TouchPoint before = TouchOverlayManager.getInstance().getLastTouch();
        // Dispatching to the decor view lets the event pass through the overlay added to it,
        // rather than going straight to the button.
        final View window = activity.getWindow().getDecorView();
        final long now = SystemClock.uptimeMillis();
        final MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        final MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        System.out.println("Tapping the button at " + x + ", " + y);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Runs the main-looper work that the tap left behind, such as the posted click.
        shadowOf(Looper.getMainLooper()).idle();

        // The last touch is recorded on a background thread.
        final long deadline = System.currentTimeMillis() + 5000;
        while (TouchOverlayManager.getInstance().getLastTouch() == before && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // Still the old point if five seconds passed with nothing new.
        final TouchPoint touch = TouchOverlayManager.getInstance().getLastTouch();
        System.out.println("Last touch: " + touch.getX() + ", " + touch.getY()
                + " (elapsed " + touch.getElapsedTime() + " ms, time " + touch.getTime() + ")");
    }
}
