/*
 * Keeps a list of ViewAttachListeners that ActivityStateTracker feeds with decor views through
 * notifyAttached and notifyDetached. Its static setters wrap a script listener in the matching
 * bridge and install it on a view or MediaPlayer, replacing whatever was set before. The getters
 * read the click or touch listener a view holds straight from the View's private fields, so
 * listeners the app set are found too.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Sets the bridges' listeners on views and players, reads back the ones a view holds, and tells
// the added ViewAttachListeners of windows' root views.
final class ViewListenerRegistry {
    private static final ViewListenerRegistry instance = new ViewListenerRegistry();
    /**
     * Copy-on-write, so listeners can be added or removed while a notify loop runs; the loop keeps
     * the list it started with.
     */
    private final List<ViewAttachListener> listeners = new CopyOnWriteArrayList<>();

    static ViewListenerRegistry getInstance() {
        return instance;
    }

    final void addListener(ViewAttachListener listener) {
        this.listeners.add(listener);
    }

    final void removeListener(ViewAttachListener listener) {
        this.listeners.remove(listener);
    }

    final void notifyAttached(View view) {
        for (ViewAttachListener listener : this.listeners) {
            listener.onViewAttached(view);
        }
    }

    final void notifyDetached(View view) {
        for (ViewAttachListener listener : this.listeners) {
            listener.onViewDetached(view);
        }
    }

    static void setClickListener(View view, ViewHolderBridge.ClickListenerBridge listener) {
        // Each call builds a new bridge and replaces the view's current click listener; callers
        // that want the old one must read it first with getClickListener.
        view.setOnClickListener(new ViewHolderBridge(listener));
    }

    static View.OnClickListener getClickListener(View view) {
        return (View.OnClickListener) heldListener(view, "mOnClickListener");
    }

    static void setTouchListener(View view, TouchBridge.TouchListenerBridge listener) {
        view.setOnTouchListener(new TouchBridge(listener));
    }

    static View.OnTouchListener getTouchListener(View view) {
        return (View.OnTouchListener) heldListener(view, "mOnTouchListener");
    }

    static void setSeekListener(MediaPlayer player, SeekBridge.SeekListenerBridge listener) {
        player.setOnSeekCompleteListener(new SeekBridge(listener));
    }

    static void setCompletionListener(MediaPlayer player, CompletionBridge.CompletionListenerBridge listener) {
        player.setOnCompletionListener(new CompletionBridge(listener));
    }

    static void setErrorListener(MediaPlayer player, ErrorBridge.ErrorListenerBridge listener) {
        player.setOnErrorListener(new ErrorBridge(listener));
    }

    static void setPreparedListener(MediaPlayer player, PreparedBridge.PreparedListenerBridge listener) {
        player.setOnPreparedListener(new PreparedBridge(listener));
    }

    // Reads a listener from the view's own listener info, so one the app set is found too.
    private static Object heldListener(View view, String name) {
        try {
            // mListenerInfo and the names passed in are private platform fields, so lookup goes
            // through reflection with access forced.
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            // A view that has never had any listener set has no listener info object, which is
            // reported as no listener.
            if (info == null) {
                return null;
            }
            // The field is looked up on the info object's own class, where the per-view listeners
            // live.
            Field field = info.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(info);
        } catch (ReflectiveOperationException e) {
            // If a field cannot be found or read, the checked reflection error becomes an
            // unchecked IllegalStateException for the caller.
            throw new IllegalStateException(e);
        }
    }
}
