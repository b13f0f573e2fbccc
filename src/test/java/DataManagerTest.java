/*
 * Checks that a reader thread turns each incoming line into an event for its listeners. It is fed
 * once by a sender through a pipe and once from a fixed two-line string, and each time its thread
 * must end when input ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.BufferedReader;
import java.io.PipedReader;
import java.io.PipedWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class DataManagerTest {

	@Test
	public void senderLinesReachManagerListener() throws Exception {
		PipedWriter pipe = new PipedWriter();
		DataManager manager = new DataManager(new BufferedReader(new PipedReader(pipe)), null);
		DataSender sender = new DataSender(null, new PrintWriter(pipe), 3);
		Vector<String> got = new Vector<String>();
		// The listener runs on the manager's thread, so a synchronized Vector collects what it
		// got.
		manager.addDataManagerListener(e -> got.addElement(e.data));
		manager.start();
		sender.start();
		sender.sendData("abc");
		// Polls up to about two seconds for the first line; "abc" carries digit 2 because
		// (97+98+99)*3 = 882.
		for (int i = 0; i < 200 && got.isEmpty(); i++) {
			Thread.sleep(10);
		}
		sender.sendLogout();
		// Closing the pipe ends the manager's input, which lets its thread finish within the join.
		pipe.close();
		manager.join(2000);
		sender.running = false;
		assertFalse(manager.isAlive());
		assertEquals(Arrays.asList("2abc", "8logout"), got);
	}

	@Test
	public void eachLineReachesEveryListenerInOrderUntilEnd() throws Exception {
		DataManager manager = new DataManager(new BufferedReader(new StringReader("a\nb\n")), null);
		Vector<String> first = new Vector<String>(), second = new Vector<String>(), removed = new Vector<String>();
		DataManagerListener gone = e -> removed.addElement(e.data);
		manager.addDataManagerListener(e -> first.addElement(e.data));
		manager.addDataManagerListener(gone);
		manager.addDataManagerListener(e -> second.addElement(e.data));
		manager.removeDataManagerListener(gone);
		// This listener throws on "a" and "b"; the asserts show later lines and other listeners
		// still run.
		manager.addDataManagerListener(e -> Integer.parseInt(e.data)); // 不正な行: 報告して続ける
		manager.start();
		manager.join(2000);
		assertFalse(manager.isAlive());
		assertEquals(Arrays.asList("a", "b"), first);
		assertEquals(first, second);
		assertEquals(0, removed.size());
	}
}
