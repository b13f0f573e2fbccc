/*
 * Reads text lines from a reader on its own thread and hands each one, wrapped in a
 * DataManagerEvent, to every registered listener. The loop runs until the input ends, the sleep is
 * interrupted, or too many reads fail in a row.
 */
import java.io.BufferedReader;
import java.io.PrintWriter;
import java.util.Vector;

public class DataManager extends Thread {

	BufferedReader reader;
	PrintWriter writer;
	boolean running;
	private Vector listeners;

	public DataManager(BufferedReader argReader, PrintWriter argWriter) {

		reader = argReader;
		writer = argWriter;

		listeners = new Vector();
		running = true;
	}

	public void addDataManagerListener(DataManagerListener listener) {

		listeners.addElement(listener);
	}

	public synchronized void removeDataManagerListener(DataManagerListener listener) {

		listeners.removeElement(listener);
	}

	public void run() {

		int errCount = 0;
		while(running) {
			try {
				// This pause of about 10 ms comes before every read, and an interrupt during it
				// ends the thread at once.
				Thread.sleep(10);
			} catch (Exception e) {
				return;
			}
			try  {
				String line = reader.readLine();
				// A null line means the stream has ended, so the loop stops.
				if (line == null) {
					break;
				}

				//event発行
				DataManagerEvent event = new DataManagerEvent(this, line);

				// Listeners are called one after another on this thread, in the order they were
				// added.
				for (int i = 0; i < listeners.size(); i++) {

					DataManagerListener listener = (DataManagerListener) listeners.elementAt(i);
					listener.eDataManager(event);

				}

				// Any line that goes through without an exception resets the failure count.
				errCount = 0;
			}
			catch (Exception e) {
				e.printStackTrace();

				//エラーが連続した場合は抜ける
				errCount++;
				// The thread quits on the 1001st failure in a row.
				if (errCount > 1000) {
					break;
				}
			}
		}
		running = false;
	}
}
