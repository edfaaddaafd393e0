package com.game.base;

/**
 * The outline the game tests touches against (player, target, stars, moving spikes): libGDX's
 * polygon under the name the screens use.
 */
public class Polygon extends com.badlogic.gdx.math.Polygon {

	public Polygon(float[] vertices) {
		super(vertices);
	}
}
