/*
 * Sends lines to a PrintWriter from a background thread. Callers either park a single latest value
 * or queue values, and run() polls every 100 ms, writing each value as a line prefixed by a
 * one-digit checksum from encode(). sendDataAtOnce and sendLogout write straight away instead.
 */
import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Vector;

public class DataSender extends Thread {

	private BufferedReader reader;
	private PrintWriter   writer;
	boolean running;
	private Vector queue;
	/**
	 * Single pending slot. sendData overwrites it, so a value not yet sent is replaced by a newer
	 * one.
	 */
	private String data;
	private String password;
	int  tempCount;
	int  checksumSeed;

	public DataSender(BufferedReader argReader, PrintWriter argWriter, int argChecksumSeed) {

		reader = argReader;
		writer = argWriter;
		checksumSeed = argChecksumSeed;

		running = true;

		queue = new Vector();
		data = "";
	}

	boolean hasData() {

		if (data.length() > 0) {
			return true;
		}
		return false;
	}

	void sendLogout() {
		try {
			writer.println(encode("logout"));
			writer.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	public void run() {

		int  errCount = 0;
		boolean doWrite;

		doWrite = false;


		while(running) {

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				break;
			}

			try {

				if (data.length() > 0) {

					try {
						writer.println(encode(data));
						writer.flush();
					} catch (Exception e) {
						e.printStackTrace();
					}
					doWrite = true;
					data = "";
				}

				if (queue.size() > 0) {
					// Walks from the highest index down. Because sendDataAry inserts at index 0,
					// the oldest entry goes out first.
					for (int i = queue.size() - 1; i >= 0; i--) {

						try {
							writer.println(encode((String) queue.elementAt(i)));
						} catch (Exception e) {
							e.printStackTrace();
						}
						queue.removeElementAt(i);
					}
					doWrite = true;
				}



				if (doWrite == true) {
					// A write failure clears the queue and counts as an error. More than ten
					// failed passes in a row (the eleventh) end the loop, and any clean pass
					// resets the count.
					if (writer.checkError() == true) {
						queue.removeAllElements();
						throw new Exception();
					}
					doWrite = false;
				}
				errCount = 0;
			} catch (Exception e) {
				e.printStackTrace();

				//エラーが連続した場合は抜ける
				errCount++;
				if (errCount > 10) {
					running = false;
				}
			}
		}
	}

	public synchronized void sendData(String arg) {

		data = arg;
	}

	public synchronized void sendDataAry(String arg) {

		queue.insertElementAt(arg, 0);
	}

	public synchronized void sendDataAtOnce(String arg) {

		try {
			writer.println(encode(arg));
			writer.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long start = (new Date()).getTime();
		// Busy-waits five seconds while holding this object's lock, so other synchronized senders
		// wait too.
		while (start + 5000 > (new Date()).getTime() ) {
			;
		}
	}

	public synchronized void sendPassword(String arg) {

		password = arg;
	}
	
	String encode(String arg) {
		
		StringBuffer buffer = new StringBuffer();
		
		try {
			arg = new String(arg.getBytes("SJIS"), "SJIS");
		} catch (UnsupportedEncodingException e) {
			
		}
		
		//チェックサムの計算
		int sum=0;
		for (int i = 0; i < arg.length(); i++) {
			// For example, "ab" with seed 3 gives (97+98)*3 = 585, so encode returns "5ab".
			sum+= arg.charAt(i) * checksumSeed;
		}
		
		//文字列に変換
		buffer.append(sum % 10);
		
		//文字列結合
		buffer.append(arg);

		//文字列変換
		return buffer.toString();
	}
}
