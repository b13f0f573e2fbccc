/*
 * Event carrying one data string from its source; Example turns each such string into a shot.
 */
import java.util.EventObject;

public class DataManagerEvent extends EventObject {

	String data;

	public DataManagerEvent(Object argSource, String argData) {

		super(argSource);
		data = argData;
	}
}
