/*
 * Callback interface Example registers with NameEntryBean to receive NameEntryEvent objects.
 */
import java.util.EventListener;

public interface NameEntryListener extends EventListener {

	//名前が登録された
	public void eNameEntry(NameEntryEvent e);
}
