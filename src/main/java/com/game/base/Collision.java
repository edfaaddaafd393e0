package com.game.base;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.game.screens.GamePlayScreen;

/**
 * Records the two bodies of each new contact; GamePlayScreen.collisionDetection consumes and
 * clears them after the step, since bodies may not be destroyed while the world steps.
 */
public class Collision implements ContactListener {

	@Override
	public void beginContact(Contact contact) {
		GamePlayScreen.collide1 = contact.getFixtureA().getBody();
		GamePlayScreen.collide2 = contact.getFixtureB().getBody();
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
