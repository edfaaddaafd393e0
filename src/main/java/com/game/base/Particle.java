/*
 * Holds a 2D position that TweenParticle reads and writes one axis at a time so tweens can animate
 * it.
 */
package com.game.base;

import com.badlogic.gdx.math.Vector2;

public class Particle {
	
	public Vector2 play;
	
	public Particle() {

		play = new Vector2();
		

	}
	
	public float getX () {
		return play.x;
	}

	public float getY () {
		return play.y;
	}

	public void setX (float x) {
		this.play.x = x;
	}

	public void setY (float y) {
		this.play.y = y;
	}
	

}
