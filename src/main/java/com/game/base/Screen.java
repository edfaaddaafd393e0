/*
 * Base for game screens; Game calls render then update each frame and dispose on replacement or
 * shutdown.
 */
package com.game.base;

public abstract class Screen {

	protected Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void render(float deltaTime);

	public abstract void update(float deltaTime);

	public abstract void dispose();

}
