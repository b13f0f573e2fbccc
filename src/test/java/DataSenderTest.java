/*
 * Checks the sender's line format, a checksum digit then the data, and which queued or immediate
 * lines reach the writer.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class DataSenderTest {

	StringWriter out = new StringWriter();
	DataSender sender = new DataSender(null, new PrintWriter(out), 3);

	@Test
	public void checksumDigitIsCharSumTimesSeedMod10() {
		// 'a'+'b' = 195, times seed 3 = 585, so the digit is 5.
		assertEquals("5ab", sender.encode("ab"));
		assertEquals("8太郎", sender.encode("太郎"));
	}

	@Test
	public void tickSendsLatestDataThenQueueInOrder() throws Exception {
		// Only the latest sendData value is sent: "x" is replaced by "y" before the thread starts.
		sender.sendData("x");
		sender.sendData("y");
		sender.sendDataAry("p");
		sender.sendDataAry("q");
		sender.start();
		for (int i = 0; i < 200 && !out.toString().contains("9q"); i++) {
			Thread.sleep(10);
		}
		sender.running = false;
		sender.join();
		assertArrayEquals(new String[] { "3y", "6p", "9q" }, out.toString().split(System.lineSeparator()));
	}

	@Test
	public void sendDataAtOnceWritesBeforeItsPause() throws Exception {
		// Runs on a daemon thread because the call pauses after writing.
		Thread t = new Thread(() -> sender.sendDataAtOnce("now"));
		t.setDaemon(true);
		t.start();
		for (int i = 0; i < 100 && out.toString().isEmpty(); i++) {
			Thread.sleep(10);
		}
		assertEquals("0now" + System.lineSeparator(), out.toString());
	}
}
