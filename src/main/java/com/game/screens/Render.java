/*
 * Draws one frame of a level scene through a shared SpriteBatch, back to front: moon and trees,
 * level pieces and triangles, start and target markers, the player, tutorial hints, the HUD, the
 * pause panel, the stars and the lose overlay. Along the way it rewrites the button hit rectangles
 * every frame, so a hidden button's rectangle is zero-sized. It shares static state with
 * GAME_FINAL and reads the player through GamePlayScreen.player. setPolygons builds the player and
 * target polygons once from unit-sized vertex arrays. update opens the portal by moving the target
 * polygon onto the target and setting isPortal, which render then checks. render never calls begin
 * or end on the batch, so the caller must have it drawing.
 */
package com.game.screens;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.game.base.Particle;
import com.game.base.Polygon;
import com.game.legacy.Assets;
import com.game.legacy.GAME_FINAL;
import com.game.legacy.XMLReader;
import com.game.lists.Platforms;
import com.game.lists.Star;

import java.util.ArrayList;

public class Render {
    SpriteBatch batcher;
    Assets assets;
    TweenManager tManager;
    Particle particle;
    OrthographicCamera camera;
    ArrayList<Platforms> platforms;
    /**
     * collectStar above 2 opens the portal in update, and it sets how many collected-star icons
     * starRender draws over the HUD slots.
     */
    int count=0,collectStar=0;
    /**
     * Filled in the constructor with one Star per GAME_FINAL.totalStar; starRender draws one HUD
     * slot per entry.
     */
    public ArrayList<Star> stars=new ArrayList<Star>();
    /**
     * Flat x,y vertex pairs in unit space; setPolygons triples them in place before building
     * polPlayer.
     */
    float[] poly={0.22749999f,0.19499996f,0.24999997f,0.099999964f,0.31249997f,0.06249997f,0.4275f,0.067499995f,0.4275f,0.067499995f,0.53249997f,0.077499986f,0.19f,0.24749997f,0.22749999f,0.19499996f,0.8775f,0.29999998f,0.9425001f,0.37f,0.98499995f,0.4675f,0.9800001f,0.55f,0.9800001f,0.55f,0.93000007f,0.61249995f,0.8225f,0.20249996f,0.8775f,0.29999998f,0.8625001f,0.725f,0.8075f,0.845f,0.71500003f,0.94000006f,0.685f,0.95000005f,0.57750005f,0.9250001f,0.435f,0.9200001f,0.35249996f,0.93500006f,0.325f,0.93500006f,0.28f,0.93000007f,0.2425f,0.9150001f,0.20749995f,0.8775f,0.20749995f,0.8775f,0.18499997f,0.83000004f,0.17750001f,0.7900001f,0.52250004f,0.9225f,0.435f,0.9200001f,0.16f,0.73f,0.13749999f,0.68f,0.11499995f,0.35499996f,0.11499995f,0.35499996f,0.15499997f,0.29249996f,0.19f,0.24749997f,0.53249997f,0.077499986f,0.5975f,0.06499994f,0.5975f,0.06499994f,0.645f,0.06249997f,0.7175f,0.06999993f,0.77750003f,0.11749998f,0.8000001f,0.15999997f,0.11499995f,0.35499996f,0.8000001f,0.15999997f,0.8225f,0.20249996f,0.93000007f,0.61249995f,0.8625001f,0.725f,0.57750005f,0.9250001f,0.57750005f,0.9250001f,0.52250004f,0.9225f,0.17750001f,0.7900001f,0.16f,0.73f,0.11499995f,0.35499996f,0.8000001f,0.15999997f,0.13749999f,0.68f,0.10749999f,0.65000004f,0.06249994f,0.6f,0.034999996f,0.54749995f,0.037499964f,0.48499998f,0.04249999f,0.45f,0.077499956f,0.385f,0.11499995f,0.35499996f,0.42999998f,0.24249998f,0.51750004f,0.08499995f,0.6700001f,0.20999995f,0.46648246f,0.32277718f,0.27749997f,0.42749998f,0.23000002f,0.22249997f,0.42999998f,0.24249998f,0.46648246f,0.32277718f,0.6700001f,0.20999995f,0.88250005f,0.30249998f,0.86f,0.535f,0.8275f,0.7950001f,0.58000004f,0.9250001f,0.58000004f,0.9250001f,0.4325f,0.9175f,0.16f,0.69000006f,0.15f,0.51f,0.27749997f,0.42749998f,0.6700001f,0.20999995f};
    /**
     * Same layout as poly, multiplied by 5 in setPolygons.
     */
    float[] targetPoly={0.46749997f,0.3725f,0.34750003f,0.37f,0.20249999f,0.33499998f,0.20249999f,0.33499998f,0.14499998f,0.28249997f,0.16749996f,0.20749995f,0.305f,0.14999995f,0.45000002f,0.13999996f,0.645f,0.14750001f,0.8075f,0.17249998f,0.8075f,0.17249998f,0.87500006f,0.22249997f,0.84749997f,0.3275f,0.71500003f,0.36749998f,0.605f,0.3775f,0.46749997f,0.3725f,0.20249999f,0.33499998f};
    float[] hurdelX={0.885f,0.18499997f,1,0.28249997f,0.89250004f,0.37f,0.61f,0.36749998f,0.61f,0.36749998f,0.38750002f,0.36499998f,0.11250001f,0.18749997f,0.004999995f,0.099999964f,0.119999975f,0.0049999654f,0.88750005f,0.0024999678f,1.0025f,0.0925f,0.885f,0.18499997f,0.38750002f,0.36499998f,0.21999997f,0.36749998f,0.125f,0.36749998f,0.009999961f,0.27999997f,0.11250001f,0.18749997f,0.1225f,0.19249997f,0.5625f,0,0.88f,0.18499997f};
    float[] hurdelY={0.5f,0.35000014f,0.8f,0.1500001f,0.95f,0.54999995f,0.95f,2.3500001f,0.7f,2.7f,0.45f,2.4f,0.45f,2.4f,0.25f,2.7f,0.2f,2.65f,0,2.25f,0,0.35000014f,0.25f,0.049999952f,0.5f,0.35000014f,0.009999901f,1.41f,0.029999971f,1.41f,0.5200001f,0.34999996f,0.9100002f,1.3400002f,0.42999992f,2.43f};
    Polygon polPlayer;
    Polygon polTarget;
    Polygon[] polHurdel;
    XMLReader reader;
    Vector2 pausePos = new Vector2(-20, 0);
    boolean isZoom = true;
    float hintDelay=0f;
    boolean isPortal=false;
    Animation<TextureRegion> elastic = null;
    Vector2 moonPos;
    Vector3 touch;
    /**
     * delta is the clock of the right-hand hint animation, kept apart from delta2 so each hand
     * starts from its first frame.
     */
    float time,tim=0.02f,delta;
    public boolean isScale = false;
    /**
     * deltaTime totals seconds since construction and drives the portal and collected-star
     * animations; scale is the player's shrink factor while isScale holds.
     */
    float deltaTime,scale=1;
    /**
     * Extra degrees added to the player's drawn rotation while shrinking.
     */
    float angle=0;
    int starPos=3;
    float scaleing;
    long time1;
    TextureRegion background;
    /**
     * Hit areas for the HUD and panel buttons; pauseScreen and retryScreen set them each frame,
     * and a zero rectangle means that button is hidden.
     */
    Rectangle menuBtn,retryBtn,pauseBtn,levelRect,playRect,musicRect,volumeRect;
    float delta2;
    /**
     * When true, helpScreen stops drawing the matching hint hand.
     */
    boolean left,right;
    /**
     * Stores the shared objects and picks the moon position from GAME_FINAL.WorldNo. WorldNo must
     * be 0 to 5 here: any other value leaves moonPos null, and render dereferences it on its first
     * draw.
     */
    public Render(SpriteBatch batcher, Assets assets, TweenManager tManager, Particle particle, OrthographicCamera camera, XMLReader reader, ArrayList<Platforms> platforms) {
        this.camera = camera;
        camera.position.set(0,16,0);
        this.batcher = batcher;
        this.assets = assets;
        this.tManager = tManager;
        this.particle = particle;
        // The scene is measured in small world units, so the font is scaled to 0.05.
        assets.font.getData().setScale(0.05f,0.05f);
        // pauseScreen adds particle's x to the pause panel's x, so the panel starts 20 units left
        // of its resting place.
        particle.setX(-20);
        this.reader = reader;
        this.platforms = platforms;
        switch (GAME_FINAL.WorldNo){
            case 0:
            case 1:
                moonPos = new Vector2(0, 13);
                break;
            case 2:
                moonPos = new Vector2(32, 13);
                break;
            case 3:
                moonPos = new Vector2(16, 19);
                break;
            case 4:
                moonPos = new Vector2(16, 13);
                break;
            case 5:
                moonPos = new Vector2(16, 13);
                break;
        }
        touch = new Vector3();
        time = Gdx.graphics.getDeltaTime();
        deltaTime = Gdx.graphics.getDeltaTime();
        // Reader's starPos and starSize need at least totalStar entries each.
        for (int i=0;i<GAME_FINAL.totalStar;i++)
            stars.add(new Star(reader.starPos[i],reader.starSize[i]));
        // Must run once only, because setPolygons scales the vertex arrays in place; a second call
        // would scale them again.
        setPolygons();
        menuBtn=new Rectangle();
        retryBtn=new Rectangle();
        pauseBtn=new Rectangle();
        levelRect=new Rectangle();
        playRect=new Rectangle();
        musicRect=new Rectangle();
        volumeRect=new Rectangle();
    }

    /**
     * Scales the raw arrays before the polygons are built, for example a poly value of 0.4275
     * becomes 1.2825 and a targetPoly value of 0.14 becomes 0.7.
     */
    private void setPolygons() {
        int size=stars.size();
        for (int i=0;i<poly.length;i++)
            poly[i]=poly[i]*3f;
        for (int i=0;i<targetPoly.length;i++)
            targetPoly[i]=targetPoly[i]*5f;
        polPlayer=new Polygon(poly);
        polTarget=new Polygon(targetPoly);
        // parked off-screen until the portal opens
        polTarget.setPosition(500,500);
    }


    /**
     * The draw order is the layer order, so the lose overlay from retryScreen goes last and covers
     * everything else.
     */
    public void render(){
        deltaTime += Gdx.graphics.getDeltaTime();
        batcher.draw(assets.moon,GAME_FINAL.POS_X+ moonPos.x,GAME_FINAL.POS_Y+ moonPos.y, assets.getWidth(assets.moon), assets.getHeight(assets.moon));
        batcher.draw(assets.moon,GAME_FINAL.POS_X+ moonPos.x,GAME_FINAL.POS_Y+ moonPos.y, assets.getWidth(assets.moon), assets.getHeight(assets.moon));
        // The trees follow POS_X across but sit 16 units below the reader's lowest camera y, so
        // they don't move up and down with the view.
        batcher.draw(assets.leftTree,GAME_FINAL.POS_X- assets.getWidth(assets.leftTree)/3f, reader.cameraMin.y-16,assets.getWidth(assets.leftTree), assets.getHeight(assets.leftTree));
        batcher.draw(assets.rightTree,GAME_FINAL.POS_X- assets.getWidth(assets.rightTree)+54, reader.cameraMin.y-16,assets.getWidth(assets.rightTree), assets.getHeight(assets.rightTree));
        platformRender();
        // Start marker, 5 by 2, offset one unit left and two down from the reader's player
        // position.
        batcher.draw(assets.player2,reader.playerPos.x-1,reader.playerPos.y-2,5,2);
        batcher.draw(assets.target,reader.targetPos.x,reader.targetPos.y-1,5,2);
        // Only after update has seen enough collected stars.
        if(isPortal)
            batcher.draw(assets.targetAnim.getKeyFrame(deltaTime),reader.targetPos.x-.5f,reader.targetPos.y-0.8f,6.5f,6);
            if (GamePlayScreen.player != null) {
                // While shrinking, scale drops by 0.03 per frame while it is above zero: from 1 it
                // is about 0.01 after 33 frames, and the 34th takes it just below zero, where it
                // stops.
                if (isScale) {
                    if (scale > 0)
                        scale -= 0.03f;

                    // Origin (0,0) means the sprite turns and shrinks about its lower-left corner,
                    // placed at the body position.
                    batcher.draw(assets.char1, GamePlayScreen.player.getPosition().x, GamePlayScreen.player.getPosition().y, 0, 0, 3, 3, scale, scale, GamePlayScreen.player.getAngle() * MathUtils.radiansToDegrees + angle);
                    // angle gains 1 degree per frame only while the body's own angle is under 360
                    // degrees.
                    if(GamePlayScreen.player.getAngle() * MathUtils.radiansToDegrees<360)
                    angle += 1;
                } else {
                    // Body sprite turned by the body angle, then char2 centred on the world centre
                    // and never rotated.
                    batcher.draw(assets.player, GamePlayScreen.player.getPosition().x, GamePlayScreen.player.getPosition().y, 0, 0, 3, 3, 1, 1, GamePlayScreen.player.getAngle() * MathUtils.radiansToDegrees);
                    batcher.draw(assets.char2, GamePlayScreen.player.getWorldCenter().x - 1.5f, GamePlayScreen.player.getWorldCenter().y - 1.5f, 0, 0, 3, 3,1,1,0);
                }
            }
        // Only helpScreen depends on this condition; the HUD lines below it run in every world.
        if(GAME_FINAL.WorldNo==0)
                helpScreen();
                batcher.draw(assets.upper, GAME_FINAL.POS_X+20, GAME_FINAL.POS_Y+28, 8, 5);
                int length;
                // Remaining lives is 3 minus GAME_FINAL.lives, drawn digit by digit by indexing
                // num with the character minus '0'; lives 1 gives "2" and num[2]. Lives must stay
                // at most 3 so the string holds only digits.
                String lives= String.valueOf(3-GAME_FINAL.lives);
                length = lives.length();
                for(int i=0;i<length;i++)
                    batcher.draw(assets.num[lives.charAt(i)-'0'],GAME_FINAL.POS_X+25+i*1.5f,GAME_FINAL.POS_Y+29.75f,1,1.5f);
                    // Runs once after the digit loop, not per digit: the lives icon beside the
                    // number.
                    batcher.draw(assets.char1,GAME_FINAL.POS_X+22.5f,GAME_FINAL.POS_Y+29.5f,2,2);
                // pauseScreen must run before retryScreen, which overwrites menuBtn and retryBtn
                // when the level is lost.
                pauseScreen();
                starRender();
        if(GAME_FINAL.isLose)
            retryScreen();
    }

    /**
     * Tutorial text is drawn for every tutorialNo, indexed by tutorialNo minus 1, so tutorialNo
     * must be at least 1 and within helpTxt. Only tutorial 1 adds the hand animations.
     */
    private void helpScreen() {
        if(GAME_FINAL.tutorialNo==1){
            // hintDelay grows by 0.2 per frame. After about ten frames it passes 2 and the right-hand
            // hint can show.
            hintDelay+=.2;
            // Until the delay passes, or once right is set, the left hand at x -20 is shown unless
            // left is set. The hands use fixed coordinates, not POS_X.
            if(hintDelay>2&&!right){
            delta += Gdx.graphics.getDeltaTime();
            batcher.draw(assets.handAnm.getKeyFrame(delta),20,10,4,8);
            }
            else if(!left) {
                delta2 += Gdx.graphics.getDeltaTime();
                batcher.draw(assets.handAnm.getKeyFrame(delta2), -20, 10, 4, 8);
            }
        }
        batcher.draw(assets.helpTxt[GAME_FINAL.tutorialNo-1], GAME_FINAL.POS_X,GAME_FINAL.POS_Y+20,48,8);
    }

    /**
     * Not paused: the pause button shows, the level and play areas are cleared, and pauseBtn is
     * live unless the level is lost. In that case menuBtn and retryBtn are left for retryScreen to
     * set.
     */
    private void pauseScreen() {
        if(!GAME_FINAL.isPause) {
            batcher.draw(assets.pauseBtn, GAME_FINAL.POS_X + 1, GAME_FINAL.POS_Y + 27, assets.getWidth(assets.pauseBtn), assets.getHeight(assets.pauseBtn));
            levelRect.set(0,0,0,0);
            playRect.set(0,0,0,0);
            if(!GAME_FINAL.isLose) {
                pauseBtn.set(GAME_FINAL.POS_X + 1, GAME_FINAL.POS_Y + 27, 5, 5);
                menuBtn.set(0,0,0,0);
                retryBtn.set(0,0,0,0);
            }
            else
                pauseBtn.set(0,0,0,0);
        }
        else {
            // The panel slides on particle's x and the button rows on its y. The hit rectangles
            // below leave out both offsets, so they line up with the drawn buttons only when those
            // offsets are zero.
            batcher.draw(assets.pauseBase, GAME_FINAL.POS_X +particle.getX(), GAME_FINAL.POS_Y + 7.8f, assets.getWidth(assets.pauseBase)+0.5f, assets.getHeight(assets.pauseBase));
            // All six buttons use the play image's size and origin (3,3).
            batcher.draw(assets.play,GAME_FINAL.POS_X+1,GAME_FINAL.POS_Y+19+particle.getY(),3,3,assets.getWidth(assets.play),assets.getHeight(assets.play),1,1,0);
            batcher.draw(assets.retry2,GAME_FINAL.POS_X+6,GAME_FINAL.POS_Y+19+particle.getY(),3,3,assets.getWidth(assets.play),assets.getHeight(assets.play),1,1,0);
            batcher.draw(assets.levelBtn,GAME_FINAL.POS_X+1,GAME_FINAL.POS_Y+14+particle.getY(),3,3,assets.getWidth(assets.play),assets.getHeight(assets.play),1,1,0);
            batcher.draw(assets.music,GAME_FINAL.POS_X+6,GAME_FINAL.POS_Y+14+particle.getY(),3,3,assets.getWidth(assets.play),assets.getHeight(assets.play),1,1,0);
            // Drawn over the music icon to show sound is off.
            if(!GAME_FINAL.isSoundOn)
                batcher.draw(assets.musicOff,GAME_FINAL.POS_X+6,GAME_FINAL.POS_Y+14+particle.getY(),3,3,assets.getWidth(assets.play),assets.getHeight(assets.play),1,1,0);
            batcher.draw(assets.menuBtn2,GAME_FINAL.POS_X+1,GAME_FINAL.POS_Y+9+particle.getY(),3,3,assets.getWidth(assets.play),assets.getHeight(assets.play),1,1,0);
            batcher.draw(assets.volume,GAME_FINAL.POS_X+6,GAME_FINAL.POS_Y+9+particle.getY(),3,3,assets.getWidth(assets.play),assets.getHeight(assets.play),1,1,0);
            menuBtn.set(GAME_FINAL.POS_X + 1, GAME_FINAL.POS_Y + 9, assets.getWidth(assets.play), assets.getHeight(assets.play));
            retryBtn.set(GAME_FINAL.POS_X + 6, GAME_FINAL.POS_Y + 19, assets.getWidth(assets.play), assets.getHeight(assets.play));
            levelRect.set(GAME_FINAL.POS_X + 1, GAME_FINAL.POS_Y + 14, assets.getWidth(assets.play), assets.getHeight(assets.play));
            playRect.set(GAME_FINAL.POS_X + 1, GAME_FINAL.POS_Y + 19, assets.getWidth(assets.play), assets.getHeight(assets.play));
            musicRect.set(GAME_FINAL.POS_X + 6, GAME_FINAL.POS_Y + 14, assets.getWidth(assets.play), assets.getHeight(assets.play));
            // Unlike the others, the volume area is a fixed 6 by 6.
            volumeRect.set(GAME_FINAL.POS_X + 6, GAME_FINAL.POS_Y + 9, 6, 6);
        }
    }

    /**
     * Places the retry and menu hit areas where their images are drawn, then dims a 48 by 32 area
     * from POS_X, POS_Y and draws the lose panel on top.
     */
    private void retryScreen() {
        menuBtn.set(GAME_FINAL.POS_X+30,GAME_FINAL.POS_Y+10,assets.getWidth(assets.menuBtn),assets.getHeight(assets.menuBtn));
        retryBtn.set(GAME_FINAL.POS_X+14,GAME_FINAL.POS_Y+10,assets.getWidth(assets.retryBtn),assets.getHeight(assets.retryBtn));
        batcher.draw(assets.blackSc, GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 48, 32);
        batcher.draw(assets.retryBase,GAME_FINAL.POS_X+8,GAME_FINAL.POS_Y+4,34,24);
        batcher.draw(assets.oopsTxt,GAME_FINAL.POS_X+15,GAME_FINAL.POS_Y+20,20,5);
        batcher.draw(assets.retryBtn,GAME_FINAL.POS_X+14,GAME_FINAL.POS_Y+10,assets.getWidth(assets.retryBtn),assets.getHeight(assets.retryBtn));
        batcher.draw(assets.menuBtn,GAME_FINAL.POS_X+30,GAME_FINAL.POS_Y+10,assets.getWidth(assets.menuBtn),assets.getHeight(assets.menuBtn));
    }

    /**
     * Runs on every call and sets the same values each time once three or more stars are
     * collected. The target polygon takes the same one-unit downward offset the target marker is
     * drawn with.
     */
    public void update() {
        if (collectStar>2) {
            polTarget.setPosition(reader.targetPos.x,reader.targetPos.y-1);
            isPortal=true;
        }
    }

    /**
     * elastic is reset to the third animation each call and carried across platforms, so an
     * elasticCount outside 0 to 2 reuses whatever the previous elastic platform chose.
     */
    private void platformRender() {
        elastic = assets.elasticAnim3;
        for (Platforms p: platforms){
            // The per-platform clock advances even when nothing is drawn for it.
            p.deltaTime += Gdx.graphics.getDeltaTime();
            // A null platform skips drawing entirely, including types 4, 5, 7, 10 and 11, which
            // are placed by pos rather than the platform position.
            if(p.platform!=null){
                switch (p.assetType) {
                    case 1:
                            // size holds half-extents around the centre: size (2, 0.5) at (10, 5)
                            // draws a 4 by 1 image from (8, 4.5).
                            batcher.draw(assets.rect1, p.platform.getPosition().x - p.size.x, p.platform.getPosition().y - p.size.y, p.size.x * 2, p.size.y * 2);
                        break;
                    case 3:
                       batcher.draw(assets.rect1, p.platform.getPosition().x - p.size.x, p.platform.getPosition().y - p.size.y, p.size.x * 2, p.size.y * 2);
                        break;
                    case 2:
                        switch (p.elasticCount) {
                            case 0:
                                elastic = assets.elasticAnim1;
                                break;
                            case 1:
                                elastic = assets.elasticAnim2;
                                break;
                            case 2:
                                elastic = assets.elasticAnim3;
                                break;
                        }
                        // Touched elastics play from the platform's own clock; untouched ones hold
                        // the frame at 0.05 seconds. Both start two half-heights below centre and
                        // are 5 half-heights tall.
                        if (p.isTouched)
                            batcher.draw(elastic.getKeyFrame(p.deltaTime), p.platform.getPosition().x - p.size.x, p.platform.getPosition().y - p.size.y * 2, p.size.x * 2, p.size.y * 5);
                        else
                            batcher.draw(elastic.getKeyFrame(0.05f), p.platform.getPosition().x - p.size.x, p.platform.getPosition().y - p.size.y * 2, p.size.x * 2, p.size.y * 5);
                        break;
                    case 4:
                        batcher.draw(assets.hurdel, p.pos.x - p.size.x, p.pos.y - p.size.y, p.size.x * 2, p.size.y * 2);
                        break;
                    case 5:
                        batcher.draw(assets.hurdelGround, p.pos.x - p.size.x, p.pos.y - p.size.y, p.size.x * 2, p.size.y * 2);
                        break;
                    case 6:
                        // Origin at the half-size, so the image turns about its centre by the
                        // platform angle.
                        batcher.draw(assets.unstable, p.platform.getPosition().x - p.size.x, p.platform.getPosition().y - p.size.y, p.size.x, p.size.y, p.size.x * 2, p.size.y * 2, 1, 1, p.platform.getAngle() * MathUtils.radiansToDegrees);
                        break;
                    case 7:
                        batcher.draw(assets.spikeSlide, p.pos.x - p.size.x, p.pos.y - p.size.y, p.size.x * 2, p.size.y * 2);
                        // The side spike is drawn a further half-width to the left of the slide.
                        batcher.draw(assets.spikeSide1, p.pos.x - p.size.x * 1.5f, p.pos.y - p.size.y, p.size.x * 2, p.size.y * 2);
                        break;
                    case 8:
                        batcher.draw(assets.fan, p.platform.getPosition().x - p.size.x, p.platform.getPosition().y - p.size.y, p.size.x, p.size.y, p.size.x * 2, p.size.y * 2, 1, 1, p.platform.getAngle() * MathUtils.radiansToDegrees);
                        break;
                    case 9:
                        batcher.draw(assets.fanY, p.platform.getPosition().x - p.size.x, p.platform.getPosition().y - p.size.y, p.size.x, p.size.y, p.size.x * 2, p.size.y * 2, 1, 1, p.platform.getAngle() * MathUtils.radiansToDegrees);
                        break;
                    case 10:
                        batcher.draw(assets.hurdelTri, p.pos.x - p.size.x, p.pos.y - p.size.y, p.size.x * 2, p.size.y * 2);
                        break;
                    case 11:
                        batcher.draw(assets.hurdelTri2, p.pos.x - p.size.x, p.pos.y - p.size.y, p.size.x * 2, p.size.y * 2);
                        break;
                }
            }
        }
        // Triangles come straight from the reader's arrays and are matched by name; a name other
        // than these four draws nothing. The two right-angled kinds have their heights reduced by
        // 1.5 and 1.6.
        for (int i=0;i<GAME_FINAL.totalTri;i++){
            if(String.valueOf(reader.triName[i]).equals("triangleLeft"))
                batcher.draw(assets.leftTriangle,reader.triPos[i].x,reader.triPos[i].y,reader.triSize[i].x,reader.triSize[i].y/1.5f);
            else if(String.valueOf(reader.triName[i]).equals("triangle"))
                batcher.draw(assets.rightTriangle,reader.triPos[i].x,reader.triPos[i].y,reader.triSize[i].x,reader.triSize[i].y/1.6f);
            else if(String.valueOf(reader.triName[i]).equals("equi2"))
                batcher.draw(assets.equi2,reader.triPos[i].x,reader.triPos[i].y,reader.triSize[i].x,reader.triSize[i].y);
            else if(String.valueOf(reader.triName[i]).equals("equi"))
                batcher.draw(assets.equi,reader.triPos[i].x,reader.triPos[i].y,reader.triSize[i].x,reader.triSize[i].y);
        }
    }

    /**
     * Each star's clock advances and its update runs before it is drawn, once per frame.
     */
    private void starRender() {
        int x=stars.size();
        for (int i=0;i<x;i++){
            Star s=stars.get(i);
            s.deltaTime+=Gdx.graphics.getDeltaTime();
            s.update();
            batcher.draw(assets.starAnim.getKeyFrame(s.deltaTime),s.pos.x,s.pos.y,s.size.x,s.size.y);
        }
        // One empty HUD slot per star, counted down from the right: three stars give slots at
        // POS_X plus 40, 42 and 44.
        for (;x>0;x--)
            batcher.draw(assets.starCollect, GAME_FINAL.POS_X +46-x*2,GAME_FINAL.POS_Y+29.5f,2,2);
        // Collected stars fill those slots from the left, starting at POS_X plus 40, two units
        // apart.
        for (int i=0;i<collectStar;i++)
            batcher.draw(assets.starAnim.getKeyFrame(deltaTime),i*2+(GAME_FINAL.POS_X+40),GAME_FINAL.POS_Y+29.5f, assets.getWidth(assets.star[0]), assets.getHeight(assets.star[0]));
    }
}
