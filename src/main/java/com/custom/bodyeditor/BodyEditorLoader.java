package com.custom.bodyeditor;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Reads named rigid bodies from a JSON file of the shape
 * {"rigidBodies":[{"name":"...","polygons":[[{"x":0,"y":0},...],...]}]}, with coordinates in units
 * of the body's width, and attaches them to Box2D bodies. Each polygon must be convex with at most
 * 8 vertices, as Box2D needs.
 */
public class BodyEditorLoader {

	private final JsonValue rigidBodies;

	public BodyEditorLoader(FileHandle file) {
		rigidBodies = new JsonReader().parse(file).get("rigidBodies");
	}

	/** Adds one fixture per polygon of the named body, scaled by scale, built from fd. */
	public void attachFixture(Body body, String name, FixtureDef fd, float scale) {
		for (JsonValue rigidBody : rigidBodies) {
			if (!name.equals(rigidBody.getString("name")))
				continue;
			for (JsonValue polygon : rigidBody.get("polygons")) {
				float[] vertices = new float[polygon.size * 2];
				int i = 0;
				for (JsonValue point : polygon) {
					vertices[i++] = point.getFloat("x") * scale;
					vertices[i++] = point.getFloat("y") * scale;
				}
				PolygonShape shape = new PolygonShape();
				shape.set(vertices);
				fd.shape = shape;
				body.createFixture(fd);
				shape.dispose();
			}
			return;
		}
		throw new GdxRuntimeException("No rigid body named " + name);
	}
}
