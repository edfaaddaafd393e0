/*
 * Lets the tween engine animate a Particle's position. getValues copies the chosen axes into the
 * engine's array and returns how many it wrote, and setValues writes the same slots back.
 */
package com.game.base;

import aurelienribon.tweenengine.TweenAccessor;

public class TweenParticle implements TweenAccessor<Particle>{
	
	public static final int POSITION_X = 1;
	public static final int POSITION_Y = 2;
	/**
	 * For POSITION_XY, slot 0 holds x and slot 1 holds y in both directions.
	 */
	public static final int POSITION_XY = 3;
	
	@Override
	public int getValues(Particle particle, int tweenType, float[] returnValues) {
		
		switch (tweenType) {
			
		case POSITION_X:
			returnValues[0] = particle.getX();
			return 1;
		case POSITION_Y:
			returnValues[0] = particle.getY();
			return 1;
		case POSITION_XY:
			returnValues[0] = particle.getX();
			returnValues[1] = particle.getY();
			return 2;
		default:
			// Returns -1 for any other tween type, since no value was written.
			return -1;
		}
	}
	
	@Override
	public void setValues(Particle particle, int tweenType, float[] newValues) {
		
		switch (tweenType) {
		
		case POSITION_X:
			particle.setX(newValues[0]);
			return;
		case POSITION_Y:
			particle.setY(newValues[0]);
			return;
		case POSITION_XY:
			particle.setX(newValues[0]);
			particle.setY(newValues[1]);
			return;
		default:
			// Any other tween type leaves the particle unchanged.
			return;
		}
	}

}
