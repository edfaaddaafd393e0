/*
 * Holds the game's shared global state as static fields: the screen ids compared with Game_State,
 * the viewport size Assets scales into, the selected world and level, and gameplay flags and
 * counters.
 */
package com.game.legacy;

import com.badlogic.gdx.Gdx;

public class GAME_FINAL {

	public static final int MAIN_SCREEN=100,PLAY_SCREEN=101,WORLD_SCREEN=102,LEVEL_SCREEN=103,TROPHY_SCREEN=104,
						ACHIEVE_SCREEN=105;
	public static  int Game_State =PLAY_SCREEN;
	public static final int  ViewportHeight=32;
	public static final int  ViewportWidth=48;
	public static  int Level=0;
	public static  boolean isPause=false;
	public static float POS_X,POS_Y,friction=0.0f;
	/**
	 * Computed once when the class loads, so Gdx.graphics must exist by then. A 960-pixel-wide
	 * screen gives WIDTH = 960/48 = 20.
	 */
	public static final int WIDTH = Gdx.graphics.getWidth()/ViewportWidth,HEIGHT = Gdx.graphics.getHeight()/ViewportHeight;
	public static  int lives=0;
	public static  boolean isRetry=false;
	public static  int tutorialNo=1;
	public static  int WorldNo=1,LevelNo=20;
	public static  int total_trophy=0;
	public static  boolean isTouched=false;
	public static  boolean isSoundOn=false;
	public static  boolean isWorldLock=false,isLose=false,isBackPressed=false;;
	public static int  totalSpike=0,totalBody=0,totalTri=0,totalStar=0,elasticCount=0,totalChild =0;
	public static final int TOTAL_WORLD=5;
}
