/*
 * Wraps one Box2D body as a level platform: the constructor stores its settings and immediately
 * builds the body and a box fixture in the given world. Bodies named "fan" are set spinning.
 * update drives the body straight down, and updateMove swings "movable" bodies vertically and
 * "movableX" bodies horizontally between the min and max corners. The isMove flag carries the
 * direction between calls, so updateMove must run every frame to keep the motion going.
 */
package com.game.lists;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Platforms {

	public Vector2 pos, size;
	public float jump;
	public Body platform;
	FixtureDef fixtureDef;
	BodyDef.BodyType type;
	Fixture fixture;
	World world;
	Body player;
	public String name; 
	Vector2 max,min;
	public int assetType=0;
	/**
	 * Speed along y for "movable" only; the horizontal case uses a fixed 5.
	 */
	float velocity;
	public int timeJump=0;
	public boolean isTouched = false;
	public int elasticCount;
	BodyDef bodyDef;
	boolean isMove = true;
	public float deltaTime;
	
	
	/**
	 * elasticCount starts equal to timeJump. deltaTime is read once here and never refreshed.
	 */
	public Platforms(Vector2 pos, Vector2 size,String name,float jump,World world,BodyDef.BodyType type,Body player,Vector2 max,Vector2 min,int assetType,int timeJump,float velocity  ) {
		this.pos=pos; 
		this.size=size;
		this.jump = jump;
		this.world = world;
		this.type = type;
		this.player = player;
		this.name = name;
		this.max=max;
		this.min=min;
		this.assetType = assetType;
		this.timeJump = timeJump;
		this.velocity = velocity;
		this.elasticCount = timeJump;
		
		bodyDef = new BodyDef();		
		deltaTime = Gdx.graphics.getDeltaTime();
	
		createWorld();
	}
	private void createWorld() {

		bodyDef.type =type;
		bodyDef.position.set(pos);
		platform = world.createBody(bodyDef);
		platform.setUserData(name);
		
		// String.valueOf turns a null name into "null", so this comparison cannot throw.
		if(String.valueOf(name).equals("fan"))
			platform.setAngularVelocity(5f);
		
		if (String.valueOf(name).equals("movable")){

		}


		final PolygonShape shape = new PolygonShape();
		// setAsBox takes half extents, so the box is 2*size.x wide and 2*size.y tall.
		shape.setAsBox(size.x,size.y);
		fixtureDef = new FixtureDef();
		fixtureDef.density=1f;
		fixtureDef.shape=shape;
		fixtureDef.friction=1f;


		fixture = platform.createFixture(fixtureDef);
		// The fixture keeps its own copy of the shape, so the shape can be disposed right away to
		// free its native memory.
		shape.dispose();


	}

	public void update (){

		// Velocity is set, not added, so each call resets the fall speed to 10 whatever happened
		// since.
		platform.setLinearVelocity(0,-10);

	}
	

	
	// METHODS OF MOVEBLE PLATFORM
	public void updateMove (){

		if(name.equals("movable")){
			if(isMove){
				
				// On the call that finds y at or past max.y, only the flag flips and the upward
				// velocity stays until the next call sets -velocity; with min.y 2, max.y 6 and
				// velocity 3, the body rises at 3 until y >= 6, then falls at 3 until y <= 2.
				if(platform.getPosition().y<max.y){
				platform.setLinearVelocity(new Vector2(0, velocity));
				}
				if(platform.getPosition().y>=max.y){
					isMove = false;
				}
			}else{
				if(platform.getPosition().y>min.y){
					platform.setLinearVelocity(new Vector2(0, -velocity));
					}
					
			}
			if(platform.getPosition().y<=min.y)
				isMove = true;
		}else if (name.equals("movableX")){
			if(isMove){
				
					if(platform.getPosition().x<max.x){
						
				platform.setLinearVelocity(new Vector2(5, 0));
					}
				if(platform.getPosition().x>=max.x){
					isMove = false;
					}
			}else{
					if(platform.getPosition().x>min.x){
						
				platform.setLinearVelocity(new Vector2(-5, 0));
			}
			if(platform.getPosition().x<=min.x)
				isMove = true;
		}
		}
		

	}
}
