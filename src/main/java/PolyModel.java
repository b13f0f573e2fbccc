/*
 * Holds a mesh in arrays whose sizes are fixed by the constructor. It stores vertices, four-index
 * faces with flags, four-value hit points, and hit outlines kept as AWT Polygons. addHitFace reads
 * the vertex arrays, so the vertices it names must be added first. Adding beyond a capacity throws
 * ArrayIndexOutOfBoundsException.
 */
import java.awt.Polygon;
import java.util.Vector;

public class PolyModel {
   //各種変数
	int maxVertices;
	int vertexCount;
	int hitCount;
	int maxFaces;
	int faceCount;
	int[] vertexX, vertexY, vertexZ;
	int[] hitX, hitY, hitZ, hitW;
	int[][] faces;
	int[] faceFlags;
	Vector hitFaces;

   //コンストラクタ
	public PolyModel(int vAmount, int fAmount , int hAmount) {
		maxVertices = vAmount;vertexCount = 0; hitCount = 0;
		maxFaces = fAmount; faceCount = 0;

		vertexX = new int[maxVertices] ; vertexY = new int[maxVertices] ; vertexZ = new int[maxVertices];
		hitX = new int[hAmount]; hitY = new int[hAmount]; hitZ = new int[hAmount]; hitW = new int[hAmount];

		// Each row holds four indices into the vertex arrays. faceFlags shares its index with that
		// row.
		faces = new int[maxFaces][4]; faceFlags = new int[maxFaces];

		hitFaces = new Vector();
   }

   //面を加える(flags無し)
	public void addFace(int v1, int v2, int v3, int v4) {

		faces[faceCount][0] = v1; faces[faceCount][1] = v2;
		faces[faceCount][2] = v3; faces[faceCount][3] = v4;

		// This overload is the same as passing flags 0.
		faceFlags[faceCount] = 0;

		faceCount++;
   }

   //面を加える(flagsあり)
	public void addFace(int v1, int v2, int v3, int v4, int flags) {

		faces[faceCount][0] = v1; faces[faceCount][1] = v2;
		faces[faceCount][2] = v3; faces[faceCount][3] = v4;

		faceFlags[faceCount] = flags;

		faceCount++;
   }

   //当たり判定用の点を追加
   public void addHit(int x, int y, int z, int w) {
		// hitW is stored alongside the position at the same index.
		hitX[hitCount] = x; hitY[hitCount] = y; hitZ[hitCount] = z; hitW[hitCount] = w;
		hitCount++;
   }

	//XZ軸のみでの当たり判定用の面を追加
	public void addHitFace(int vert0, int vert1, int vert2, int vert3) {

		Polygon poly = new Polygon();

		// Only X and Z are used and Y is dropped, so the polygon is the face's outline seen from
		// above. The points are linked in the order the arguments give.
		poly.addPoint(vertexX[vert0],vertexZ[vert0]);
		poly.addPoint(vertexX[vert1],vertexZ[vert1]);
		poly.addPoint(vertexX[vert2],vertexZ[vert2]);
		poly.addPoint(vertexX[vert3],vertexZ[vert3]);

		hitFaces.addElement(poly);
	}

	//XZ軸のみでの当たり判定用の面を追加(多角形にも対応）
	public void addHitFace(int[] verts) {

		Polygon poly = new Polygon();

		// Any number of vertices is accepted, and the array order sets the outline order.
		for (int i = 0; i < verts.length; i++) {
				poly.addPoint(vertexX[verts[i]],vertexZ[verts[i]]);
		}

		hitFaces.addElement(poly);
	}

   //頂点を追加
	public void addVertex(int x, int y, int z) {

		vertexX[vertexCount] = x; vertexY[vertexCount] = y; vertexZ[vertexCount] = z;
		vertexCount++;
   }
}
