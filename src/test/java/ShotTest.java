/*
 * Checks that a comma-separated record sets a shot's id, place and angle, and that angle 90 moves
 * it along x.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShotTest {

	@Test
	public void setDataPlacesShotAndGivesItSpeedAlongAngle() {
		Shot shot = new Shot(new PolyModel(1, 1, 1));
		shot.setData("3,100,0,200,90");
		assertEquals(3, shot.id);
		assertEquals(90, shot.obj.rotationZ);
		shot.obj.move();
		assertEquals(1100, shot.obj.positionX, 1);
		assertEquals(0, shot.obj.positionY);
		assertEquals(200, shot.obj.positionZ);
	}
}
