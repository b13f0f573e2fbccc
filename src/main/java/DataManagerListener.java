/*
 * Callback interface that Example registers with its DataManager to receive DataManagerEvent
 * objects.
 */
import java.util.EventListener;

public interface DataManagerListener extends EventListener {

	//サーバーから1行受信した
	public void eDataManager(DataManagerEvent e);
}
