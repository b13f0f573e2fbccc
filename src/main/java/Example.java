// 使用例: 部品をつないだ小さなクライアント
// ゲームサーバーの代わりにコンソールを使う: 標準入力はサーバーから届く行(id,x,y,z,kakudo)、標準出力はサーバーへ送る行
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Vector;

public class Example extends Frame implements NameEntryListener, DataManagerListener, Runnable {

	final int checksumSeed = 7;
	NameEntryBean entry = new NameEntryBean();
	DataSender sender = new DataSender(null, new PrintWriter(System.out), checksumSeed);
	DataManager manager = new DataManager(new BufferedReader(new InputStreamReader(System.in)), null);
	/**
	 * The counts 8, 6 and 1 match the eight addVertex, six addFace and one addHit calls in the
	 * constructor.
	 */
	PolyModel model = new PolyModel(8, 6, 1);
	/**
	 * Stays null until a name is entered; paint returns early while it is null.
	 */
	PolyObj tank;
	String name;
	/**
	 * Shared by the listener callback, the run loop and paint, so every access happens while
	 * holding this object's monitor.
	 */
	Vector shots = new Vector();

	public Example() {

		super("Example");
		//箱のモデル(頂点8、面6、当たり判定1)
		for (int i = 0; i < 8; i++) {
			// Bits 0, 1 and 2 of i pick the x, y and z sign, so for example i=5 (binary 101) gives
			// (20, -20, 20).
			model.addVertex((i & 1) == 0 ? -20 : 20, (i & 2) == 0 ? -20 : 20, (i & 4) == 0 ? -20 : 20);
		}
		// Each face lists vertex indices from that bit layout; 0, 2, 3 and 1 all have bit 2 clear,
		// so this is the z = -20 side.
		model.addFace(0, 2, 3, 1);
		model.addFace(4, 5, 7, 6);
		model.addFace(0, 4, 6, 2);
		model.addFace(1, 3, 7, 5);
		model.addFace(0, 1, 5, 4);
		model.addFace(2, 6, 7, 3);
		model.addHit(0, 0, 0, 20);

		// Fixing the preferred size to the current size lets pack() size the frame around the
		// bean.
		entry.setPreferredSize(entry.getSize());
		add(entry);
		pack();
		entry.addNameEntryListener(this);
		manager.addDataManagerListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Logout is sent before the process exits so the server sees the player leave.
				sender.sendLogout();
				System.exit(0);
			}
		});
	}

	public static void main(String[] args) {

		Example example = new Example();
		example.setVisible(true);
		example.sender.start();
		example.manager.start();
	}

	//名前が登録された: サーバーへ送り、戦車の表示に切り替える
	public void eNameEntry(NameEntryEvent e) {

		// Sends one comma-separated line: name, red, green, blue, type.
		sender.sendData(e.name + "," + e.red + "," + e.green + "," + e.blue + "," + e.type);
		// run and paint read tank and name on other threads, so they are assigned under the same
		// lock.
		synchronized (this) {
			tank = new PolyObj(model);
			tank.setSize(10.0f);
			tank.setColor(e.red, e.green, e.blue);
			name = e.name;
		}
		remove(entry);
		setSize(400, 400);
		// The loop starts only after tank exists, because run dereferences it without a null
		// check.
		new Thread(this).start();
	}

	//サーバーからの1行はショット
	public void eDataManager(DataManagerEvent e) {

		// Parsing happens outside the lock; only the insertion into the shared list is locked.
		Shot shot = new Shot(model);
		shot.setData(e.data);
		synchronized (this) {
			shots.addElement(shot);
		}
	}

	//約10回/秒: ショットの移動と当たり判定
	public void run() {

		while (true) {
			synchronized (this) {
				tank.reset();
				tank.moveHit();
				for (int i = 0; i < shots.size(); i++) {
					PolyObj obj = ((Shot) shots.elementAt(i)).obj;
					obj.move();
					if (tank.checkHit(obj.positionX, obj.positionY, obj.positionZ)) {
						// Every hit in a tick sets the timer back to 5.
						tank.flashTimer = 5;
					}
				}
			}
			repaint();
			try {
				// A 100 ms sleep gives about ten ticks per second; an interrupt ends the loop.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public synchronized void paint(Graphics g) {

		if (tank == null) {
			return;
		}
		Vector faces = new Vector();
		Vector objs = new Vector();
		objs.addElement(tank);
		for (int i = 0; i < shots.size(); i++) {
			objs.addElement(((Shot) shots.elementAt(i)).obj);
		}
		//固定の視点から見た面を集める
		for (int i = 0; i < objs.size(); i++) {
			PolyObj obj = (PolyObj) objs.elementAt(i);
			obj.reset();
			obj.calc(0, -300, -2000, getWidth(), getHeight(), 0);
			for (int j = 0; j < obj.faces.length; j++) {
				Face face = obj.faces[j];
				face.reductionZ(500, 10);
				face.chkBright();
				// Faces with brightness zero or below are neither sorted nor drawn.
				if (face.bright <= 0) {
					continue;
				}
				face.chkDepth();
				faces.addElement(face);
			}
		}
		//奥から手前へ描く
		Collections.sort(faces, (a, b) -> Float.compare(((Face) b).depth, ((Face) a).depth));
		// Moves the origin to the window centre for the polygons, then restores it before the
		// text.
		g.translate(getWidth() / 2, getHeight() / 2);
		for (int i = 0; i < faces.size(); i++) {
			Face face = (Face) faces.elementAt(i);
			// Each channel is scaled by brightness, e.g. red 200 at 0.5 gives 100; results outside
			// 0 to 255 make the Color constructor throw.
			g.setColor(new Color((int) (face.red * face.bright), (int) (face.green * face.bright), (int) (face.blue * face.bright)));
			g.fillPolygon(face.xs, face.ys, face.xs.length);
		}
		g.translate(-getWidth() / 2, -getHeight() / 2);
		g.setColor(Color.white);
		new StrEffect(g, getWidth(), getHeight()).mDrawFrameStringCenter(name, 150, Color.black);
	}
}
