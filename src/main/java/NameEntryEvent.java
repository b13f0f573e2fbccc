/*
 * Carries an entered name with its red, green and blue values and a type number; Example uses the
 * colour for the tank and sends all five to the server.
 */
import java.util.EventObject;

public class NameEntryEvent extends EventObject {

	String name;
	int red;
	int green;
	int blue;
	int type;

	public NameEntryEvent(Object argSource, String argName, int argRed, int argGreen, int argBlue, int argType) {

		super(argSource);
		name = argName;
		red = argRed;
		green = argGreen;
		blue = argBlue;
		type = argType;
	}
}
