/*
 * Checks that stopping reports at least the time slept since start.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StopWatchTest {

	@Test
	public void stopGivesTimeSinceStart() throws Exception {
		StopWatch watch = new StopWatch(0);
		watch.start();
		Thread.sleep(50);
		assertTrue(watch.stop("watched") >= 50);
	}
}
