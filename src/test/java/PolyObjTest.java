/*
 * Checks how an object built from a small model is placed relative to a viewpoint, coloured and
 * named per face kind, flashed, hit-tested by point and by rectangle, and turned.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import org.junit.Test;

public class PolyObjTest {

	//XZ平面の板2枚(種類0と種類1)、当たり判定の点1つと面1つ
	PolyModel model = new PolyModel(8, 3, 1);
	PolyObj obj;

	public PolyObjTest() {
		for (int i = 0; i < 8; i++) {
			// Bit 0 picks x ±30 and bit 1 picks z ±10, so vertices 0-3 and 4-7 are the same four
			// corners.
			model.addVertex((i & 1) == 0 ? -30 : 30, 0, (i & 2) == 0 ? -10 : 10);
		}
		model.addFace(0, 1, 3, 2);
		model.addFace(4, 5, 7, 6, 1);
		model.addFace(4, 5, 7, 6, 1);
		model.addHit(10, 0, 0, 5);
		model.addHitFace(0, 1, 3, 2);
		obj = new PolyObj(model);
	}

	@Test
	public void calcPlacesColoursAndNamesFacesFromViewpoint() {
		obj.setPosition(100, 50, 1000);
		obj.setSize(2.0f);
		obj.setColor(1, 2, 3);
		obj.setName(1, "turret");
		obj.calc(50, 20, 0, 0, 0, 0);
		// Relative position is position minus viewpoint: 100-50, 50-20, 1000-0; vertex x 30 is
		// then doubled by size 2.
		assertEquals(50, obj.relativeX, 1);
		assertEquals(30, obj.relativeY, 1);
		assertEquals(1000, obj.relativeZ, 1);
		assertEquals(50 + 60, obj.faces[0].xs[1], 1);
		assertEquals(1000 - 20, obj.faces[0].zs[0], 1);
		assertArrayEquals(new int[] { 1, 2, 3 }, new int[] { obj.faces[1].red, obj.faces[1].green, obj.faces[1].blue });
		assertEquals("turret", obj.faces[1].name);
		assertEquals("", obj.faces[0].name);

		// This colours only kind-1 faces; after reset the kind-0 face keeps red 1.
		obj.setColor(1, 4, 5, 6);
		obj.reset();
		obj.calc(0, 0, 0, 0, 0, 90);
		// Turning the view 90 degrees moves relative x and z from (100, 1000) to (-1000, 100).
		assertEquals(-1000, obj.relativeX, 1);
		assertEquals(100, obj.relativeZ, 1);
		assertEquals(4, obj.faces[1].red);
		assertEquals(1, obj.faces[0].red);
	}

	@Test
	public void flashTimerShowsRedAndCountsDown() {
		obj.setColor(1, 2, 3);
		obj.flashTimer = 2;
		for (int i = 1; i >= 0; i--) {
			obj.reset();
			obj.calc(0, 0, 0, 0, 0, 0);
			assertEquals(255, obj.faces[0].red);
			assertEquals(0, obj.faces[0].green);
			// While positive, each calc shows full red and lowers the timer by one; the frame that
			// reaches 0 is still red.
			assertEquals(i, obj.flashTimer);
		}
		obj.calc(0, 0, 0, 0, 0, 0);
		assertEquals(1, obj.faces[0].red);
	}

	@Test
	public void checkHitByPointAfterMoveHit() {
		obj.setPosition(100, 0, 100);
		obj.setKakudo(0, 0, 90);
		// Hit data stays at its model place until moveHit; afterwards the point at x 10 lies at
		// (100,0,90).
		assertTrue(obj.checkHit(10, 0, 0));
		obj.moveHit();
		assertTrue(obj.checkHit(100, 0, 90));
		assertFalse(obj.checkHit(110, 0, 100));
	}

	@Test
	public void checkHitByRectangleAgainstHitFaces() {
		obj.setPosition(100, 0, 200);
		obj.moveHit();
		// The hit face spans x 70..130 and z 190..210; a 2-wide rectangle at 215 misses, a 12-wide
		// one reaches it.
		assertTrue(obj.checkHit(125, 200, 2, 2));
		assertFalse(obj.checkHit(100, 225, 2, 2));
		assertFalse(obj.checkHit(100, 215, 2, 2));
		assertTrue(obj.checkHit(100, 215, 12, 12));
		obj.setKakudo(0, 0, 90);
		obj.moveHit();
		assertTrue(obj.checkHit(100, 225, 2, 2));
	}

	@Test
	public void getKakudoInEachQuadrantAndOnAxesAndRotate() {
		int[][] cases = { { 2, 1, 26 }, { -2, 1, 154 }, { -2, -1, 206 }, { 2, -1, 334 },
				{ 5, 0, 0 }, { 0, 5, 90 }, { -5, 0, 180 }, { 0, -5, 270 } };
		for (int i = 0; i < cases.length; i++) {
			// The reference angle atan(1/2) counts as 26 and is mirrored per quadrant: 180-26,
			// 180+26, 360-26.
			assertEquals(cases[i][2], obj.getKakudo(cases[i][0], cases[i][1]));
		}
		Point turned = obj.rotate(10, 0, 90);
		assertEquals(0, turned.x, 1);
		assertEquals(10, turned.y, 1);
	}

	@Test
	public void rotateTurnsOnlyFacesOfGivenKind() {
		obj.rotateZX(1, 0, 0, 90);
		assertEquals(-30, obj.vertexX[0]);
		// Vertex 4, (-30,0,-10), is of kind 1 and turns to x -10, z 30.
		assertEquals(-10, obj.vertexX[4], 1);
		assertEquals(30, obj.vertexZ[4], 1);
		obj.rotateYZ(1, 0, 0, 90);
		assertEquals(0, obj.vertexY[0]);
		assertEquals(-30, obj.vertexY[4], 1);
		assertEquals(0, obj.vertexZ[4], 1);
	}
}
