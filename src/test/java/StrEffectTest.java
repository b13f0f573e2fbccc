/*
 * Checks where the text helpers put their glyphs on a 200 by 40 image, and that the framed version
 * leaves the drawing colour unchanged.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class StrEffectTest {

	BufferedImage image = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
	Graphics g = image.getGraphics();
	StrEffect effect = new StrEffect(g, 200, 40);

	//指定色の画素の左端と右端
	int[] span(Color argColor) {
		// Starts inverted, so a colour that is never found gives {200, -1}.
		int[] span = { 200, -1 };
		for (int x = 0; x < 200; x++) {
			for (int y = 0; y < 40; y++) {
				if (image.getRGB(x, y) == argColor.getRGB()) {
					span[0] = Math.min(span[0], x);
					span[1] = Math.max(span[1], x);
				}
			}
		}
		return span;
	}

	@Test
	public void centredTextIsCentred() {
		g.setColor(Color.white);
		effect.mDrawStringCenter("WWWW", 30);
		int[] span = span(Color.white);
		// The midpoint of the white columns must lie within 2 of x 100.
		assertEquals(100, (span[0] + span[1]) / 2, 2);
	}

	@Test
	public void rightAlignedTextEndsAtX() {
		g.setColor(Color.white);
		effect.mDrawStringRight("WWWW", 150, 30);
		int[] span = span(Color.white);
		assertTrue(span[1] <= 150 && span[1] >= 145);
	}

	@Test
	public void framedTextShowsFrameAndKeepsColour() {
		g.setColor(Color.white);
		effect.mDrawFrameString("W", 50, 30, Color.red);
		// The red frame must reach further right than the white text.
		assertTrue(span(Color.red)[1] > span(Color.white)[1]);
		assertEquals(Color.white, g.getColor());
	}
}
