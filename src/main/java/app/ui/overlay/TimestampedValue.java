/*
 * Pairs a value with the uptime in milliseconds at which it was wrapped.
 */
package app.ui.overlay;

import android.os.SystemClock;

public class TimestampedValue<T> {
    public final T value;
    public long timestamp;

    public TimestampedValue(final T value) {
        this.value = value;
        timestamp = SystemClock.uptimeMillis();
    }
}
