/*
 * Loads seven sound effects and four background tracks into static fields and plays them only
 * while GAME_FINAL.isSoundOn is set. The constructor fills those fields, so one instance must be
 * built before any play helper or playSound runs; until then the fields are null. playSound picks
 * the background track from GAME_FINAL.Game_State and WorldNo, and dispose releases all eleven
 * assets.
 */
package com.game.legacy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundAssets {
	public static Sound clickMain,clickPlay,coinSound,brk,jump,slide,clickWorld;
	public static Music gameMusic1,gameMusic2,gameMusic3,gameMusic4;
	public SoundAssets() {
		clickMain=Gdx.audio.newSound(Gdx.files.internal("assets/sound/click1.mp3"));
		clickWorld=Gdx.audio.newSound(Gdx.files.internal("assets/sound/click2.mp3"));
		clickPlay=Gdx.audio.newSound(Gdx.files.internal("assets/sound/click3.mp3"));
		jump=Gdx.audio.newSound(Gdx.files.internal("assets/sound/jump.mp3"));
		brk=Gdx.audio.newSound(Gdx.files.internal("assets/sound/break.mp3"));
		slide=Gdx.audio.newSound(Gdx.files.internal("assets/sound/slide.mp3"));
		gameMusic4=Gdx.audio.newMusic(Gdx.files.internal("assets/sound/bg4.mp3"));
		coinSound=Gdx.audio.newSound(Gdx.files.internal("assets/sound/star.mp3"));
		gameMusic1=Gdx.audio.newMusic(Gdx.files.internal("assets/sound/bg1.mp3"));
		gameMusic2=Gdx.audio.newMusic(Gdx.files.internal("assets/sound/bg2.mp3"));
		gameMusic3=Gdx.audio.newMusic(Gdx.files.internal("assets/sound/bg3.mp3"));
	}
	/**
	 * Each helper checks the flag when it is called, so switching sound off silences later effects
	 * but leaves one already started alone.
	 */
	public static void playClickMain(){
		if(GAME_FINAL.isSoundOn)
			clickMain.play();
	}
	public static void playClickWorld(){
		if(GAME_FINAL.isSoundOn)
			clickWorld.play();
	}
	public static void playClickPlay(){
		if(GAME_FINAL.isSoundOn)
			clickPlay.play();
	}
	public static void playStar(){
		if(GAME_FINAL.isSoundOn)
			coinSound.play();
	}
	public static void playbreak(){
		if(GAME_FINAL.isSoundOn)
			brk.play();
	}
	public static void playJump(){
		if(GAME_FINAL.isSoundOn)
			jump.play();
	}
	
	public static void dispose() {
		brk.dispose();
		clickMain.dispose();
		clickPlay.dispose();
		clickWorld.dispose();
		coinSound.dispose();
		gameMusic1.dispose();
		gameMusic2.dispose();
		gameMusic3.dispose();
		gameMusic4.dispose();
		jump.dispose();
		slide.dispose();
	}
	public static void playSound() {
	
		if(GAME_FINAL.isSoundOn){
			// The play screen plays its world's track; other states play the menu music.
			if(GAME_FINAL.Game_State==GAME_FINAL.PLAY_SCREEN){
				// Worlds 0 and 1 share gameMusic2, world 2 plays gameMusic1 and world 3 plays
				// gameMusic3; any other number starts none and leaves tracks 1 to 3 as they were,
				// while gameMusic4 is still stopped below.
				switch(GAME_FINAL.WorldNo){
				 case 0:
				 case 1:gameMusic1.stop();gameMusic3.stop();gameMusic2.play();break;
				 case 2:gameMusic2.stop();gameMusic3.stop();gameMusic1.play();break;
				 case 3:gameMusic1.stop();gameMusic2.stop();gameMusic3.play();break;
				}
				gameMusic4.stop();
			}else{
				gameMusic4.play();
				gameMusic1.stop();
				gameMusic2.stop();
				gameMusic3.stop();
				
			}
			}
		// This runs after the branch above so that turning sound off stops every track; the
		// non-short-circuit | is still true when any one track plays.
		if((gameMusic4.isPlaying()|gameMusic1.isPlaying()|gameMusic2.isPlaying()|gameMusic3.isPlaying())&&!GAME_FINAL.isSoundOn){
		gameMusic4.stop();
		gameMusic1.stop();
		gameMusic2.stop();
		gameMusic3.stop();
		}
	}
}
