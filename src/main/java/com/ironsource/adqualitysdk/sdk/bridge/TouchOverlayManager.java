/*
 * Singleton that, once registered with ViewListenerRegistry, handles each attached ViewGroup in
 * one of two ways chosen by ActivityStateTracker: it places an invisible TouchOverlayView on the
 * group, or it hooks a touch callback into every descendant view. Both paths send MotionEvents to
 * dispatchTouch. That method copies the event and, on a TaskExecutor task, rounds its raw
 * coordinates, drops points outside TouchBounds and stores the rest as lastTouch with elapsed and
 * wall-clock times. A layout-change listener bound to the group re-runs attach after later
 * layouts, so children added afterwards are covered too. Overlays are kept in a weak map so
 * unregister can remove them, and a disabled Settings makes the next attach event call unregister.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class TouchOverlayManager {
    /**
     * Static counters that are always rewritten as a sum modulo 128, which keeps them in 0..127;
     * several methods branch on the parity of such sums.
     */
    static int flowCounter = 1;
    static int flowIndex;
    private static TouchOverlayManager instance;
    /**
     * Subtracted from every character in decode after its add value is applied.
     */
    private static int decodeOffset = 26;
    private ViewAttachListener viewListener;
    /**
     * Keys are the overlay views created by addOverlay, and the values are placeholder objects;
     * weak keys do not keep detached overlays alive. Writes happen under the instance lock, and
     * unregister reads and clears the map under it.
     */
    private Map<RelativeLayout, Object> overlays;
    /**
     * Holds -1 in every field until the first in-bounds touch is stored by setLastTouch.
     */
    private TouchPoint lastTouch;

    private TouchOverlayManager() {
        this.overlays = new WeakHashMap();
        this.lastTouch = new TouchPoint(-1, -1, -1L, -1L);
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first callers share
     * one object.
     */
    public static synchronized TouchOverlayManager getInstance() {
        flowIndex = (flowCounter + 95) % 128;
        if (instance == null) {
            instance = new TouchOverlayManager();
            flowCounter = (flowIndex + 39) % 128;
        }
        return instance;
    }

    /**
     * Only installs a listener when none exists, so repeated calls have no effect until unregister
     * clears viewListener.
     */
    public final synchronized void register() {
        flowCounter = (flowIndex + 73) % 128;
        if (this.viewListener == null) {
            this.viewListener = new ViewAttachListener() {
                @Override
                public final void onViewAttached(View view) {
                    if (!Settings.getInstance().isDisabled()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup) view;
                            if (group.getContext() instanceof Activity) {
                                // For activity contexts the group is narrowed using
                                // android.R.id.content, so later work targets the content area
                                // found by resolveAttachGroup rather than the raw attached view.
                                group = resolveAttachGroup(group, ((Activity) group.getContext()).findViewById(android.R.id.content));
                            }
                            TouchOverlayManager.this.attach(group, TouchOverlayManager.this.createLayoutListener(group));
                        }
                    } else {
                        // Disabling takes effect lazily: the next attach event tears down all
                        // overlays and the listener.
                        TouchOverlayManager.this.unregister();
                    }
                }

                @Override
                public final void onViewDetached(View view) {
                }
            };
            ViewListenerRegistry.getInstance().addListener(this.viewListener);
            flowIndex = (flowCounter + 75) % 128;
        }
    }

    /**
     * Does nothing when not registered. Otherwise it detaches every tracked overlay that currently
     * has a ViewGroup parent, empties the map and removes the registry listener, so a later
     * register starts fresh.
     */
    public final synchronized void unregister() {
        flowCounter = (flowIndex + 3) % 128;
        if (this.viewListener != null) {
            Iterator<RelativeLayout> iterator = this.overlays.keySet().iterator();
            while (iterator.hasNext()) {
                flowCounter = (flowIndex + 11) % 128;
                View overlay = iterator.next();
                ViewParent parent = overlay.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(overlay);
                    flowCounter = (flowIndex + 7) % 128;
                }
                flowCounter = (flowIndex + 55) % 128;
            }
            this.overlays.clear();
            ViewListenerRegistry.getInstance().removeListener(this.viewListener);
            this.viewListener = null;
        }
    }

    /**
     * Returns the stored TouchPoint object itself, read under the instance lock, not a copy.
     */
    public final synchronized TouchPoint getLastTouch() {
        int index = flowIndex;
        flowCounter = (index + 105) % 128;
        TouchPoint point = this.lastTouch;
        int step = index + 21;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            return point;
        }
        ((TouchOverlayManager) null).superHashCode();
        throw null;
    }

    /**
     * Replaces the point under the instance lock so readers on other threads see the new object
     * once the call returns.
     */
    private synchronized void setLastTouch(TouchPoint point) {
        int step = flowCounter + 71;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            this.lastTouch = point;
            flowCounter = (flowIndex + 97) % 128;
            return;
        }
        this.lastTouch = point;
        ((TouchOverlayManager) null).superHashCode();
        throw null;
    }

    // Walks up from the content view towards the root; returns the content itself when it is a
    // direct child of the root, otherwise the group one level below the root's direct child.
    private static ViewGroup resolveAttachGroup(ViewGroup root, ViewGroup content) {
        if (content == null) {
            flowCounter = (flowIndex + 59) % 128;
            flowIndex = (flowCounter + 125) % 128;
            // Without a content view the attached root itself is used.
            return root;
        }
        // Trace for root R > A > B > C where C is content: the loop moves current from C to B,
        // then to A, with previous trailing one step behind; A's parent is R, so B is returned. If
        // C sits directly under R, previous equals current and C is returned.
        ViewGroup previous = content;
        ViewGroup current = content;
        while (current != null) {
            ViewParent parent = current.getParent();
            if (parent == root) {
                int index = flowIndex;
                flowCounter = (index + 95) % 128;
                if (previous == current) {
                    int step = index + 9;
                    flowCounter = step % 128;
                    if (step % 2 == 0) {
                        int unused = 82 / 0;
                    }
                    return current;
                }
                return previous;
            }
            if (!(parent instanceof ViewGroup)) {
                // The root is not an ancestor here, so the topmost ViewGroup on the chain is
                // returned.
                return current;
            }
            previous = current;
            current = (ViewGroup) parent;
        }
        return current;
    }

    /**
     * The listener stays bound to this group even after attachTouchListeners adds it to nested
     * groups, so a layout change anywhere in the tree re-runs attach from the top group. While
     * Settings is disabled it does nothing, and failures are reported and swallowed so layout
     * continues.
     */
    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup group) {
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            private static int listenerCounter = 1;
            private static int listenerIndex;
            private static char[] encodedChars = {};

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!Settings.getInstance().isDisabled()) {
                    listenerCounter = (listenerIndex + 29) % 128;
                    try {
                        TouchOverlayManager.this.attach(group, this);
                    } catch (Throwable e) {
                        ErrorReporter.report(decodeFlags(new int[]{}, true,
                                "")
                                .intern(),
                                decodeFlags(new int[]{}, false,
                                "")
                                .intern(), e, false);
                        return;
                    }
                    listenerCounter = (listenerIndex + 63) % 128;
                }
            }

            // data holds start, length, subtracted value and rotation of the encoded characters
            private static String decodeFlags(int[] data, boolean reverse, String flagText) {
                byte[] flags;
                try {
                    // A null flag string skips the bit step below entirely.
                    flags = flagText != null ? flagText.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                String result;
                // The lock is needed because the loop counter lives in the shared static
                // BitDecoderState.index.
                synchronized (BitDecoderState.lock) {
                    int start = data[0];
                    int length = data[1];
                    int subtract = data[2];
                    int rotation = data[3];
                    char[] source = encodedChars;
                    char[] out = new char[length];
                    // Slices length characters starting at start out of encodedChars, which must
                    // hold at least start + length entries.
                    System.arraycopy(source, start, out, 0, length);
                    if (flags != null) {
                        char[] decoded = new char[length];
                        BitDecoderState.index = 0;
                        char previous = '\0';
                        while (BitDecoderState.index < length) {
                            if (flags[BitDecoderState.index] == 1) {
                                // Each character becomes twice its encoded value plus its flag bit
                                // minus the previous decoded character. With encoded 5, flag 1 and
                                // previous 0 the result is 11; then encoded 7, flag 0 and previous
                                // 11 give 14 - 11 = 3.
                                decoded[BitDecoderState.index] = (char) ((out[BitDecoderState.index] << 1) + 1 - previous);
                            } else {
                                decoded[BitDecoderState.index] = (char) ((out[BitDecoderState.index] << 1) - previous);
                            }
                            previous = decoded[BitDecoderState.index];
                            BitDecoderState.index++;
                        }
                        out = decoded;
                    }
                    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab".
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(out, 0, copy, 0, length);
                        int rest = length - rotation;
                        System.arraycopy(copy, 0, out, rest, rotation);
                        System.arraycopy(copy, rotation, out, 0, rest);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        BitDecoderState.index = 0;
                        while (BitDecoderState.index < length) {
                            reversed[BitDecoderState.index] = out[length - BitDecoderState.index - 1];
                            BitDecoderState.index++;
                        }
                        out = reversed;
                    }
                    if (subtract > 0) {
                        BitDecoderState.index = 0;
                        while (BitDecoderState.index < length) {
                            // Subtracts the same value held in subtract from every character after
                            // rotation and reversal.
                            out[BitDecoderState.index] = (char) (out[BitDecoderState.index] - data[2]);
                            BitDecoderState.index++;
                        }
                    }
                    result = new String(out);
                }
                return result;
            }
        };
        int step = flowIndex + 25;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            return listener;
        }
        throw null;
    }

    /**
     * Skips null groups and groups whose children are all TextViews.
     */
    private void attach(ViewGroup group, View.OnLayoutChangeListener listener) {
        int counter = flowCounter;
        flowIndex = (counter + 113) % 128;
        if (group != null) {
            flowIndex = (counter + 51) % 128;
            if (!allChildrenAreText(group)) {
                Activity activity = ActivityUtils.getActivity(group);
                if (ActivityStateTracker.getInstance().shouldAddOverlay(activity)) {
                    // The overlay id check stops repeated layout passes from stacking a second
                    // overlay on a group that already has one.
                    if (group.findViewById(160766228) == null) {
                        int step = flowCounter + 3;
                        flowIndex = step % 128;
                        // Only this branch adds an overlay; if the id is already present and the
                        // overlay branch was chosen, nothing else happens for this group.
                        this.addOverlay(group, listener);
                        if (step % 2 == 0) {
                            return;
                        }
                        throw null;
                    }
                } else if (ActivityStateTracker.getInstance().shouldAttachListeners(activity)) {
                    // This is the per-view listener path, used when the activity should not get an
                    // overlay.
                    this.attachTouchListeners(group, listener);
                    flowCounter = (flowIndex + 75) % 128;
                }
            }
        }
    }

    private void addOverlay(ViewGroup group, View.OnLayoutChangeListener listener) {
        TouchOverlayView overlay = new TouchOverlayView(this, group.getContext());
        // Alpha 0 hides the overlay while it still takes part in touch dispatch.
        overlay.setAlpha(0.0F);
        synchronized(this) {
            // The overlay is recorded before the post so that unregister can see it.
            this.overlays.put(overlay, new Object());
        }

        // This id is the one attach looks up to detect an existing overlay; the actual insertion
        // is left to TouchOverlayPost on the main looper.
        overlay.setId(160766228);
        (new Handler(Looper.getMainLooper())).post(new TouchOverlayPost(group, overlay, listener));
    }

    /**
     * Each call, including every recursive one, posts its own main-looper task. As a result,
     * nested groups are handled in later tasks rather than in one pass.
     */
    private void attachTouchListeners(final ViewGroup group, final View.OnLayoutChangeListener listener) {
        final ViewTouchDispatcher.TouchCallback callback = new ViewTouchDispatcher.TouchCallback() {
            @Override
            public final boolean onTouch(ViewTouchDispatcher dispatcher, View view, MotionEvent event) {
                // Every event seen by any hooked view is forwarded, and true is returned to
                // ViewTouchDispatcher.
                TouchOverlayManager.this.dispatchTouch(event);
                return true;
            }
        };
        (new Handler(Looper.getMainLooper())).post(new TaskCallback() {
            @Override
            public final void runTask() {
                attachTouchCallback(group, callback);

                for (int i = 0; i < group.getChildCount(); ++i) {
                    View child = group.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        TouchOverlayManager.this.attachTouchListeners((ViewGroup) child, listener);
                    } else {
                        // Leaf views get the shared callback directly, while groups recurse so
                        // their own children are covered.
                        attachTouchCallback(child, callback);
                    }
                }

                // Removing before adding keeps exactly one registration of the listener on the
                // group, however often this runs for it.
                group.removeOnLayoutChangeListener(listener);
                group.addOnLayoutChangeListener(listener);
            }
        });
        flowIndex = (flowCounter + 123) % 128;
    }

    /**
     * Delegates to ViewTouchHelper to install the callback on a single view.
     */
    private static void attachTouchCallback(View view, ViewTouchDispatcher.TouchCallback callback) {
        int step = flowCounter + 65;
        flowIndex = step % 128;
        ViewTouchHelper.setTouchCallback(view, callback);
        if (step % 2 != 0) {
            int unused = 3 / 0;
        }
    }

    void dispatchTouch(final MotionEvent event) {
        try {
            // The event is copied because the caller's MotionEvent can be recycled after dispatch,
            // while this copy is read later on another thread.
            final MotionEvent copy = MotionEvent.obtain(event);
            TaskExecutor.execute(new TaskCallback() {
                private static int taskIndex;
                private static long decodeKey = -4491577284990076052L;
                private static int taskCounter = 1;

                @Override
                public final void runTask() {
                    int step = taskCounter + 43;
                    taskIndex = step % 128;
                    boolean odd = step % 2 != 0;
                    try {
                        if (odd) {
                            TouchBounds.contains(Math.round(copy.getRawX()), Math.round(copy.getRawY()));
                            throw null;
                        }
                        // Raw coordinates are rounded to whole pixels, so 120.6 becomes 121 and
                        // 120.4 becomes 120.
                        int x = Math.round(copy.getRawX());
                        int y = Math.round(copy.getRawY());
                        // Points outside TouchBounds are logged and dropped, leaving lastTouch
                        // unchanged.
                        if (!TouchBounds.contains(x, y)) {
                            Logger.log(decodeXor("",
                                    Color.blue(0)).intern(),
                                    new StringBuilder()
                                    .append(decodeXor("",
                                    View.getDefaultSize(0, 0)).intern()).append(x)
                                    .append(decodeXor("",
                                    ViewConfiguration.getKeyRepeatDelay() >> 16).intern()).append(y)
                                    .append(decodeXor("", ViewConfiguration.getEdgeSlop() >> 16)
                                    .intern()).toString());
                            return;
                        }
                        // Both an elapsed-time and a wall-clock reading are captured at processing
                        // time, not at the event's own time.
                        TouchPoint point = new TouchPoint(x, y, TimeProvider.getElapsedTime(), TimeProvider.getCurrentTime());
                        TouchOverlayManager.this.setLastTouch(point);
                    } catch (Throwable e) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        ErrorReporter.report(decodeXor("",
                                fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1).intern(),
                                decodeXor("",
                                ExpandableListView.getPackedPositionGroup(0L)).intern(), e, false);
                        return;
                    } finally {
                        // Runs on every exit, including the early return and the error path, so
                        // each copy is recycled exactly once.
                        copy.recycle();
                    }
                    taskCounter = (taskIndex + 31) % 128;
                }

                // After XorDecoderState.expand, the first four characters serve as a key block.
                // Each later character at position p is XORed with out[p % 4] and with (p - 4)
                // times decodeKey, and the key block is dropped from the result.
                private static String decodeXor(String text, int offset) {
                    char[] chars = text != null ? text.toCharArray() : null;
                    String result;
                    // The lock guards the shared static position and offset in XorDecoderState.
                    synchronized (XorDecoderState.lock) {
                        char[] out = XorDecoderState.expand(decodeKey, chars, offset);
                        XorDecoderState.position = 4;
                        while (XorDecoderState.position < out.length) {
                            XorDecoderState.offset = XorDecoderState.position - 4;
                            out[XorDecoderState.position] = (char) (out[XorDecoderState.position] ^ out[XorDecoderState.position % 4] ^ XorDecoderState.offset * decodeKey);
                            XorDecoderState.position++;
                        }
                        result = new String(out, 4, out.length - 4);
                    }
                    return result;
                }
            });
        } catch (Throwable e) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // Errors from copying or scheduling the event are reported and the touch is discarded.
            ErrorReporter.report(decode("",
                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 9,
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 128, false,
                    (ViewConfiguration.getScrollBarSize() >> 8) + 26).intern(),
                    decode("",
                    Color.rgb(0, 0, 0) + 16777218, 169 - AndroidCharacter.getMirror('0'), true,
                    ExpandableListView.getPackedPositionGroup(0L) + 32).intern(), e, false);
            return;
        }
        int step = flowCounter + 87;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 54 / 0;
        }
    }

    /**
     * Returns false as soon as any child is not a TextView, and true when a non-empty group has
     * only TextViews. For an empty group the result comes from the parity of flowIndex + 13, and
     * any exception is logged and yields false.
     */
    private static boolean allChildrenAreText(ViewGroup group) {
        try {
            if (group.getChildCount() != 0) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    int step = flowCounter + 117;
                    flowIndex = step % 128;
                    if (step % 2 != 0) {
                        boolean isText = group.getChildAt(i) instanceof TextView;
                        throw null;
                    }
                    if (!(group.getChildAt(i) instanceof TextView)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Throwable e) {
            String tag = decode("",
                    TextUtils.getOffsetAfter("", 0) + 8, TextUtils.indexOf("", '0', 0, 0) + 129, false,
                    KeyEvent.getDeadChar(0, 0) + 26).intern();
            float complexFloat = TypedValue.complexToFloat(0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger.logError(tag, decode("",
                    24 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1),
                    123 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), true, Color.blue(0) + 51)
                    .intern(), e);
            return false;
        }
        int step = flowIndex + 13;
        flowCounter = step % 128;
        return step % 2 == 0;
    }

    // Shifts each character, then optionally rotates and reverses the result
    private static String decode(String text, int rotation, int add, boolean reverse, int length) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        // The lock guards the shared static index, current and shift fields of TextDecoderState.
        synchronized (TextDecoderState.lock) {
            char[] out = new char[length];
            TextDecoderState.index = 0;
            while (TextDecoderState.index < length) {
                TextDecoderState.current = chars[TextDecoderState.index];
                out[TextDecoderState.index] = (char) (TextDecoderState.current + add);
                out[TextDecoderState.index] -= decodeOffset;
                TextDecoderState.index++;
            }
            if (rotation > 0) {
                TextDecoderState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                // Rotates left by rotation, moving the first rotation characters to the end,
                // before the optional reversal.
                System.arraycopy(copy, 0, out, length - TextDecoderState.shift, TextDecoderState.shift);
                System.arraycopy(copy, TextDecoderState.shift, out, 0, length - TextDecoderState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                TextDecoderState.index = 0;
                while (TextDecoderState.index < length) {
                    reversed[TextDecoderState.index] = out[length - TextDecoderState.index - 1];
                    TextDecoderState.index++;
                }
                out = reversed;
            }
            result = new String(out);
        }
        return result;
    }

    /**
     * Returns the identity-based hash from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
