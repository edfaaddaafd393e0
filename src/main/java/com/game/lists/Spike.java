/*
 * A spike obstacle that slides back and forth along one axis by changing its own pos, and carries
 * a Polygon outline built from one of two coordinate tables. The constructor scales both tables by
 * size.x and picks hurdelX for name "X" or hurdelY for name "Y". update then places the polygon at
 * pos and moves pos by velocity per call, reversing at max and min.
 */
package com.game.lists;

import com.badlogic.gdx.math.Vector2;
import com.game.base.Polygon;

public class Spike {

	public Vector2 pos, size, max, min;
	public String name;
	public Polygon polHurdel;

	float velocity;

	boolean isMove = true;

	public Spike(Vector2 pos, Vector2 size, Vector2 max, Vector2 min,
			float velocity, String name) {

		this.pos = pos;
		this.size = size;
		this.max = max;
		this.min = min;
		this.velocity = velocity;
		this.name = name;

		// The tables are instance field initializers, so they are filled before this body runs and
		// each Spike scales its own copy; size.x 2 turns 0.885 into 1.77.
		for (int i = 0; i < hurdelX.length; i++) {
			hurdelX[i] = hurdelX[i] * size.x;
		}
		for (int i = 0; i < hurdelY.length; i++) {
			hurdelY[i] = hurdelY[i] * size.x;
		}
		// polHurdel is created only for the names "X" and "Y".
		if (name.equals("X")) {
			polHurdel = new Polygon(hurdelX);

		} else if (name.equals("Y")) {
			polHurdel = new Polygon(hurdelY);

		}
	}

	public void update() {

		// The polygon takes the position from before this call's step, so it trails pos by one
		// update.
		polHurdel.setPosition(pos.x, pos.y);
		if (name.equals("Y")) {
			// Movement is per call, not time-scaled, and can overshoot: with max.y 2, velocity 0.5
			// and pos.y 1.8, pos.y becomes 2.3 and the direction flips. Because pos is the
			// caller's Vector2, the change is visible outside.
			if (this.isMove) {

				if (pos.y <= max.y) {
					pos.y += this.velocity;
					if (pos.y >= max.y)
						isMove = false;
				}
			} else {
				if (pos.y >= min.y) {
					pos.y -= velocity;

					if (pos.y <= min.y)
						isMove = true;
				}

			}

		} else if (name.equals("X")) {
			if (this.isMove) {

				if (pos.x <= max.x) {
					pos.x += velocity;
					if (pos.x >= max.x)
						isMove = false;
				}
			} else {
				if (pos.x >= min.x) {
					pos.x -= velocity;

					if (pos.x <= min.x)
						isMove = true;
				}

			}
		}

	}

	public float[] hurdelX = {
	0.885f, 0.18499997f,
			1.0f, 0.28249997f, 0.89250004f, 0.37f, 0.61f, 0.36749998f, 0.61f,
			0.36749998f, 0.38750002f, 0.36499998f, 0.11250001f, 0.18749997f,
			0.004999995f, 0.099999964f, 0.119999975f, 0.0049999654f,
			0.88750005f, 0.0024999678f, 1.0025f, 0.0925f,

			0.885f, 0.18499997f,

			// END OF POLYGON

			0.38750002f, 0.36499998f, 0.21999997f, 0.36749998f, 0.125f,
			0.36749998f, 0.009999961f, 0.27999997f, 0.11250001f, 0.18749997f,
			0.1225f, 0.19249997f, 0.5625f, 0, 0.88f, 0.18499997f };

	public float[] hurdelY = {
	0.5f, 0.35000014f,
			0.8f, 0.1500001f, 0.95f, 0.54999995f, 0.95f, 2.3500001f, 0.7f,
			2.7f, 0.45f, 2.4f, 0.45f, 2.4f, 0.25f, 2.7f, 0.2f, 2.65f, 0, 2.25f,
			0, 0.35000014f,

			0.25f, 0.049999952f, 0.5f, 0.35000014f,

			// END OF POLYGON

			0.009999901f,   1.41f, 0.029999971f, 1.41f, 0.5200001f, 0.34999996f, 0.9100002f, 1.3400002f, 0.42999992f, 2.43f,
			};

}
