/*
 * Immutable value with a touch's coordinates and two timestamps; the constructor is
 * package-private, so only code in this package creates instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Where and when the user last touched the screen.
public final class TouchPoint {
    private final int x;
    private final int y;
    /**
     * The two times are stored side by side, and the getters return them exactly as given, with no
     * conversion.
     */
    private final long elapsedTime;
    private final long time;

    TouchPoint(int x, int y, long elapsedTime, long time) {
        this.x = x;
        this.y = y;
        this.elapsedTime = elapsedTime;
        this.time = time;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final long getElapsedTime() {
        return this.elapsedTime;
    }

    public final long getTime() {
        return this.time;
    }
}
