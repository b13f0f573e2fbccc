/**
 * Holds one polygon face as parallel x, y and z vertex arrays with a colour, a name and a
 * brightness. reductionZ cuts off the part of the face that is not beyond a depth border and
 * projects the rest to screen coordinates, setting clipped to 1. chkBright needs that step first,
 * because it returns -1 while clipped is still 0. chkDepth stores the mean z in depth, and reset
 * starts a new four-slot face.
 */
public class Face {

	int    xs[];
	int    ys[];
	int    zs[];
	int    vAmount;
	int    clipped;
	float  bright;
	float  depth;
		//色は整数に変換して持っている
		int red, green, blue;
	String name;

	public Face() {

		 reset();
	}


   //面に頂点を加える
	public void addVertex(int x, int y, int z) {
		// The arrays from reset hold four entries, so a fifth call without a new reset throws
		// ArrayIndexOutOfBoundsException.
		xs[vAmount] = x; ys[vAmount] = y; zs[vAmount] = z;
		vAmount++;
   }

    //向きをチェックする
	public float chkBright() {

		float cA, cB, cC;
		int   vA[] = new int[3];
		int   vB[] = new int[3];
		float dis;

		if (clipped == 0) {    //クリップされてないならこの方法は使えない
			bright = -1.0f;
			return -1.0f;
      }

		vA[0] = xs[1] - xs[0]; vA[1] = ys[1] - ys[0]; vA[2] = zs[1] - zs[0];
		vB[0] = xs[2] - xs[1]; vB[1] = ys[2] - ys[1]; vB[2] = zs[2] - zs[1];

		// This is the cross product of the edges v0→v1 and v1→v2, so only the first three vertices
		// set the face's direction.
		cA = vA[1] * vB[2] - vA[2] * vB[1];
		cB = vA[2] * vB[0] - vA[0] * vB[2];
		cC = vA[0] * vB[1] - vA[1] * vB[0];

		dis = (float) Math.sqrt(cA * cA + cB * cB + cC * cC);

		// cC becomes the z part of the unit normal, in the range -1 to 1. If the first three
		// vertices are collinear, dis is 0.
		cC = cC / dis;
		if (cC <= 0.0f) {
			// A non-positive value c is remapped to -(1 - half²), where half is 0.5 + 0.5c. For
			// example, c = 0 gives -0.75 and c = -1 stays -1. Positive values are kept as they
			// are.
			float half = (float) (0.5 + 0.5 * cC);
			cC = (float) -(0.5 + (float) (0.5 - half * half));
		}

		bright = -cC;

		return cC;
   }

		//デプスを抽出
		public int chkDepth(){

			int sum = 0;
			for (int i=0;i<zs.length;i++) {
				sum = sum + zs[i];
			}

			// This divides by the length of the whole array, so slots that were never filled count
			// as zero. It uses integer division.
			sum = sum/zs.length;
			depth = sum;

			return sum;
		}


	//各頂点のx座標を返す
	public int[] getXAry() {

		int[] xa = new int[xs.length];
		for (int i = 0; i < xs.length; i++) {
			xa[i] = xs[i];
		}
		return xa;
	}

   //各頂点のy座標を返す
	public int[] getYAry() {

		int[] ya = new int[ys.length];
		for (int i = 0; i < ys.length; i++) {
			ya[i] = ys[i];
		}
		return ya;
	}

   //各頂点のz座標を返す
	public int[] getZAry() {

		int[] za = new int[zs.length];
		for (int i = 0;i < zs.length; i++) {
			za[i] = zs[i];
		}
		return za;
	}


	//境界より手前の部分を切り取り、スクリーン座標に投影する
	public void reductionZ(int argScreenScope, int argBorderViewDistance) {

		int sAmount = 0;
		int checkZs[] = zs;
		int border    = argBorderViewDistance;


		//切り取り後の頂点数を数える
		for (int i = 0; i < checkZs.length; i++) {
			// A vertex beyond the border is kept. A vertex at or before it adds one crossing point
			// for each neighbour that lies beyond. For example, with zs {5, 20, 20, 5} and border
			// 10, the count comes to 4.
			if (checkZs[i] > border) {
				sAmount++;
			} else {
				int dangerApex = (i + checkZs.length - 1) % checkZs.length;
				if (checkZs[dangerApex] > border) {
					sAmount++;
				}
				dangerApex = (i + 1) % checkZs.length;
				if (checkZs[dangerApex] > border) {
					sAmount++;
				}
			}
		}
		if (sAmount == 0) {
			// If no vertex lies beyond the border, the face is left untouched and clipped stays 0.
			return;
		}

		//改めて作り直す
		int nxs[] = new int[sAmount], nys[] = new int[sAmount], nzs[] = new int[sAmount];

		int count = 0;
		for (int i = 0; i < checkZs.length; i++) {
			if (checkZs[i] > border) {
				// Perspective projection is screen = scope × coordinate / z, so z must be non-zero
				// here.
				nxs[count] = argScreenScope * xs[i] / checkZs[i];
				nys[count] = argScreenScope * ys[i] / checkZs[i];
				nzs[count] = zs[i];
				count++;
			} else {
				int checkApex = (i + checkZs.length - 1) % checkZs.length;
				if (checkZs[checkApex] > border) {
					// This linear interpolation finds where the edge reaches z = border. The point
					// is then projected at that depth, but it keeps the vertex's original z.
					nxs[count] =  xs[i] + (border - zs[i]) * (xs[checkApex] - xs[i]) / (zs[checkApex] - zs[i]);
					nys[count] =  ys[i] + (border - zs[i]) * (ys[checkApex] - ys[i]) / (zs[checkApex] - zs[i]);
					nxs[count] = argScreenScope * nxs[count] / border;
					nys[count] = argScreenScope * nys[count] / border;
					nzs[count] = zs[i];
					count++;
				}
				checkApex = (i + 1) % checkZs.length;
				if (checkZs[checkApex] > border) {
					nxs[count] =  xs[i] + (border - zs[i]) * (xs[checkApex] - xs[i]) / (zs[checkApex] - zs[i]);
					nys[count] =  ys[i] + (border - zs[i]) * (ys[checkApex] - ys[i]) / (zs[checkApex] - zs[i]);
					nxs[count] = argScreenScope * nxs[count] / border;
					nys[count] = argScreenScope * nys[count] / border;
					nzs[count] = zs[i];
					count++;
				}
			}
		}

		xs = nxs;
		ys = nys;
		zs = nzs;
		clipped = 1;
   }

   //全てのデータをリセット
	public void reset() {

		xs = new int[4];
		ys = new int[4];
		zs = new int[4];
		vAmount = 0; clipped = 0; name = "";
	}

   //色の設定
	public void setColor(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
   }

   //名前の設定
	public void setName(String argName) {
		name = argName;
   }
}
