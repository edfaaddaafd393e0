/*
 * Drives Spike.update directly, without the game, to check a moving spike's travel on its own axis
 * and its outline. The constructor takes position, width and height, maximum, minimum, speed per
 * update and axis name, as the asserts bear out.
 */
package com.game.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class SpikeTest {

	@Test
	public void movingSpikesGoBackAndForthBetweenTheirBoundsOnTheirOwnAxis() {
		Spike y = new Spike(new Vector2(0, 0), new Vector2(2, 4), new Vector2(0, 1), new Vector2(0, 0), 0.25f, "Y");
		Spike x = new Spike(new Vector2(0, 0), new Vector2(2, 1), new Vector2(1, 0), new Vector2(0, 0), 0.25f, "X");
		float top = 0, right = 0;
		// At 0.25 per update, four updates reach the maximum of 1 from 0, so five also cover the
		// turn.
		for (int i = 0; i < 5; i++) {
			y.update();
			x.update();
			top = Math.max(top, y.pos.y);
			right = Math.max(right, x.pos.x);
		}
		assertEquals(1f, top, 0);
		assertEquals(1f, right, 0);
		// At 0.25 per update, three more updates bring the spike from near its maximum back down
		// to its minimum.
		for (int i = 0; i < 3; i++) {
			y.update();
			x.update();
		}
		assertTrue("turned back down to its minimum", y.pos.y <= 0);
		assertTrue(x.pos.x <= 0);
		assertEquals(0, y.pos.x, 0);
		assertEquals(0, x.pos.y, 0);
	}

	@Test
	public void theOutlineIsScaledByTheWidthAndFollowsThePosition() {
		Spike spike = new Spike(new Vector2(5, 2), new Vector2(4, 1.5f), new Vector2(9, 2), new Vector2(5, 2), 0.5f, "X");
		// Vertex x values of the outline scale with the width: index 2 reads 4 for a width of 4.
		assertEquals(4f, spike.hurdelX[2], 0.001f);
		spike.update();
		// The transformed vertex reads 9, which is the width of 4 added to the starting x of 5.
		assertEquals(5 + 4f, spike.polHurdel.getTransformedVertices()[2], 0.001f);
	}
}
