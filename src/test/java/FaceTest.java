/*
 * Checks how a face is treated against a near border: scaled, cut where it crosses, or left as is,
 * and the brightness sign and depth that follow.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FaceTest {

	/**
	 * An argTurn of -1 lists the same corners in the opposite winding order.
	 */
	Face square(int argZ, int argTurn) {
		Face face = new Face();
		face.addVertex(-100, -100, argZ);
		face.addVertex(-100 * argTurn, 100 * argTurn, argZ);
		face.addVertex(100, 100, argZ);
		face.addVertex(100 * argTurn, -100 * argTurn, argZ);
		return face;
	}

	@Test
	public void projectsFaceBeyondBorderAndTellsBrightAndDepth() {
		Face face = square(1000, 1);
		// Beyond border 500 each x and y is scaled by 500/1000, so -100 becomes -50.
		face.reductionZ(500, 10);
		assertArrayEquals(new int[] { -50, -50, 50, 50 }, face.xs);
		assertArrayEquals(new int[] { -50, 50, 50, -50 }, face.ys);
		assertEquals(1, face.clipped);
		assertEquals(-1.0f, face.chkBright(), 0.001f);
		assertEquals(1.0f, face.bright, 0.001f);
		assertEquals(1000, face.chkDepth());

		Face away = square(1000, -1);
		away.reductionZ(500, 10);
		assertTrue(away.chkBright() > 0);
		assertTrue(away.bright < 0);
	}

	@Test
	public void cutsFaceCrossingBorderAndLeavesFaceBeforeIt() {
		Face face = new Face();
		face.addVertex(0, 0, 0);
		face.addVertex(100, 0, 20);
		face.addVertex(100, 100, 20);
		face.addVertex(0, 100, 20);
		face.reductionZ(10, 10);
		// The corner at z 0 is replaced where its two edges meet z 10, giving (0,50) and (50,0);
		// the others scale by 10/20.
		assertArrayEquals(new int[] { 0, 50, 50, 50, 0 }, face.xs);
		assertArrayEquals(new int[] { 50, 0, 0, 50, 50 }, face.ys);
		assertEquals(1, face.clipped);
		assertEquals(12, face.chkDepth());

		Face before = square(5, 1);
		// At z 5, before the border, corners keep their raw values and clipped stays 0.
		before.reductionZ(500, 10);
		assertArrayEquals(new int[] { -100, -100, 100, 100 }, before.xs);
		assertEquals(0, before.clipped);
		assertEquals(-1.0f, before.chkBright(), 0);
	}
}
