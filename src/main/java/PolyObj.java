/*
 * Holds one instance of a PolyModel shape with its own position, rotation, scale, speed and
 * per-kind face colours and names, and turns it into camera-relative Face polygons and world-space
 * hit volumes. The constructor copies the model's vertices, hit spheres and face index lists into
 * local arrays, and reset() copies them again. calc() and moveHit() both transform those copies in
 * place, so calling either again without an intervening reset() applies scale and rotation on top
 * of the previous result. calc() fills the reused Face objects, while moveHit() rebuilds the
 * spheres and the hitPolygons list that the two checkHit overloads read.
 */
import java.awt.Point;
import java.awt.Polygon;
import java.util.Vector;

public class PolyObj { // 3Dモデル用オブジェクトのベースクラス
	PolyModel model;
	int[] vertexX;
	int[] vertexY;
	int[] vertexZ;
	int[] hitX;
	int[] hitY;
	int[] hitZ;
	int[] hitRadius;
	int[][] faceIndices;
	/**
	 * Per-face kind taken from the model's face flags; it indexes colorR/G/B and faceNames and
	 * picks the faces that rotateYZ and rotateZX move.
	 */
	int[] faceKind;
	float radiansPerDegree;
	int positionX;
	int positionY;
	int positionZ;
	int relativeX;
	int relativeY;
	int relativeZ;
	float speedX;
	float speedY;
	float speedZ;
	int rotationX;
	int rotationY;
	int rotationZ;
	float scale;
	/**
	 * A value of -1 in colorR marks a kind with no colour of its own, so calc() falls back to kind
	 * 0; colorG and colorB start at 0.
	 */
	int[] colorR;
	int[] colorG;
	int[] colorB;
	String[] faceNames;
	Face[] faces;
	int kind;
	int counter;
	int reserved;
	int hitPoints;
	/**
	 * Number of further calc() calls that draw every face red; calc() counts it down by one per
	 * call.
	 */
	int flashTimer;
	/**
	 * World-space 2D outlines built by moveHit() from model.hitFaces; each moveHit() call replaces
	 * the whole Vector.
	 */
	Vector hitPolygons;

	public PolyObj(int aKind, PolyModel aModel) {
		this(aModel);
		kind = aKind;
	}

	public PolyObj(PolyModel aModel) {

		// コンストラクタ
		model = aModel;
		vertexX = new int[model.vertexX.length];
		vertexY = new int[model.vertexY.length];
		vertexZ = new int[model.vertexZ.length];
		hitX = new int[model.hitX.length];
		hitY = new int[model.hitY.length];
		hitZ = new int[model.hitZ.length];
		hitRadius = new int[model.hitW.length];
		// Each face keeps exactly four vertex indices, so every model.faces entry must hold at
		// least four.
		faceIndices = new int[model.faces.length][4];
		faces = new Face[model.faces.length];
		faceKind = new int[model.faceFlags.length];

		// reset() only copies arrays, so it can run here before scale and radiansPerDegree are
		// set.
		reset();

		for (int i = 0; i < model.faces.length; ++i) {
			System.arraycopy(model.faces[i], 0, faceIndices[i], 0,
					faceIndices[i].length);
			faces[i] = new Face(); // オブジェクトのインスタンス化が必要
		}

		// 面の種類の設定と、種類ごとの色・名前の初期化
		System.arraycopy(model.faceFlags, 0, faceKind, 0, faceKind.length);
		int maxKind = 0;
		for (int i = 0; i < faceKind.length; ++i) {
			if (maxKind < faceKind[i])
				maxKind = faceKind[i];
		}
		// Colour and name tables are sized by the largest face kind, e.g. flags {0, 2, 1} give
		// length 3; setColor or setName with a larger kind throws ArrayIndexOutOfBoundsException.
		colorR = new int[maxKind + 1];
		colorG = new int[maxKind + 1];
		colorB = new int[maxKind + 1];
		for (int i = 0; i < (maxKind + 1); ++i) {
			colorR[i] = -1;
		}
		faceNames = new String[maxKind + 1];
		for (int i = 0; i < (maxKind + 1); ++i) {
			faceNames[i] = "";
		}

		// その他のデータ初期化
		radiansPerDegree = (float) Math.PI / 180.0f;
		scale = 1.0f;
		flashTimer = 0;
		hitPolygons = new Vector();

	}

	/**
	 * The position minus the viewpoint (aPx, aPy, aPz) is turned by 360 - aShow degrees in the X-Z
	 * plane, then each vertex is scaled, rotated and offset by that result.
	 */
	public void calc(int aPx, int aPy, int aPz, int aSizeH, int aSizeV, int aShow) { // 座標変換する

		// 視点からの相対座標に変換
		relativeX = positionX;
		relativeY = positionY;
		relativeZ = positionZ;
		relativeX -= aPx;
		relativeY -= aPy;
		relativeZ -= aPz;

		int x, z;
		z = (int) (relativeZ
				* Math.cos(radiansPerDegree * (360 - aShow)) - relativeX
				* Math.sin(radiansPerDegree * (360 - aShow)));
		x = (int) (relativeZ
				* Math.sin(radiansPerDegree * (360 - aShow)) + relativeX
				* Math.cos(radiansPerDegree * (360 - aShow)));
		relativeZ = z;
		relativeX = x;

		int kx = rotationX;
		int ky = rotationY;
		// Only the third rotation includes the view angle; the +360 keeps the remainder
		// non-negative for angles in range, e.g. rotationZ 30 and aShow 90 give 300.
		int kz = (rotationZ - aShow + 360) % 360;

		for (int i = 0; i < vertexX.length; i++) {
			// Compound assignment truncates to int, e.g. 7 at scale 1.5 becomes 10.
			vertexX[i] *= scale;
			vertexY[i] *= scale;
			vertexZ[i] *= scale;

			// 頂点の回転
			// -- 第１回転(Z軸回転)
			int vx = (int) (vertexX[i] * Math.cos(radiansPerDegree * kx) - vertexY[i]
					* Math.sin(radiansPerDegree * kx));
			int vy = (int) (vertexX[i] * Math.sin(radiansPerDegree * kx) + vertexY[i]
					* Math.cos(radiansPerDegree * kx));
			vertexX[i] = vx;
			vertexY[i] = vy;

			// -- 第２回転(X軸回転：第一回転でのX軸を軸に回転とする)
			vy = (int) (vertexY[i] * Math.cos(radiansPerDegree * ky) - vertexZ[i]
					* Math.sin(radiansPerDegree * ky));
			int vz = (int) (vertexY[i] * Math.sin(radiansPerDegree * ky) + vertexZ[i]
					* Math.cos(radiansPerDegree * ky));
			vertexY[i] = vy;
			vertexZ[i] = vz;

			// -- 第３回転(Y軸回転：上２つの回転後のY軸を軸に回転とする)
			vz = (int) (vertexZ[i] * Math.cos(radiansPerDegree * kz) - vertexX[i]
					* Math.sin(radiansPerDegree * kz));
			vx = (int) (vertexZ[i] * Math.sin(radiansPerDegree * kz) + vertexX[i]
					* Math.cos(radiansPerDegree * kz));
			vertexZ[i] = vz;
			vertexX[i] = vx;

			// 実際の座標系に変換
			// -- 移動分の足し算を行う
			vertexX[i] += relativeX;
			vertexY[i] += relativeY;
			vertexZ[i] += relativeZ;

		}

		// Faceの生成
		for (int i = 0; i < faceIndices.length; i++) {
			// Each Face is reused: emptied and refilled with the transformed vertices in the
			// model's index order.
			faces[i].reset();
			for (int jj = 0; jj < faceIndices[i].length; jj++) {
				faces[i].addVertex(vertexX[faceIndices[i][jj]],
						vertexY[faceIndices[i][jj]],
						vertexZ[faceIndices[i][jj]]);
			}

			// While flashing, both the colour lookup and the name are skipped.
			if (flashTimer > 0) {
				faces[i].setColor(255, 0, 0); // 点滅中は本来の色の代わりに赤で表示
			} else {
				if (colorR[faceKind[i]] != -1) {
					faces[i].setColor(colorR[faceKind[i]], colorG[faceKind[i]], colorB[faceKind[i]]);
				} else {
					faces[i].setColor(colorR[0], colorG[0], colorB[0]);
				}

				if (faceNames[faceKind[i]].length() > 0) {
					faces[i].setName(faceNames[faceKind[i]]); // 名前を持っている時のみ設定する
				}
			}

		}

		if (flashTimer > 0) {
			flashTimer--;
		}
	}

	/**
	 * Euclidean length truncated toward zero, e.g. (3, 4, 0) gives 5.
	 */
	public long checkDistance(long dx, long dy, long dz) {
		return (long) Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
	}

	/**
	 * Compares against the world-space spheres left by the last moveHit() call; a point exactly on
	 * a sphere's surface does not count.
	 */
	public boolean checkHit(int locationX, int locationY, int locationZ) { // オブジェクトと点が衝突しているかチェック
		for (int i = 0; i < hitX.length; i++) {
			if (hitRadius[i] > checkDistance(hitX[i] - locationX, hitY[i]
					- locationY, hitZ[i] - locationZ)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Tests the four corners and four edge midpoints of a box centred on (locationX, locationY)
	 * against each outline in hitPolygons; the centre point itself is not tested and half sizes
	 * use integer division.
	 */
	public boolean checkHit(int locationX, int locationY, int sizeHorizontal,
			int sizeVertical) { // オブジェクトと矩形の周囲の点が衝突しているかチェック
		Polygon wP;
		for (int i = 0; i < hitPolygons.size(); ++i) {
			wP = (Polygon) hitPolygons.elementAt(i);
			if (wP.contains(locationX - sizeHorizontal / 2, locationY - sizeVertical / 2)
					|| wP.contains(locationX, locationY - sizeVertical / 2)
					|| wP.contains(locationX + sizeHorizontal / 2, locationY - sizeVertical / 2)
					|| wP.contains(locationX - sizeHorizontal / 2, locationY)
					|| wP.contains(locationX + sizeHorizontal / 2, locationY)
					|| wP.contains(locationX - sizeHorizontal / 2, locationY + sizeVertical / 2)
					|| wP.contains(locationX, locationY + sizeVertical / 2)
					|| wP.contains(locationX + sizeHorizontal / 2, locationY + sizeVertical / 2)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the direction of (x, y) in whole degrees counter-clockwise from +x: atan2 gives the
	 * angle of the absolute values, which is then mapped to its quadrant, e.g. (-1, 1) gives 180 -
	 * 45 = 135. (0, 0) returns 270.
	 */
	public int getKakudo(int x, int y) {
		int retKakudo;
		int wkaku;
		wkaku = Math.abs(x);
		retKakudo = Math.abs(y);

		if (x == 0) {
			if (y > 0)
				return 90;
			else
				return 270;
		}
		if (y == 0) {
			if (x > 0)
				return 0;
			else
				return 180;
		}

		retKakudo = (int) (Math.atan2(retKakudo, wkaku) / radiansPerDegree);

		if (x > 0 && y >= 0) {
			return retKakudo;
		}
		if (x < 0 && y >= 0) {
			return 180 - retKakudo;
		}
		if (x < 0 && y < 0) {
			return 180 + retKakudo;
		}
		if (x > 0 && y < 0) {
			return 360 - retKakudo;
		}
		return retKakudo;

	}

	// ---- 移動を実行する処理そのものは座標変換処理とは分ける

	public void move() { // 移動を実行
		// The float sum is truncated back to int, e.g. 10 + 2.7 becomes 12, so the fraction is
		// dropped on every step.
		positionX += speedX;
		positionY += speedY;
		positionZ += speedZ;
	}

	// ---- 当たり判定用のデータを移動する
	public void moveHit() {

		// Same scale-and-rotate sequence as calc() but with the object's own angles and no view
		// angle, then offset by the world position; the radius is scaled too.
		for (int i = 0; i < hitX.length; i++) {
			hitX[i] *= scale;
			hitY[i] *= scale;
			hitZ[i] *= scale;
			hitRadius[i] *= scale;

			// 頂点の回転
			// -- 第１回転(Z軸回転)
			int vx = (int) (hitX[i] * Math.cos(radiansPerDegree * rotationX) - hitY[i]
					* Math.sin(radiansPerDegree * rotationX));
			int vy = (int) (hitX[i] * Math.sin(radiansPerDegree * rotationX) + hitY[i]
					* Math.cos(radiansPerDegree * rotationX));
			hitX[i] = vx;
			hitY[i] = vy;

			// -- 第２回転(X軸回転：第一回転でのX軸を軸に回転とする)
			vy = (int) (hitY[i] * Math.cos(radiansPerDegree * rotationY) - hitZ[i]
					* Math.sin(radiansPerDegree * rotationY));
			int vz = (int) (hitY[i] * Math.sin(radiansPerDegree * rotationY) + hitZ[i]
					* Math.cos(radiansPerDegree * rotationY));
			hitY[i] = vy;
			hitZ[i] = vz;

			// -- 第３回転(Y軸回転：上２つの回転後のY軸を軸に回転とする)
			vz = (int) (hitZ[i] * Math.cos(radiansPerDegree * rotationZ) - hitX[i]
					* Math.sin(radiansPerDegree * rotationZ));
			vx = (int) (hitZ[i] * Math.sin(radiansPerDegree * rotationZ) + hitX[i]
					* Math.cos(radiansPerDegree * rotationZ));
			hitZ[i] = vz;
			hitX[i] = vx;

			// 実際の座標系に変換
			// -- 移動分の足し算を行う
			hitX[i] += positionX;
			hitY[i] += positionY;
			hitZ[i] += positionZ;
		}
		int x, y, z, r;
		Polygon wP = null, wP2 = null;

		// Each model outline is a 2D polygon: its points are scaled, turned by rotationZ, and
		// placed so the polygon's x is world X and its y becomes world Z.
		hitPolygons = new Vector();
		for (int i = 0; i < model.hitFaces.size(); ++i) {
			wP = (Polygon) model.hitFaces.elementAt(i);
			wP2 = new Polygon();
			for (int j = 0; j < wP.npoints; ++j) {
				y = (int) (wP.ypoints[j] * scale);
				x = (int) (wP.xpoints[j] * scale);

				// ---- 座標変換開始
				r = (int) (y * Math.cos(radiansPerDegree * rotationZ) - x * Math.sin(radiansPerDegree * rotationZ));
				x = (int) (y * Math.sin(radiansPerDegree * rotationZ) + x * Math.cos(radiansPerDegree * rotationZ));
				y = r+positionZ;

				// ---- 移動させる
				x += positionX;
				wP2.addPoint(x, y);
			}
			hitPolygons.addElement(wP2);
		}
	}

	// 形状の初期化(モデルの形状をコピーする)
	public void reset() {
		System.arraycopy(model.vertexX, 0, vertexX, 0, vertexX.length);
		System.arraycopy(model.vertexY, 0, vertexY, 0, vertexY.length);
		System.arraycopy(model.vertexZ, 0, vertexZ, 0, vertexZ.length);
		System.arraycopy(model.hitX, 0, hitX, 0, hitX.length);
		System.arraycopy(model.hitY, 0, hitY, 0, hitY.length);
		System.arraycopy(model.hitZ, 0, hitZ, 0, hitZ.length);
		System.arraycopy(model.hitW, 0, hitRadius, 0, hitRadius.length);
	}

	// 指定角度で回転した後の座標を返す
	public Point rotate(int x, int y, int kakudo) {	
		// Counter-clockwise rotation, e.g. (100, 0) by 90 gives (0, 100) after truncation.
		int r = (int) (x * Math.cos(radiansPerDegree * kakudo) - y
				* Math.sin(radiansPerDegree * kakudo));
		y = (int) (x * Math.sin(radiansPerDegree * kakudo) + y
				* Math.cos(radiansPerDegree * kakudo));
		x = r;
		return new Point(x, y);
	}

	/**
	 * Turns, in the Y-Z plane, the vertices of faces whose kind equals aKind around the pivot (x,
	 * y), where x is a Y value and y a Z value, by aHoukou - rotationY degrees. It edits the local
	 * vertex copies, so reset() undoes it and calc() treats the result as the model shape.
	 */
	public void rotateYZ(int aKind, int x, int y, int aHoukou) {
		// Marks vertices already turned, so a vertex shared by several matching faces is turned
		// only once.
		int[] flags = new int[vertexX.length];
		int kakudo = aHoukou - rotationY; // -- ある座標からの角度
		int vy, vz;
		for (int i = 0; i < faceIndices.length; i++) {
			if (faceKind[i] != aKind) {
				continue;
			}
			for (int j = 0; j < faceIndices[i].length; j++) {
				if (flags[faceIndices[i][j]] != 0) {
					continue;
				}
				vy = (int) ((vertexY[faceIndices[i][j]] - x) * Math.cos(radiansPerDegree * kakudo) - (vertexZ[faceIndices[i][j]] - y)
								* Math.sin(radiansPerDegree * kakudo));
				vz = (int) ((vertexY[faceIndices[i][j]] - x) * Math.sin(radiansPerDegree * kakudo) + (vertexZ[faceIndices[i][j]] - y)
								* Math.cos(radiansPerDegree * kakudo));
				vertexY[faceIndices[i][j]] = vy;
				vertexZ[faceIndices[i][j]] = vz;
				vertexY[faceIndices[i][j]] += x;
				vertexZ[faceIndices[i][j]] += y;
				flags[faceIndices[i][j]] = 1;
			}
		}
	}

	/**
	 * Same as rotateYZ but in the Z-X plane: x is the pivot's X, y its Z, and the angle is aHoukou
	 * - rotationZ.
	 */
	public void rotateZX(int aKind, int x, int y, int aHoukou) {
		int[] flags = new int[vertexX.length];
		int kakudo = aHoukou - rotationZ; // -- ある座標からの角度
		int vx, vz;
		for (int i = 0; i < faceIndices.length; i++) {
			if (faceKind[i] != aKind) {
				continue;
			}
			for (int j = 0; j < faceIndices[i].length; j++) {
				if (flags[faceIndices[i][j]] != 0) {
					continue;
				}
				vz = (int) ((vertexZ[faceIndices[i][j]] - y) * Math.cos(radiansPerDegree * kakudo) - (vertexX[faceIndices[i][j]] - x)
								* Math.sin(radiansPerDegree * kakudo));
				vx = (int) ((vertexZ[faceIndices[i][j]] - y) * Math.sin(radiansPerDegree * kakudo) + (vertexX[faceIndices[i][j]] - x)
								* Math.cos(radiansPerDegree * kakudo));
				vertexZ[faceIndices[i][j]] = vz;
				vertexX[faceIndices[i][j]] = vx;
				vertexZ[faceIndices[i][j]] += y;
				vertexX[faceIndices[i][j]] += x;
				flags[faceIndices[i][j]] = 1;
			}
		}
	}

	/**
	 * Kind 0 is also the fallback colour for every kind left at -1.
	 */
	public void setColor(int r, int g, int b) {
		colorR[0] = r;
		colorG[0] = g;
		colorB[0] = b;
	}

	public void setColor(int kind, int r, int g, int b) {
		colorR[kind] = r;
		colorG[kind] = g;
		colorB[kind] = b;
	}

	public void setKakudo(int kx, int ky, int kz) { // - 角度をセットする１度＝１単位
		rotationX = kx;
		rotationY = ky;
		rotationZ = kz;
	}

	/**
	 * Also restores the model shape and zeroes counter.
	 */
	public void setKind(int aKind, int aHitPoints) {
		kind = aKind;
		hitPoints = aHitPoints;
		counter = 0;
		reset();
	}

	/**
	 * calc() only applies non-empty names, so an empty name leaves faces unnamed.
	 */
	public void setName(int aKind, String aName) {
		faceNames[aKind] = aName;
	}

	public void setPosition(int aX, int aY, int aZ) {
		positionX = aX;
		positionY = aY;
		positionZ = aZ;
	}

	public void setSize(float aSize) { // 大きさをセットする
		scale = aSize;
	}

	/**
	 * Integer speeds are stored as floats and added to the position by move().
	 */
	public void setSpeed(int aX, int aY, int aZ) {
		speedX = aX;
		speedY = aY;
		speedZ = aZ;
	}
}
