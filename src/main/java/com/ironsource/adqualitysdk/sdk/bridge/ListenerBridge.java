/*
 * Wraps bridge functions as Android-style listeners and tasks, and installs or reads them on
 * views, media players and web views. Every public method takes its inputs as a positional
 * List<Object>, read through argument, listArgument and flagAt. The create methods return objects
 * that, when fired, call the function with dispatchArguments, which puts the listener and the
 * event values ahead of the caller's extra arguments. The set methods give ViewListenerRegistry
 * either the listener itself or a wrapper around it, depending on an optional boolean flag. Most
 * create methods log construction failures under the context's tag and return null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListenerBridge extends BaseBridge {
    /**
     * Static counters shared by every call on every thread; their parity selects between the
     * alternate branches in the methods below.
     */
    static int counterB = 1;
    static int counterA = 0;
    /**
     * Key mixed into every char that decode produces.
     */
    private static long seedKey = -7671467765221362313L;
    /**
     * Lookup table indexed by decodeBytes; shift is subtracted from each value read from it.
     */
    private static char[] table = {};
    /**
     * Together with fromText, selects which input decodeBytes reads: the bytes of encoded, the
     * chars of text, or the codes array.
     */
    private static boolean fromBytes = true;
    private static int shift = 81;
    private static boolean fromText = true;

    /**
     * Builds the argument list for every listener here and for AttachStateListener: args come
     * first, followed by the entries of list.
     */
    static List dispatchArguments(List list, Object[] args) {
        counterB = (counterA + 51) % 128;
        List<Object> arguments = withArgs(list, args);
        counterB = (counterA + 65) % 128;
        if (counterB % 2 != 0) {
            return arguments;
        }
        throw null;
    }

    /**
     * Reads the function at position 0 and, when a second entry exists, copies that list's items
     * into the extra arguments. For example, [f, [x, y]] gives a FunctionCallback over f with
     * extras [x, y]. Returns null when no function is found.
     */
    public final BridgeCallback createCallback(BridgeContext context, List<Object> list, BridgeScope scope) {
        BridgeFunction bridgeFunction = argument(list, 0, BridgeFunction.class);
        List arguments = new ArrayList<>();

        if (list.size() > 1) {
            counterA = (counterB + 27) % 128;
            arguments.addAll(argument(list, 1, List.class));
        }

        if (bridgeFunction != null) {
            FunctionCallback callback = new FunctionCallback(arguments, bridgeFunction, scope, context);
            counterB = (counterA + 41) % 128;
            return callback;
        }
        return null;
    }

    /**
     * Unregisters the callback from the shared CallbackRegistry instance and returns null, so the
     * bridge receives no value.
     */
    public static Object removeCallback(List<Object> list) {
        counterB = (counterA + 63) % 128;
        BridgeCallback callback = counterB % 2 == 0
                ? argument(list, 1, BridgeCallback.class)
                : argument(list, 0, BridgeCallback.class);
        CallbackRegistry.getInstance().remove(callback);
        return null;
    }

    /**
     * Registers the callback with the shared CallbackRegistry instance; the return value is always
     * null.
     */
    public static Object addCallback(List<Object> list) {
        counterA = (counterB + 35) % 128;
        BridgeCallback callback = argument(list, (counterA % 2 != 0) ? 1 : 0, BridgeCallback.class);
        CallbackRegistry.getInstance().add(callback);
        counterB = (counterA + 101) % 128;
        return null;
    }

    /**
     * The returned listener calls the function with itself, the holder and the view, ahead of the
     * extra arguments from position 1. If reading the inputs fails, the error is logged and null
     * is returned instead of a listener.
     */
    public final Object createClickListener(final BridgeContext context, List<Object> list, final BridgeScope scope) {
        ViewHolderBridge.ClickListenerBridge listener;
        try {
            final BridgeFunction bridgeFunction = argument(list, 0, BridgeFunction.class);
            final List arguments = listArgument(list, 1);
            listener = new ViewHolderBridge.ClickListenerBridge() {
                @Override
                public final void onClick(ViewHolderBridge holder, View view) {
                    bridgeFunction.call(scope, context, dispatchArguments(arguments, new Object[]{this, holder, view}));
                }
            };
        } catch (Exception e) {
            BridgeLogger.logError(context.getTag(), decode("", -TextUtils.indexOf("", '0'))
                    .intern(), e);
            return null;
        }
        counterA = (counterB + 5) % 128;
        return listener;
    }

    /**
     * Expects [view, listener, flag?]. A true flag installs the listener as given; a false or
     * absent flag wraps it in ClickWrapper first.
     */
    public final Object setClickListener(List<Object> list) {
        counterB = (counterA + 75) % 128;
        View view;
        ViewHolderBridge.ClickListenerBridge listener;
        if (counterB % 2 == 0) {
            view = argument(list, 1, View.class);
            listener = argument(list, 1, ViewHolderBridge.ClickListenerBridge.class);

            if (flagAt(list, 2)) {
                ViewListenerRegistry.setClickListener(view, listener);
                counterB = (counterA + 1) % 128;
                return null;
            }
        } else {
            view = argument(list, 0, View.class);
            listener = argument(list, 1, ViewHolderBridge.ClickListenerBridge.class);

            if (flagAt(list, 2)) {
                ViewListenerRegistry.setClickListener(view, listener);
                counterB = (counterA + 1) % 128;
                return null;
            }
        }

        ViewListenerRegistry.setClickListener(view, new ClickWrapper(listener));
        counterB = (counterA + 1) % 128;
        return null;
    }

    /**
     * Returns the click listener that ViewListenerRegistry reports for the view.
     */
    public static View.OnClickListener getClickListener(List<Object> list) {
        counterA = (counterB + 77) % 128;
        return ViewListenerRegistry.getClickListener(argument(list, (counterA % 2 != 0) ? 1 : 0, View.class));
    }

    /**
     * The listener returns the function's result converted by asBoolean, so the bridge function
     * decides what onTouch reports. Failures while reading inputs are logged and give null.
     */
    public final Object createTouchListener(final BridgeContext context, List<Object> list, final BridgeScope scope) {
        TouchBridge.TouchListenerBridge listener;
        try {
            final BridgeFunction bridgeFunction = argument(list, 0, BridgeFunction.class);
            final List arguments = listArgument(list, 1);
            listener = new TouchBridge.TouchListenerBridge() {
                @Override
                public final boolean onTouch(TouchBridge touch, View view, MotionEvent motionEvent) {
                    // Arguments are this listener, the touch bridge, the view and the MotionEvent,
                    // followed by the extras.
                    return bridgeFunction.call(scope, context, dispatchArguments(arguments, new Object[]{this, touch, view, motionEvent})).asBoolean();
                }
            };
        } catch (Exception e) {
            BridgeLogger.logError(context.getTag(),
                    decodeBytes(null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null, "")
                            .intern(), e);
            return null;
        }
        counterB = (counterA + 55) % 128;
        if (counterB % 2 == 0) {
            int trap = 87 / 0;
        }
        return listener;
    }

    /**
     * Follows the same pattern as setClickListener: a true flag installs the listener directly,
     * otherwise TouchWrapper wraps it before it is registered.
     */
    public final Object setTouchListener(List<Object> list) {
        counterB = (counterA + 65) % 128;
        View view;
        TouchBridge.TouchListenerBridge listener;

        if (counterB % 2 == 0) {
            view = argument(list, 0, View.class);
            listener = argument(list, 0, TouchBridge.TouchListenerBridge.class);

            if (flagAt(list, 5)) {
                ViewListenerRegistry.setTouchListener(view, listener);
                return null;
            }
        } else {
            view = argument(list, 0, View.class);
            listener = argument(list, 1, TouchBridge.TouchListenerBridge.class);

            if (flagAt(list, 2)) {
                ViewListenerRegistry.setTouchListener(view, listener);
                return null;
            }
        }

        ViewListenerRegistry.setTouchListener(view, new TouchWrapper(listener));
        counterA = (counterB + 25) % 128;
        return null;
    }

    /**
     * Returns the touch listener that ViewListenerRegistry reports for the view.
     */
    public static View.OnTouchListener getTouchListener(List<Object> list) {
        counterB = (counterA + 63) % 128;
        View.OnTouchListener nativeListener = ViewListenerRegistry.getTouchListener(argument(list, 0, View.class));
        counterB = (counterA + 25) % 128;
        if (counterB % 2 == 0) {
            int trap = 67 / 0;
        }
        return nativeListener;
    }

    /**
     * The listener calls the function with itself, the completion bridge and the MediaPlayer,
     * ahead of the extras from position 1; input failures are logged and give null.
     */
    public final Object createCompletionListener(final BridgeContext context, List<Object> list, final BridgeScope scope) {
        CompletionBridge.CompletionListenerBridge listener;
        try {
            final BridgeFunction bridgeFunction = argument(list, 0, BridgeFunction.class);
            final List arguments = listArgument(list, 1);
            listener = new CompletionBridge.CompletionListenerBridge() {
                @Override
                public final void onCompletion(CompletionBridge completion, MediaPlayer player) {
                    bridgeFunction.call(scope, context, dispatchArguments(arguments, new Object[]{this, completion, player}));
                }
            };
        } catch (Exception e) {
            BridgeLogger.logError(context.getTag(), decode("", 1 - (ViewConfiguration.getTouchSlop() >> 8))
                    .intern(), e);
            return null;
        }
        counterB = (counterA + 27) % 128;
        return listener;
    }

    /**
     * The error codes what and extra are boxed as Integers and passed after the listener, error
     * bridge and player. The function's result, read by asBoolean, becomes onError's return value.
     */
    public final Object createErrorListener(final BridgeContext context, List<Object> list, final BridgeScope scope) {
        ErrorBridge.ErrorListenerBridge listener;
        try {
            final BridgeFunction bridgeFunction = argument(list, 0, BridgeFunction.class);
            final List arguments = listArgument(list, 1);
            listener = new ErrorBridge.ErrorListenerBridge() {
                @Override
                public final boolean onError(ErrorBridge error, MediaPlayer player, int what, int extra) {
                    return bridgeFunction.call(scope, context, dispatchArguments(arguments, new Object[]{this, error, player, Integer.valueOf(what), Integer.valueOf(extra)})).asBoolean();
                }
            };
        } catch (Exception e) {
            BridgeLogger.logError(context.getTag(), decode("", ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : 0)
                    .intern(), e);
            return null;
        }
        counterB = (counterA + 97) % 128;
        return listener;
    }

    /**
     * The listener calls the function with itself, the prepared bridge and the player, ahead of
     * the extras at position 1; failures are logged and give null.
     */
    public final Object createPreparedListener(final BridgeContext context, List<Object> list, final BridgeScope scope) {
        PreparedBridge.PreparedListenerBridge listener;
        try {
            final BridgeFunction bridgeFunction = argument(list, 0, BridgeFunction.class);
            final List arguments = listArgument(list, 1);
            listener = new PreparedBridge.PreparedListenerBridge() {
                @Override
                public final void onPrepared(PreparedBridge prepared, MediaPlayer player) {
                    bridgeFunction.call(scope, context, dispatchArguments(arguments, new Object[]{this, prepared, player}));
                }
            };
        } catch (Exception e) {
            BridgeLogger.logError(context.getTag(), decode("", (ViewConfiguration.getPressedStateDuration() >> 16) + 1)
                    .intern(), e);
            return null;
        }
        counterB = (counterA + 91) % 128;
        return listener;
    }

    /**
     * The listener calls the function with itself, the seek bridge and the player when a seek
     * completes; failures while reading the inputs are logged and give null.
     */
    public final Object createSeekListener(final BridgeContext context, List<Object> list, final BridgeScope scope) {
        SeekBridge.SeekListenerBridge listener;
        try {
            final BridgeFunction bridgeFunction = argument(list, 0, BridgeFunction.class);
            final List arguments = listArgument(list, 1);
            listener = new SeekBridge.SeekListenerBridge() {
                @Override
                public final void onSeekComplete(SeekBridge seek, MediaPlayer mediaPlayer) {
                    bridgeFunction.call(scope, context, dispatchArguments(arguments, new Object[]{this, seek, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            BridgeLogger.logError(context.getTag(), decodeBytes(null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), null, "")
                    .intern(), e);
            return null;
        }
        counterB = (counterA + 119) % 128;
        if (counterB % 2 != 0) {
            return listener;
        }
        throw null;
    }

    /**
     * Builds a DelayedTask from the function at 0, the extra arguments at 1 and an optional flag
     * at 2, which is false when absent.
     */
    public final Object createTask(BridgeContext context, List<Object> list, BridgeScope scope) {
        DelayedTask task;
        try {
            BridgeFunction bridgeFunction = argument(list, 0, BridgeFunction.class);
            List<Object> arguments = listArgument(list, 1);
            boolean flag = flagAt(list, 2);
            task = new DelayedTask(this, arguments, flag, bridgeFunction, scope, context);
        } catch (Exception e) {
            BridgeLogger.logError(context.getTag(), decodeBytes(null, 127 - (KeyEvent.getMaxKeyCode() >> 16), null, "")
                    .intern(), e);
            return null;
        }
        counterA = (counterB + 29) % 128;
        if (counterA % 2 == 0) {
            return task;
        }
        ((ListenerBridge) null).hashCode();
        throw null;
    }

    /**
     * Expects [attachFunction, detachFunction, extras, runOnMain?]. A missing fourth entry makes
     * runOnMain false, so the resulting listener posts each call through MainThreadPoster.
     */
    public final Object createAttachListener(BridgeContext context, List<Object> list, BridgeScope scope) {
        AttachStateListener listener;
        try {
            BridgeFunction attachFunction = argument(list, 0, BridgeFunction.class);
            BridgeFunction detachFunction = argument(list, 1, BridgeFunction.class);
            List<Object> dispatchArgs = listArgument(list, 2);
            boolean runOnMain = flagAt(list, 3);
            listener = new AttachStateListener(this, attachFunction, detachFunction, dispatchArgs, runOnMain, scope, context);
        } catch (Exception e) {
            BridgeLogger.logError(context.getTag(), decodeBytes(null, android.os.Process.getGidForName("") + 128, null, "")
                    .intern(), e);
            return null;
        }
        counterA = (counterB + 53) % 128;
        if (counterA % 2 != 0) {
            int trap = 81 / 0;
        }
        return listener;
    }

    /**
     * Expects [player, listener, flag?]; without a true flag the listener is wrapped in
     * SeekWrapper before ViewListenerRegistry stores it.
     */
    public final Object setSeekListener(List<Object> list) {
        counterB = (counterA + 93) % 128;
        MediaPlayer player;
        SeekBridge.SeekListenerBridge listener;
        boolean direct;
        if (counterB % 2 != 0) {
            player = argument(list, 0, MediaPlayer.class);
            listener = argument(list, 1, SeekBridge.SeekListenerBridge.class);
            direct = flagAt(list, 2);
        } else {
            player = argument(list, 0, MediaPlayer.class);
            listener = argument(list, 1, SeekBridge.SeekListenerBridge.class);
            direct = flagAt(list, 5);
        }
        if (!direct) {
            ViewListenerRegistry.setSeekListener(player, new SeekWrapper(listener));
            return null;
        }
        counterA = (counterB + 69) % 128;
        ViewListenerRegistry.setSeekListener(player, listener);
        counterA = (counterB + 55) % 128;
        return null;
    }

    /**
     * Expects [player, listener, flag?]; a false or absent flag wraps the listener in
     * CompletionWrapper, and a true flag installs it directly.
     */
    public final Object setCompletionListener(List<Object> list) {
        counterA = (counterB + 9) % 128;
        MediaPlayer player = argument(list, 0, MediaPlayer.class);
        CompletionBridge.CompletionListenerBridge listener = argument(list, 1, CompletionBridge.CompletionListenerBridge.class);
        if (!flagAt(list, 2)) {
            ViewListenerRegistry.setCompletionListener(player, new CompletionWrapper(listener));
        } else {
            counterB = (counterA + 9) % 128;
            ViewListenerRegistry.setCompletionListener(player, listener);
        }
        return null;
    }

    /**
     * Expects [player, listener, flag?]; a true flag installs the listener as given, otherwise
     * ErrorWrapper wraps it.
     */
    public final Object setErrorListener(List<Object> list) {
        MediaPlayer player = argument(list, 0, MediaPlayer.class);
        ErrorBridge.ErrorListenerBridge listener = argument(list, 1, ErrorBridge.ErrorListenerBridge.class);
        if (flagAt(list, 2)) {
            ViewListenerRegistry.setErrorListener(player, listener);
            counterB = (counterA + 59) % 128;
        } else {
            ViewListenerRegistry.setErrorListener(player, new ErrorWrapper(listener));
        }
        counterB = (counterA + 47) % 128;
        if (counterB % 2 != 0) {
            return null;
        }
        ((ListenerBridge) null).hashCode();
        throw null;
    }

    /**
     * Follows the same pattern as the other media setters: with a true flag the listener is
     * installed directly, otherwise PreparedWrapper wraps it.
     */
    public final Object setPreparedListener(List<Object> list) {
        counterB = (counterA + 37) % 128;
        MediaPlayer player;
        PreparedBridge.PreparedListenerBridge listener;
        if (counterB % 2 != 0) {
            player = argument(list, 0, MediaPlayer.class);
            listener = argument(list, 1, PreparedBridge.PreparedListenerBridge.class);
            if (flagAt(list, 2)) {
                ViewListenerRegistry.setPreparedListener(player, listener);
                return null;
            }
        } else {
            player = argument(list, 1, MediaPlayer.class);
            listener = argument(list, 1, PreparedBridge.PreparedListenerBridge.class);
            if (flagAt(list, 4)) {
                ViewListenerRegistry.setPreparedListener(player, listener);
                return null;
            }
        }
        ViewListenerRegistry.setPreparedListener(player, new PreparedWrapper(listener));
        counterB = (counterA + 67) % 128;
        return null;
    }

    /**
     * Returns null when no holder is found at the position read; otherwise it returns whatever the
     * holder currently stores.
     */
    public static Object getHeldValue(List<Object> list) {
        counterA = (counterB + 19) % 128;
        ValueHolder holder;
        if (counterA % 2 != 0) {
            holder = argument(list, 1, ValueHolder.class);
            if (holder == null) {
                return null;
            }
        } else {
            holder = argument(list, 0, ValueHolder.class);
            if (holder == null) {
                return null;
            }
        }
        Object value = holder.getValue();
        counterB = (counterA + 17) % 128;
        return value;
    }

    /**
     * Builds a BroadcastTask from the function at 0, the extras at 1 and an optional flag at 2;
     * failures are logged and give null.
     */
    public final Object createBroadcastTask(BridgeContext context, List<Object> list, BridgeScope scope) {
        BroadcastTask task;
        try {
            BridgeFunction bridgeFunction = argument(list, 0, BridgeFunction.class);
            List<Object> arguments = listArgument(list, 1);
            boolean flag = flagAt(list, 2);
            task = new BroadcastTask(this, flag, bridgeFunction, scope, context, arguments);
        } catch (Exception e) {
            BridgeLogger.logError(context.getTag(), decodeBytes(null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null, "")
                    .intern(), e);
            return null;
        }
        counterB = (counterA + 13) % 128;
        return task;
    }

    /**
     * Positions are 0 for the type, 1 for the target, 2 for an optional flag and 3 for an optional
     * name. For example, [Runnable.class, obj] gives flag false and the name "Runnable" from
     * getSimpleName.
     */
    public final Object createProxy(BridgeContext context, List<Object> list) {
        Class type = argument(list, 0, Class.class);
        Object target = argument(list, 1, Object.class);
        boolean flag;
        if (list.size() <= 2) {
            flag = false;
        } else {
            counterA = (counterB + 107) % 128;
            flag = counterA % 2 != 0 ? argument(list, 3, Boolean.class).booleanValue()
                    : argument(list, 2, Boolean.class).booleanValue();
        }
        String name;
        if (list.size() > 3) {
            counterA = (counterB + 23) % 128;
            name = counterA % 2 != 0 ? argument(list, 4, String.class) : argument(list, 3, String.class);
        } else {
            name = type.getSimpleName();
        }
        return ProxyFactory.create(type, target, new ProxyCallback(this, name, flag, context));
    }

    /**
     * Reports whether ProxyFactory recognises the object at position 0 as one of its proxies.
     */
    public static boolean isProxy(List<Object> list) {
        counterA = (counterB + 85) % 128;
        boolean result = ProxyFactory.isProxy(argument(list, 0, Object.class));
        counterA = (counterB + 93) % 128;
        if (counterA % 2 != 0) {
            int trap = 76 / 0;
        }
        return result;
    }

    /**
     * Creates a hook for the WebView read from the list, passing a decoded name to
     * WebViewHook.create.
     */
    public static WebViewHook createWebViewHook(List<Object> list) {
        counterA = (counterB + 101) % 128;
        WebView view;
        float scrollFriction;
        float threshold;
        if (counterA % 2 != 0) {
            view = argument(list, 1, WebView.class);
            scrollFriction = ViewConfiguration.getScrollFriction();
            threshold = 2.0F;
        } else {
            view = argument(list, 0, WebView.class);
            scrollFriction = ViewConfiguration.getScrollFriction();
            threshold = 0.0F;
        }
        return WebViewHook.create(view,
                decode("", scrollFriction > threshold ? 1 : scrollFriction == threshold ? 0 : -1).intern());
    }

    /**
     * Starts the hook at position 0; the hook must come from createWebViewHook, and the result is
     * always null.
     */
    public static Object startWebViewHook(List<Object> list) {
        counterA = (counterB + 49) % 128;
        argument(list, 0, WebViewHook.class).start();
        return null;
    }

    /**
     * Stops the hook at position 0 and returns null.
     */
    public static Object stopWebViewHook(List<Object> list) {
        counterA = (counterB + 33) % 128;
        argument(list, 0, WebViewHook.class).stop();
        counterB = (counterA + 31) % 128;
        return null;
    }

    /**
     * Reads the WebView's current WebViewClient through WebViewClientAccessor.
     */
    public static WebViewClient getWebViewClient(List<Object> list) {
        counterA = (counterB + 63) % 128;
        WebViewClient client = WebViewClientAccessor.getWebViewClient(argument(list, 0, WebView.class));
        counterB = (counterA + 93) % 128;
        return client;
    }

    /**
     * Reads the WebView's current WebChromeClient through WebViewClientAccessor.
     */
    public static WebChromeClient getWebChromeClient(List<Object> list) {
        counterB = (counterA + 85) % 128;
        WebChromeClient client = WebViewClientAccessor.getWebChromeClient(argument(list, 0, WebView.class));
        counterB = (counterA + 125) % 128;
        return client;
    }

    // Builds a new list of the given values followed by the entries of list, if any.
    private static List<Object> withArgs(List<Object> list, Object... values) {
        // The Arrays.asList view is copied into an ArrayList so that addAll can grow it; for
        // example, values [listener, view] and list [a] give [listener, view, a].
        List arguments = new ArrayList<>(Arrays.asList(values));
        // A null list adds nothing, so callers may omit extra arguments.
        if (list != null) {
            counterA = (counterB + 107) % 128;
            arguments.addAll(list);
            if (counterA % 2 != 0) {
                int trap = 65 / 0;
            }
        }
        counterB = (counterA + 25) % 128;
        if (counterB % 2 != 0) {
            return arguments;
        }
        throw null;
    }

    /**
     * Returns false when the list has no entry at i, so optional trailing flags default to false.
     * Otherwise it unboxes the Boolean stored there; for example, flagAt([f, args], 2) is false.
     */
    private static boolean flagAt(List<Object> list, int i) {
        counterA = (counterB + 117) % 128;
        if (list.size() > i) {
            counterA = (counterB + 19) % 128;
            if (argument(list, i, Boolean.class).booleanValue()) {
                return true;
            }
        }
        counterA = (counterB + 25) % 128;
        if (counterA % 2 != 0) {
            int trap = 21 / 0;
        }
        return false;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int i) {
        // StringCipher.prepare builds the working array from seedKey, the chars and i; its first
        // four chars serve as a key and are left out of the result.
        char[] chars = str != null ? str.toCharArray() : null;

        // The loop index and offset are static StringCipher fields, so decoding holds
        // StringCipher.lock to keep concurrent calls apart.
        synchronized (StringCipher.lock) {
            char[] out = StringCipher.prepare(seedKey, chars, i);

            // From position 4 on, each char is XORed with one of the four key chars (cycling by
            // index % 4) and with offset * seedKey. The char cast keeps the low 16 bits, and
            // offset starts at 0 at position 4.
            for (StringCipher.index = 4; StringCipher.index < out.length; StringCipher.index++) {
                StringCipher.offset = StringCipher.index - 4;
                out[StringCipher.index] = (char) ((out[StringCipher.index] ^ out[StringCipher.index % 4]) ^ (StringCipher.offset * seedKey));
            }
            return new String(out, 4, out.length - 4);
        }
    }

    // Decodes an obfuscated string constant through the lookup table.
    private static String decodeBytes(int[] codes, int sumCode, String text, String encoded) {
        try {
            // getBytes with a charset name can throw a checked exception; the outer catch passes
            // any throwable on through sneakyThrow.
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] charArray = text != null ? text.toCharArray() : null;

            synchronized (ByteCipher.lock) {
                char[] lookup = table;
                int offset = shift;
                char[] out;
                String result;

                // Every mode reads its input back to front: output char k comes from input
                // position length - 1 - k. With length 3, out[0] is taken from input[2]. The bytes
                // mode adds sumCode to the index, the other two modes subtract it.
                if (fromBytes) {
                    ByteCipher.length = bytes.length;
                    out = new char[ByteCipher.length];
                    for (ByteCipher.index = 0; ByteCipher.index < ByteCipher.length; ByteCipher.index = ByteCipher.index + 1) {
                        out[ByteCipher.index] = (char) (lookup[bytes[(ByteCipher.length - 1) - ByteCipher.index] + sumCode] - offset);
                    }
                    result = new String(out);
                } else {
                    if (fromText) {
                        ByteCipher.length = charArray.length;
                        out = new char[ByteCipher.length];
                        for (ByteCipher.index = 0; ByteCipher.index < ByteCipher.length; ByteCipher.index = ByteCipher.index + 1) {
                            out[ByteCipher.index] = (char) (lookup[charArray[(ByteCipher.length - 1) - ByteCipher.index] - sumCode] - offset);
                        }
                        result = new String(out);
                    } else {
                        ByteCipher.length = codes.length;
                        out = new char[ByteCipher.length];
                        for (ByteCipher.index = 0; ByteCipher.index < ByteCipher.length; ByteCipher.index = ByteCipher.index + 1) {
                            out[ByteCipher.index] = (char) (lookup[codes[(ByteCipher.length - 1) - ByteCipher.index] - sumCode] - offset);
                        }
                        result = new String(out);
                    }
                }

                return result;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw in front of it only gives this path an
            // ending that Java accepts.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
