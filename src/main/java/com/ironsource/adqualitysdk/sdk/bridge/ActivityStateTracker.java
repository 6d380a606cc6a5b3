/*
 * Records, per activity, the last lifecycle callback it received, so shouldAddOverlay and
 * shouldAttachListeners can ask whether an activity is resumed, or started or paused. On resume it
 * passes the window's decor view to ViewListenerRegistry.notifyAttached. On destroy it drops the
 * activity's entry and passes the decor view to notifyDetached. Reads and writes of the map
 * synchronize on this one shared instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

// Keeps each live activity's last lifecycle state and tells ViewListenerRegistry of their windows.
// The app registers it with its Application.
public final class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStateTracker instance = new ActivityStateTracker();
    private static final int CREATED = 0;
    private static final int STARTED = 1;
    private static final int RESUMED = 2;
    private static final int PAUSED = 3;
    private static final int STOPPED = 4;
    /**
     * Maps each activity to one of the constants above; keys are weak, so an activity the app no
     * longer references can drop out even without onActivityDestroyed, and a missing entry makes
     * both queries answer false.
     */
    private final Map<Activity, Integer> states = new WeakHashMap<>();

    public static ActivityStateTracker getInstance() {
        return instance;
    }

    // The activity is in front.
    final synchronized boolean shouldAddOverlay(Activity activity) {
        // Comparing through Integer.valueOf(RESUMED).equals gives false for an activity with no
        // entry instead of unboxing a null.
        return Integer.valueOf(RESUMED).equals(this.states.get(activity));
    }

    // The activity is alive but not in front.
    final synchronized boolean shouldAttachListeners(Activity activity) {
        Integer state = this.states.get(activity);
        // STARTED (1) or PAUSED (3) answers true; CREATED, RESUMED, STOPPED or no entry answer
        // false, so after onActivityPaused the result is true and after onActivityStopped it is
        // false.
        return Integer.valueOf(STARTED).equals(state) || Integer.valueOf(PAUSED).equals(state);
    }

    private synchronized void setState(Activity activity, int state) {
        this.states.put(activity, state);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.setState(activity, CREATED);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.setState(activity, STARTED);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // The state is set before listeners are told, so a listener that calls shouldAddOverlay
        // during notifyAttached already sees true.
        this.setState(activity, RESUMED);
        ViewListenerRegistry.getInstance().notifyAttached(activity.getWindow().getDecorView());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.setState(activity, PAUSED);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.setState(activity, STOPPED);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The entry is removed under the lock, but listeners are notified outside it, so they
        // cannot block the state queries; afterwards both queries answer false for this activity.
        synchronized (this) {
            this.states.remove(activity);
        }
        ViewListenerRegistry.getInstance().notifyDetached(activity.getWindow().getDecorView());
    }
}
