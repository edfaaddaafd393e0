/*
 * Holds the texture regions, animations and font that the screens draw, and loads them per screen
 * through a libGDX AssetManager chosen by GAME_FINAL.Game_State. The constructor builds the region
 * arrays, the font and the loading-screen atlas directly. For each screen, update queues that
 * screen's atlases; once the manager has loaded them, initGameAssets copies their regions into the
 * public fields, since manager.get fails on an atlas that is not loaded yet. dispose unloads the
 * atlases the current state does not use. Fields such as target, music, num and targetAnim are
 * filled from a different atlas depending on the screen.
 */
package com.game.legacy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets{

    public  TextureAtlas.AtlasRegion menuBtn;
    public  TextureRegion charMain;
    public TextureAtlas mainPacker,loadingPack,grassPack;
    public  TextureAtlas.AtlasRegion[] lightEffect,grassTex;
    public Animation<TextureRegion> starAnim,targetAnim,handAnm,grassAnim,elasticAnim1,elasticAnim2,elasticAnim3;
    public  TextureAtlas.AtlasRegion infoBg,info,more,achievement,trophyIcon,rate,twtr,fbIcon,help,achievIcon;
     public TextureAtlas.AtlasRegion loadingBg,loadTxt,loadPort,loadChar;
    public  TextureAtlas bgPack;
    public  TextureAtlas.AtlasRegion  mainBg,bg1,bg2,leftTree,rightTree,moon,backButton,blackSc,black ;
    public  TextureAtlas.AtlasRegion leftTriangle,rightTriangle,hurdel,equi,equi2,hurdelTri,hurdelTri2,spikeSide1,txtNight;
    public  TextureAtlas.AtlasRegion rect1,rect2,player,fan,fanY,unstable,player2;
    public TextureAtlas.AtlasRegion upper,music,volume,musicOff,flash,tapToStart;
    public TextureAtlas.AtlasRegion target;
     public TextureAtlas.AtlasRegion char1,char2;
    public TextureAtlas.AtlasRegion[] elastic3,elastic2,elastic1,stage,stageTxt,txt,num;
      public TextureAtlas.AtlasRegion retryBase,retryBtn,menuBtn2,pauseBtn,play,levelBtn;
    public TextureAtlas.AtlasRegion starCollect,retry2;
    public TextureAtlas.AtlasRegion starMedal[],timeMedal[],movingSpikeX,movingSpikeY;
    public TextureAtlas.AtlasRegion stng,selectWorld,lock,pro,soon;
    public TextureAtlas.AtlasRegion hurdelGround,spikeSlide;
    public TextureAtlas.AtlasRegion worldComplt,complt,zoomIn,zoomOut;
    public TextureAtlas.AtlasRegion starTxt[],text,timeTxt[],level_No[],pauseBase;
    public TextureAtlas.AtlasRegion selctLevel,unlock,grass;
    public TextureAtlas.AtlasRegion[] star,helpTxt,hand,world;
    public TextureAtlas.AtlasRegion yesBtn,noBtn,quitDialog,candy,oopsTxt;
    public TextureAtlas.AtlasRegion easy,golden,green,handPressed,hell,tweetIcon,worldBg;
    public BitmapFont font;
    public TextureRegion fontTexture;
    /**
     * Set to true at the end of initGameAssets whatever state it ran for, and set to false only in
     * the constructor.
     */
    public boolean isGameAssetsInit;
    public TextureAtlas gameplay,achievePack,worldScreen,levelScreen,loseScreen,trophyPack;
    /**
     * Holds every screen atlas except loadingPack: update queues atlases into it, initGameAssets
     * reads from it and dispose unloads from it.
     */
    public AssetManager manager;




    /**
     * The array lengths fix how many frames each loop in initGameAssets fills and how many frames
     * each animation gets: star has 9, lightEffect 7, the three elastic arrays 6, grassTex 5 and
     * hand 3, while num has 10 and level_No 15.
     */
    public  Assets(){
        isGameAssetsInit=false;

        levelBtn=null;
        zoomOut=null;
        zoomIn=null;

        star = new TextureAtlas.AtlasRegion[9];
        timeMedal = new TextureAtlas.AtlasRegion[4];
        grassTex = new TextureAtlas.AtlasRegion[5];
        starMedal = new TextureAtlas.AtlasRegion[4];
        elastic3 = new TextureAtlas.AtlasRegion[6];
        elastic2 = new TextureAtlas.AtlasRegion[6];
        elastic1 = new TextureAtlas.AtlasRegion[6];
        stage = new TextureAtlas.AtlasRegion[4];

        starTxt = new TextureAtlas.AtlasRegion[3];
        stageTxt=new TextureAtlas.AtlasRegion[3];
        timeTxt = new TextureAtlas.AtlasRegion[3];
        lightEffect = new TextureAtlas.AtlasRegion[7];
        level_No = new TextureAtlas.AtlasRegion[15];
        helpTxt = new TextureAtlas.AtlasRegion[5];
        num = new TextureAtlas.AtlasRegion[10];
        txt = new TextureAtlas.AtlasRegion[8];
        hand = new TextureAtlas.AtlasRegion[3];
        //put atlas for loading screen
        loadingPack = new TextureAtlas( Gdx.files.internal("assets/texture/packLoading"));
        // loadingPack is created directly rather than through manager, so its regions exist from
        // construction on, before any queued atlas has finished loading.
        loadingBg=loadingPack.findRegion("bg");
        loadTxt=loadingPack.findRegion("loading");
        loadPort=loadingPack.findRegion("nightporta");

        loadChar=loadingPack.findRegion("image");








        // One entry per world; the world loop fills up to world.length.
        world=new TextureAtlas.AtlasRegion[GAME_FINAL.TOTAL_WORLD];
        //AssetsManager init
        manager=new AssetManager();
        //for bitmap font
        fontTexture = new TextureRegion(new Texture(Gdx.files.internal("assets/font/blip.png")));
        // Linear filtering for both minification and magnification smooths the glyphs when the
        // font is drawn scaled.
        fontTexture.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // The font draws from the region filtered above. flip false keeps the glyphs upright for a
        // y-up camera.
        font=new BitmapFont(Gdx.files.internal("assets/font/blip.fnt"),fontTexture,false);



    }








    //get height of region
    public float getHeight(TextureAtlas.AtlasRegion reg){

        // Converts a region's pixel height to world units, mapping a 480-pixel reference height
        // onto ViewportHeight (32). The float cast comes first so the division is not done in
        // integers: a 240-pixel region gives 32*240/480 = 16, and a 10-pixel one gives 320/480 ≈
        // 0.67 instead of 0.
        return  ((float)GAME_FINAL.ViewportHeight*reg.getRegionHeight()) /480 ;


    }


    //get width of region
    public  float getWidth(TextureAtlas.AtlasRegion reg){
        // Does the same for widths, mapping an 800-pixel reference width onto ViewportWidth (48):
        // a 400-pixel region is 48*400/800 = 24 units wide.
        return ((float)GAME_FINAL.ViewportWidth*reg.getRegionWidth()) /800 ;
    }





//init game assets for screen
    public void initGameAssets(){
        // Each case reads only the atlases that update queued for the same state. TROPHY_SCREEN
        // has no case, so nothing is fetched for it.
        switch(GAME_FINAL.Game_State) {
            case GAME_FINAL.PLAY_SCREEN:
                //get atlases
                gameplay = manager.get("assets/texture/pack", TextureAtlas.class);
                rect1 = gameplay.findRegion("box");
                rect2 = gameplay.findRegion("box");
                player = gameplay.findRegion("char");
                char1 = gameplay.findRegion("image");
                char2 = gameplay.findRegion("char2");
                target = gameplay.findRegion("target");
                hurdelGround = gameplay.findRegion("spike");
                rightTriangle = gameplay.findRegion("inclined");
                fan = gameplay.findRegion("fan");
                fanY = gameplay.findRegion("fanY");
                // new AtlasRegion copies the shared region so the flip applied further down
                // changes only the copy; rightTriangle keeps the unflipped original, as
                // hurdelGround does beside hurdel.
                leftTriangle = new TextureAtlas.AtlasRegion(gameplay.findRegion("inclined"));
                hurdel = new TextureAtlas.AtlasRegion(gameplay.findRegion("spike"));

                movingSpikeX=gameplay.findRegion("hurdelX");
                movingSpikeY=gameplay.findRegion("hurdelY");

                spikeSlide=gameplay.findRegion("spikeSide");
                black = gameplay.findRegion("black");
                retryBase = gameplay.findRegion("retryOutline");
                retryBtn = gameplay.findRegion("retry");
                menuBtn = gameplay.findRegion("menuButton");
                oopsTxt = gameplay.findRegion("oops");
                equi = gameplay.findRegion("equi");
                equi2 = new TextureAtlas.AtlasRegion(gameplay.findRegion("equi"));
                spikeSide1=new TextureAtlas.AtlasRegion(gameplay.findRegion("spikeSide"));
                // Only the copy is mirrored horizontally; spikeSlide keeps the unflipped region.
                spikeSide1.flip(true, false);
                hurdelTri = gameplay.findRegion("triangle");
                hurdelTri2 = new TextureAtlas.AtlasRegion(gameplay.findRegion("triangle"));
                unstable = gameplay.findRegion("unstable");
                player2 = gameplay.findRegion("palyer");
                pauseBtn = gameplay.findRegion("pause");
                menuBtn2 = gameplay.findRegion("home");
                play = gameplay.findRegion("play");
                retry2 = gameplay.findRegion("retry1");
                levelBtn=gameplay.findRegion("lvl");
                pauseBase = gameplay.findRegion("pauseBase");
                starCollect = gameplay.findRegion("blank");
                upper = gameplay.findRegion("upper");
                worldComplt = gameplay.findRegion("completWorld");
                complt = gameplay.findRegion("complete");
                hand[0] = gameplay.findRegion("hand1");
                hand[1] = gameplay.findRegion("hand2");
                hand[2] = gameplay.findRegion("hand3");
                music = gameplay.findRegion("music");
                volume = gameplay.findRegion("volume");
                musicOff = gameplay.findRegion("cross");
                blackSc=gameplay.findRegion("black");
                flash = gameplay.findRegion("flash");



                //flip stuff
                leftTriangle.flip(true, false);
                equi2.flip(true, false);
                hurdelTri2.flip(false, true);
                hurdel.flip(false, true);
                grass= gameplay.findRegion("grasses");
                // Frame names are the number alone, with a y suffix or with an r suffix: i=0 reads
                // 1, 1y and 1r, and i=5 reads 6, 6y and 6r.
                for (int i = 0; i < 6; i++) {
                    elastic3[i] = gameplay.findRegion("" + (i + 1));
                    elastic2[i] = gameplay.findRegion((i + 1) + "y");
                    elastic1[i] = gameplay.findRegion((i + 1) + "r");
                }
                for (int i = 0; i < 9; i++) {
                    star[i] = gameplay.findRegion("star" + (i + 1));
                }
                for (int i = 0; i < 5; i++) {
                    helpTxt[i] = gameplay.findRegion("help" + (i + 1));
                }
                for (int i = 0; i < 7; i++) {
                    lightEffect[i] = gameplay.findRegion("l" + (i + 1));
                }


                // Six frames at 0.08 s last 0.48 s. NORMAL play mode runs them once and then holds
                // the last frame.
                elasticAnim3 = new Animation<TextureRegion>(0.08f, elastic3);
                elasticAnim2 = new Animation<TextureRegion>(0.08f, elastic2);
                elasticAnim1 = new Animation<TextureRegion>(0.08f, elastic1);
                elasticAnim1.setPlayMode(Animation.PlayMode.NORMAL);
                elasticAnim2.setPlayMode(Animation.PlayMode.NORMAL);
                elasticAnim3.setPlayMode(Animation.PlayMode.NORMAL);

                // Nine star frames at 0.15 s repeat every 1.35 s, the seven light frames at 0.35 s
                // every 2.45 s and the three hand frames at 1 s every 3 s.
                starAnim = new Animation<TextureRegion>(0.15f, star);
                starAnim.setPlayMode(Animation.PlayMode.LOOP);
                targetAnim = new Animation<TextureRegion>(0.35f, lightEffect);
                targetAnim.setPlayMode(Animation.PlayMode.LOOP);
                handAnm = new Animation<TextureRegion>(1.0f, hand);
                handAnm.setPlayMode(Animation.PlayMode.LOOP);

                //number
                for (int i=0;i<10;i++){
                    // num[d] holds the region for digit d, named num0 to num9 here. The
                    // achievement case fills the same array from another atlas.
                    num[i]=gameplay.findRegion("num"+i);
                }

     //set  background
                bgPack = manager.get("assets/texture/packBg" + GAME_FINAL.WorldNo,TextureAtlas.class);
                bg1 = bgPack.findRegion("bg");
                bg2 = bgPack.findRegion("line");
                leftTree = bgPack.findRegion("left");
                rightTree = bgPack.findRegion("right");
                moon = bgPack.findRegion("moon");
                break;

            // The main and world screens share one case and the same three atlases, so moving
            // between them needs no new loads.
            case GAME_FINAL.MAIN_SCREEN://main screen atlases
            case GAME_FINAL.WORLD_SCREEN://world screen
                mainPacker = manager.get("assets/texture/packMain", TextureAtlas.class);
                mainBg = mainPacker.findRegion("bg");
                achievIcon = mainPacker.findRegion("badges");
                fbIcon = mainPacker.findRegion("fb");
                more=mainPacker.findRegion("more");
                tapToStart=mainPacker.findRegion("tap to start");
                twtr = mainPacker.findRegion("twitter");
                trophyIcon = mainPacker.findRegion("trophy");
                rate = mainPacker.findRegion("rate");
                info = mainPacker.findRegion("info");
                help = mainPacker.findRegion("help");
                txtNight=mainPacker.findRegion("nightporta");
                charMain=mainPacker.findRegion("image");
                  infoBg=mainPacker.findRegion("infoBg");
                text=mainPacker.findRegion("naming");
                // target, music, musicOff, pauseBase, grass and lightEffect are set here from the
                // main atlas, replacing any gameplay regions held in the same fields.
                target=mainPacker.findRegion("target");


//main screen end
                //world screen
                worldScreen= manager.get("assets/texture/packWorlds",TextureAtlas.class);
                backButton=worldScreen.findRegion("back");
                for(int i=0;i < world.length;i++){
                    // Region names are the world numbers, so world[0] reads 1 and, with
                    // TOTAL_WORLD at 5, world[4] reads 5.
                    world[i]=worldScreen.findRegion(""+(i+1));
                }
                selectWorld=worldScreen.findRegion("bg");
                lock=worldScreen.findRegion("lock");
                pro=worldScreen.findRegion("pro");

                //world screen end

                quitDialog = mainPacker.findRegion("quit");
                yesBtn = mainPacker.findRegion("yes");
                noBtn = mainPacker.findRegion("no");
                grass=mainPacker.findRegion("grass");
                music=mainPacker.findRegion("soundOn");
                musicOff=mainPacker.findRegion("soundOff");
                pauseBase=mainPacker.findRegion("base");
                stng=mainPacker.findRegion("setting");

                for(int i=0;i<7;i++){
                    lightEffect[i] = mainPacker.findRegion("l"+(i+1));
                }
                // targetAnim is rebuilt over the lightEffect frames just read from the main atlas.
                targetAnim = new Animation<TextureRegion>(0.35f, lightEffect);
                targetAnim.setPlayMode(Animation.PlayMode.LOOP);

                grassPack= manager.get("assets/texture/packGrass",TextureAtlas.class);
                for(int i=0;i<5;i++){
                    grassTex[i]=grassPack.findRegion("grass"+(i+1));
                }
                  // Five grass frames at 0.3 s repeat every 1.5 s.
                  grassAnim=new Animation<TextureRegion>(0.3f,grassTex);
                grassAnim.setPlayMode(Animation.PlayMode.LOOP);

                break;


            case GAME_FINAL.LEVEL_SCREEN:
                levelScreen=manager.get("assets/texture/packLevels",TextureAtlas.class);
               backButton=levelScreen.findRegion("back");
                selctLevel=levelScreen.findRegion("select");
                for(int i=0;i<level_No.length;i++){
                    // The level atlas names its buttons by plain numbers, so the 15 slots read
                    // regions 1 to 15.
                    level_No[i]=levelScreen.findRegion(""+(i+1));
                }
             unlock=levelScreen.findRegion("lock level");




                // Only bg, left and right are read here; bg2 and moon keep whatever the gameplay
                // case last assigned.
                bgPack = manager.get("assets/texture/packBg" + GAME_FINAL.WorldNo,TextureAtlas.class);
                bg1 = bgPack.findRegion("bg");
                leftTree = bgPack.findRegion("left");
                rightTree = bgPack.findRegion("right");

                break;
            case GAME_FINAL.ACHIEVE_SCREEN:

                achievePack=manager.get("assets/texture/packAchieve",TextureAtlas.class);
                mainBg=achievePack.findRegion("bg");
                backButton=achievePack.findRegion("back");

                for(int i=0;i<10;i++){
                    // The achievement atlas names its digits 0 to 9, without the num prefix used
                    // in the gameplay atlas.
                    num[i]=achievePack.findRegion(""+i);
                }
                break;


        }
        // Reached after every case, and also when no case matches, so the flag records that
        // initGameAssets has run, not that regions for the current state were found.
        isGameAssetsInit=true;


    }


    public boolean isGameAssetsInit() {
        return isGameAssetsInit;
    }

    //dispose particular assets
    public void dispose(){
        // Keeps the atlases of the current state and unloads those of other screens, so it should
        // run once Game_State already names the new screen. loadingPack and the font were not
        // loaded through manager and are not released here. Each unload is guarded by isLoaded
        // because AssetManager.unload throws for a name it does not hold.
        switch(GAME_FINAL.Game_State){
            // Play keeps pack and the world background, and drops the level, main and world-select
            // atlases.
            case GAME_FINAL.PLAY_SCREEN:
                if (manager.isLoaded("assets/texture/packLevels")) {
                    manager.unload("assets/texture/packLevels");
                }
                if(manager.isLoaded("assets/texture/packMain")){
                    manager.unload("assets/texture/packMain");
                }
                if(manager.isLoaded("assets/texture/packWorlds")){
                    manager.unload("assets/texture/packWorlds");
                }

                break;
            case GAME_FINAL.MAIN_SCREEN:
            case GAME_FINAL.WORLD_SCREEN://world screen

                if(manager.isLoaded("assets/texture/packLevels")) {
                    manager.unload("assets/texture/packLevels");
                }
                if(manager.isLoaded("assets/texture/pack")){
                    manager.unload("assets/texture/pack");
                }
                // No world's background is drawn here, and the next world loads its own.
                for(int i=0;i<GAME_FINAL.TOTAL_WORLD;i++){
                    // Builds each name from i, running from 0 to TOTAL_WORLD - 1, and unloads only
                    // the ones that are loaded.
                    if(manager.isLoaded("assets/texture/packBg"+i)){
                        manager.unload("assets/texture/packBg"+i);
                    }
                }
                    break;
            // The level screen keeps packLevels and the background, and drops the gameplay, main
            // and world-select atlases.
            case GAME_FINAL.LEVEL_SCREEN:
                if(manager.isLoaded("assets/texture/pack")){
                    manager.unload("assets/texture/pack");
                }
                  if(manager.isLoaded("assets/texture/packMain")){
                    manager.unload("assets/texture/packMain");
                }
                if(manager.isLoaded("assets/texture/packWorlds")){
                    manager.unload("assets/texture/packWorlds");
                }

                break;
            // Nothing is unloaded for the achievement screen, so atlases from earlier screens stay
            // loaded.
            case GAME_FINAL.ACHIEVE_SCREEN:

                break;

        }



    }



    //update assets
    public void update(){

        // This method only queues atlases: manager.load returns at once, and manager.get can
        // return an atlas only after the manager has worked through its queue, which is not driven
        // from here. The isLoaded checks keep each atlas from being queued again once it is
        // loaded, because AssetManager counts references, and a second load would need a second
        // unload before dispose could free the atlas.
        switch(GAME_FINAL.Game_State){
            case GAME_FINAL.PLAY_SCREEN:
                if(!manager.isLoaded("assets/texture/pack")) {
                    manager.load("assets/texture/pack", TextureAtlas.class);
                }
                // The name uses WorldNo at the moment of the call. If WorldNo changes afterwards,
                // initGameAssets asks for a background that was never queued.
                if(!manager.isLoaded("assets/texture/packBg"+ GAME_FINAL.WorldNo)) {
                    manager.load("assets/texture/packBg"+ GAME_FINAL.WorldNo, TextureAtlas.class);
                }
                break;
            case GAME_FINAL.MAIN_SCREEN:
            case GAME_FINAL.WORLD_SCREEN:
                // Queues the same three atlases that the shared main and world case in
                // initGameAssets reads.
                if(!manager.isLoaded("assets/texture/packMain")) {
                    manager.load("assets/texture/packMain", TextureAtlas.class);
                }
                if(!manager.isLoaded("assets/texture/packWorlds")) {
                    manager.load("assets/texture/packWorlds", TextureAtlas.class);
                }
                if(!manager.isLoaded("assets/texture/packGrass")) {
                    manager.load("assets/texture/packGrass", TextureAtlas.class);
                }
                break;
            case GAME_FINAL.LEVEL_SCREEN:
                if(!manager.isLoaded("assets/texture/packLevels")) {
                    manager.load("assets/texture/packLevels", TextureAtlas.class);
                }
                if(!manager.isLoaded("assets/texture/packBg"+ GAME_FINAL.WorldNo)) {
                    manager.load("assets/texture/packBg"+ GAME_FINAL.WorldNo, TextureAtlas.class);
                }
                break;

            case GAME_FINAL.ACHIEVE_SCREEN:
                if(!manager.isLoaded("assets/texture/packAchieve")) {
                    manager.load("assets/texture/packAchieve", TextureAtlas.class);
                }
                break;


        }



        }








    }
