/*
 * Forwards a view's attach and detach events to one of two bridge functions held by the listener.
 * Each callback passes its function and the view to dispatch. dispatch builds the call arguments
 * through ListenerBridge.dispatchArguments, with the listener and view ahead of the stored extra
 * arguments. When runOnMain is false it hands the call to an AttachDispatchTask posted through
 * MainThreadPoster; when true it calls the function on the current thread. Any throwable raised
 * while dispatching is caught and logged with the function's name, using decode to build the
 * message prefix.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Static counters shared by every instance and thread; each call rewrites them modulo 128, and
     * their parity picks between the alternate branches below.
     */
    private static int counterB = 0;
    private static int counterA = 1;
    /**
     * Subtracted from every char in decode, after the shiftBy shift has been added.
     */
    private static int charOffset = 110;

    /**
     * Passed to every function call and supplies the tag used when a dispatch failure is logged.
     */
    final BridgeContext context;
    private BridgeFunction attachFunction;
    private BridgeFunction detachFunction;
    private ListenerBridge owner;
    private List dispatchArgs;
    final BridgeScope scope;
    /**
     * When false, dispatch posts the call through MainThreadPoster instead of calling the function
     * directly.
     */
    private boolean runOnMain;

    /**
     * References are stored as given; dispatchArgs may be null, because ListenerBridge.withArgs
     * then appends nothing after the listener and the view.
     */
    AttachStateListener(ListenerBridge owner, BridgeFunction attachFunction, BridgeFunction detachFunction, List dispatchArgs, boolean runOnMain, BridgeScope scope, BridgeContext context) {
        this.owner = owner;
        this.attachFunction = attachFunction;
        this.detachFunction = detachFunction;
        this.dispatchArgs = dispatchArgs;
        this.runOnMain = runOnMain;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        counterB = (counterA + 123) % 128;
        // The view reaches attachFunction as one of the leading arguments, ahead of the stored
        // extra arguments.
        dispatch(attachFunction, view);
        counterA = (counterB + 117) % 128;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        counterA = (counterB + 17) % 128;
        // Same path as attach, but with detachFunction, so one listener serves both events.
        dispatch(detachFunction, view);
        counterA = (counterB + 57) % 128;
    }

    // Calls the function directly or hands it to MainThreadPoster, logging any failure.
    private void dispatch(BridgeFunction bridgeFunction, View view) {
        counterA = (counterB + 115) % 128;
        try {
            List arguments;
            if (counterA % 2 != 0) {
                // Puts this listener and the view first, followed by dispatchArgs; for example,
                // extra args [a] give [listener, view, a].
                arguments = ListenerBridge.dispatchArguments(dispatchArgs, new Object[]{this, view});
            } else {
                Object[] values = new Object[5];
                values[1] = this;
                values[1] = view;
                arguments = ListenerBridge.dispatchArguments(dispatchArgs, values);
            }
            if (!runOnMain) {
                // Hands the function and the already built arguments to AttachDispatchTask
                // together with this listener, then returns without calling the function here.
                MainThreadPoster.post(new AttachDispatchTask(this, bridgeFunction, arguments));
                return;
            }
            counterB = (counterA + 91) % 128;
            if (counterB % 2 != 0) {
                bridgeFunction.call(scope, context, arguments);
                throw null;
            }
            bridgeFunction.call(scope, context, arguments);
        } catch (Throwable e) {
            // Catches Throwable rather than only Exception, so an error from the function does not
            // propagate out of the view's attach or detach callback; the message is the decoded
            // prefix followed by the function's name.
            BridgeLogger.logError(context.getTag(), new StringBuilder().append(decode("",
                    ExpandableListView.getPackedPositionChild(0L) + 6,
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 205, true, Drawable.resolveOpacity(0, 0) + 44)
                    .intern()).append(bridgeFunction.getName()).toString(), e);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int rotation, int shiftBy, boolean reverse, int length) {
        // str must hold at least length chars, because the loop below reads source[0] through
        // source[length - 1] without a bounds check.
        char[] source = str != null ? str.toCharArray() : null;
        String result;
        // The loop index and current char are static TextCipher fields, so the whole decode runs
        // under TextCipher.lock to keep concurrent calls from overwriting them.
        synchronized (TextCipher.lock) {
            char[] chars = new char[length];
            TextCipher.index = 0;
            while (TextCipher.index < length) {
                TextCipher.current = source[TextCipher.index];
                // Each char is shifted up by shiftBy and then down by charOffset; for example,
                // source char 10 with shiftBy 200 and charOffset 110 becomes 100.
                chars[TextCipher.index] = (char) (TextCipher.current + shiftBy);
                chars[TextCipher.index] -= charOffset;
                TextCipher.index++;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, chars abcde become
            // cdeab. rotation must not exceed length, or the copies go out of bounds.
            if (rotation > 0) {
                TextCipher.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - TextCipher.rotation, TextCipher.rotation);
                System.arraycopy(copy, TextCipher.rotation, chars, 0, length - TextCipher.rotation);
            }
            // Reverses the rotated chars, so cdeab becomes baedc.
            if (reverse) {
                char[] reversed = new char[length];
                TextCipher.index = 0;
                while (TextCipher.index < length) {
                    reversed[TextCipher.index] = chars[length - TextCipher.index - 1];
                    TextCipher.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }
}
