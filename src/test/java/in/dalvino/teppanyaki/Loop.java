/*
 * Blocks a test until a condition holds, running queued main-looper work between checks and
 * failing after ten seconds.
 */
package in.dalvino.teppanyaki;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the UI thread until a condition holds (the library answers from worker threads). */
public final class Loop {
	public static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			// Main-looper work posted by worker threads runs only here; the sleep gives those
			// threads real time to move.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
