/*
 * Reads one level description from an XML file into public vectors and arrays that the game reads
 * after construction, and publishes counts such as totalStar, totalTri, totalBody and totalSpike
 * through GAME_FINAL. The constructor picks a tutorial or level file, then getParentindex walks
 * the children of the "level" element by position, mapping each position to a fixed section. The
 * readers share the fields element, childElement and totalChild as a cursor, so element must point
 * at "platform" before the triangle, body, spike, chain and circle readers run. A missing
 * attribute or a non-numeric value makes parsing throw.
 */
package com.game.legacy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

import com.badlogic.gdx.utils.SerializationException;

public class XMLReader {
	/**
	 * Each per-object array is sized by its section's child count, so index i matches the child
	 * named with suffix i.
	 */
	public Vector2[] movingMax,movingMin,spikeMax,spikeMin;
	public StringBuffer[] spikeName,triName,bodyName;
	public Vector3[] color;
	public float[] velocity,jump,velocity2;
	public int [] assetType,timeJump;
	/**
	 * Overwritten by every reader, so it holds only the most recent element looked at.
	 */
	Element childElement;
	public Vector2 playerSize=new Vector2(0, 0),targetSize=new Vector2(0, 0);
	public Vector2 playerPos=new Vector2(0, 0),targetPos=new Vector2(0, 0),cameraMax = new Vector2(0,0),cameraMin = new Vector2(0,0), chainPos = new Vector2(0,0) ,chainSize = new Vector2(0,0),circleSize = new Vector2(0,0);
	/**
	 * Only the last circle or chain read is kept here, and chainNo is parsed as a float.
	 */
	public float radius = 0, chainNo = 0;
	XmlReader xmlReader;
	public Vector2[] spikePos,spikeSize,bodyPos,bodySize,starSize,starPos,triSize,triPos;
	int gamelevel ;
	int totalChild;

	/**
	 * The file name is prefix plus number plus ".xml"; for example, tutorialNo 2 gives
	 * assets/legacy/tutorial_2.xml.
	 */
	String tutorial = "assets/legacy/tutorial_";
	String levels = "assets/legacy/level_";
	Element element,level;
	
	public XMLReader(int levelNo) {
		gamelevel = 3;
		XmlReader xmlReader = new XmlReader();
		Element element = null;
		// Any levelNo of 1 or more becomes 1, so the argument only selects tutorial (0) or level
		// (1). The file number itself comes from GAME_FINAL.tutorialNo or GAME_FINAL.LevelNo; for
		// example, levelNo 7 takes case 1 and loads level_<LevelNo>.xml.
		levelNo = levelNo>=1?1:levelNo;
		try {
			// load the file into XmlReader.Element
			switch (levelNo) {
			case 0:
				element = xmlReader.parse(Gdx.files.internal(tutorial +GAME_FINAL.tutorialNo+".xml"));
				break;
			case 1:
				element = xmlReader.parse(Gdx.files.internal(levels +GAME_FINAL.LevelNo+".xml"));
				break;
			}
			
		} catch (SerializationException e) {
			e.printStackTrace();
		}
		// The parsed root must hold a child named "level".
		level = element.getChildByName("level");
		int len = level.getChildCount();
		// The child count, not the child names, decides which sections are read: a level with four
		// children reads player, target, star and color and never reaches camera, and any position
		// past 5 is ignored.
		for (int i=0; i<len; i++) {
			getParentindex(i);

		}
	}

	void getParentindex(int index) {
		switch (index) {
		case 0:
			getChildIndex("player", "player", playerPos, playerSize);
			break;
		case 1:
			getChildIndex("target", "target", targetPos, targetSize);
			break;
		case 2:
			// Stars are found by name star0, star1 and so on up to the count, so their order in
			// the file does not matter but the names must run from 0 without gaps.
			element = level.getChildByName("star");
			totalChild = element.getChildCount();
			GAME_FINAL.totalStar = totalChild;
			starPos = new Vector2[totalChild];
			starSize = new Vector2[totalChild];
			for (int i = 0; i < totalChild; i++) {
				starPos[i] = new Vector2(0, 0);
				starSize[i] = new Vector2(0, 0);
				childElement = (element.getChildrenByName("star" + i).iterator().next());
				getStarValues(childElement, starPos[i], starSize[i]);
			}
			break;
		case 3:
			element = level.getChildByName("color");
			totalChild = element.getChildCount();
			color = new Vector3[totalChild];
			for (int i = 0; i < totalChild; i++) {
				color[i] = new Vector3(0, 0, 0);
				childElement = (element.getChildrenByName("color" + i).iterator().next());
				// The "index" attribute picks which color slot receives the values, not the loop
				// counter.
				int j = Integer.parseInt(childElement.getAttribute("index"));
				getColor(childElement, j, color[j]);
			}
			break;
		case 4:
			// Setting the shared element to "platform" here is what the section readers below rely
			// on when they look up their own child.
			element = level.getChildByName("platform");
			int sections = element.getChildCount();
			GAME_FINAL.totalChild = sections;
			for (int i = 0; i < sections; i++) {
				// The same positional rule applies here: a platform with two children reads only
				// triangles and bodies.
				switch (i) {
				case 0:
					getTriangleIndex();
					break;
				case 1:
					getBodyindex();
					break;
				case 2:
					getSpikeIndex();
					break;
				case 3:
					getChainIndex("chain","chain",chainPos, chainSize);
					break;
				case 4:
					getCircleIndex("circle","circle",radius, circleSize);
					break;
				}
			}

			break;
		case 5:
			getChildIndex("camera", "camera",cameraMin, cameraMax);
			break;
		}
	}

	private void getCircleIndex(String parent, String child, float radius,
			Vector2 circleSize) {
		Element curElement = element.getChildByName(parent);
		totalChild = curElement.getChildCount();
		for (int i = 0; i < totalChild; i++) {
			childElement = (curElement.getChildrenByName(child).iterator().next());
			getCircleValues(childElement, radius, circleSize);
		}
		
	}
	private void getCircleValues(Element childElement, float radius, Vector2 circleSize) {
		// The value goes to the field this.radius, and posX and posY are stored in circleSize.
		this.radius = Float.parseFloat(childElement.getAttribute("radius"));
		float posX = Float.parseFloat(childElement.getAttribute("posX"));
		float posY = Float.parseFloat(childElement.getAttribute("posY"));
		circleSize.set(posX, posY);
		
		
		
	}
	private void getChainIndex(String parent, String child, Vector2 chainPos,
			Vector2 chainSize) {
		Element curElement = element.getChildByName(parent);
		totalChild = curElement.getChildCount();
		for (int i = 0; i < totalChild; i++) {
			childElement = (curElement.getChildrenByName(child).iterator().next());
			getChainValues(childElement, chainPos, chainSize);
		}
	}
	private void getChainValues(Element childElement, Vector2 chainPos,
			Vector2 chainSize) {
		float posX = Float.parseFloat(childElement.getAttribute("posX"));
		float posY = Float.parseFloat(childElement.getAttribute("posY"));
		float sizeX = Float.parseFloat(childElement.getAttribute("sizeX"));
		float sizeY = Float.parseFloat(childElement.getAttribute("sizeY"));
		chainNo = Float.parseFloat(childElement.getAttribute("no"));
		chainPos.set(posX, posY);
		chainSize.set(sizeX, sizeY);
		
		
	}
	private void getSpikeIndex() {
		Element curElement = element.getChildByName("spike");
		int len = curElement.getChildCount();
		// The spike count is published before parsing, and the arrays below are created fresh on
		// each call.
		GAME_FINAL.totalSpike = len;
		spikePos = new Vector2[len];
		spikeSize = new Vector2[len];
		spikeMax = new Vector2[len];
		spikeMin = new Vector2[len];
		spikeName = new StringBuffer[len];
		velocity = new float[len];
		for (int i = 0; i < len; i++) {
			spikePos[i] = new Vector2(0, 0);
			spikeSize[i] = new Vector2(0, 0);
			spikeMax[i] = new Vector2(0, 0);
			spikeMin[i] = new Vector2(0, 0);
			spikeName[i] = new StringBuffer();
			// Spikes are looked up as spike0, spike1 and so on, and velocity is read from the same
			// element after the other values.
			childElement = (curElement.getChildrenByName("spike" + i).iterator().next());
			int j = Integer.parseInt(childElement.getAttribute("index"));
			getSpikeValues(childElement, j, spikePos[i], spikeSize[i],spikeMax[i], spikeMin[i], spikeName[i]);
			velocity[i] = Float.parseFloat(childElement.getAttribute("velocity"));
		}

	}

	private void getSpikeValues(Element element, int indexNo, Vector2 pos,
			Vector2 size,Vector2 max ,Vector2 min, StringBuffer name) {
		float x = Float.parseFloat(element.getAttribute("posX"));
		float y = Float.parseFloat(element.getAttribute("posY"));
		float sizeX = Float.parseFloat(element.getAttribute("sizeX"));
		float sizeY = Float.parseFloat(element.getAttribute("sizeY"));
		float maxX = Float.parseFloat(element.getAttribute("maxX"));
		float maxY = Float.parseFloat(element.getAttribute("maxY"));
		float minX = Float.parseFloat(element.getAttribute("minX"));
		float minY = Float.parseFloat(element.getAttribute("minY"));
		// The StringBuffer is new for each spike, so it ends up holding just this element's name.
		name.append(element.getAttribute("name"));
		pos.x=x;
		pos.y=y;
		size.x=sizeX;
		size.y=sizeY;
		max.x=maxX;
		max.y=maxY;
		min.x=minX;
		min.y=minY;
		
	}

	// ================================Triangle=========================================
	private void getTriangleIndex() {
		Element curElement = element.getChildByName("triangle");
		totalChild = curElement.getChildCount();
		GAME_FINAL.totalTri = totalChild;
		triPos = new Vector2[totalChild];
		triSize = new Vector2[totalChild];
		triName = new StringBuffer[totalChild];
		for (int i = 0; i < totalChild; i++) {
			triPos[i] = new Vector2(0, 0);
			triSize[i] = new Vector2(0, 0);
			triName[i] = new StringBuffer();
			childElement = curElement.getChildrenByName("triangle" + i).iterator().next();
			int j = Integer.parseInt(childElement.getAttribute("index"));
			getTriValues(childElement, j, triPos[i], triSize[i], triName[i]);
		}

	}

	private void getTriValues(Element element, int indexNo, Vector2 pos,
			Vector2 size, StringBuffer name) {
		float sizeX = Float.parseFloat(element.getAttribute("sizeX"));
		float sizeY = Float.parseFloat(element.getAttribute("sizeX"));
		float x = Float.parseFloat(element.getAttribute("posX"));
		float y = Float.parseFloat(element.getAttribute("posY"));
		name.append(element.getAttribute("name"));
		size.x=sizeX;
		size.y=sizeY;
		pos.x=x;
		pos.y=y;
	}

	// ================================Body=========================================
	private void getBodyindex() {
		Element curElement = element.getChildByName("body");
		totalChild = curElement.getChildCount();
		GAME_FINAL.totalBody = totalChild;
		bodyPos = new Vector2[totalChild];
		bodySize = new Vector2[totalChild];
		bodyName = new StringBuffer[totalChild];
		jump = new float[totalChild];
		movingMax = new Vector2[totalChild];
		movingMin = new Vector2[totalChild];
		assetType = new int[totalChild];
		timeJump = new int [totalChild];
		velocity2 = new float[totalChild];
		for (int i = 0; i < totalChild; i++) {
			bodyPos[i] = new Vector2(0, 0);
			bodySize[i] = new Vector2(0, 0);
			bodyName[i] = new StringBuffer();
			movingMax[i] = new Vector2(0, 0);
			movingMin[i] = new Vector2(0, 0);
			childElement = curElement.getChildrenByName("body" + i).iterator().next();
			int j = Integer.parseInt(childElement.getAttribute("index"));
			// assetType[i] is still 0 when passed here; the real type is stored on the next line.
			getBodyValues(childElement, j, bodyPos[i], bodySize[i], bodyName[i],assetType[i],movingMax[i],movingMin[i]);
			assetType[i] = Integer.parseInt(childElement.getAttribute("type"));
			// Only elastic bodies read jump and time, and only movable bodies read velocity; all
			// other bodies keep the arrays' default 0, so movableX gets movement limits but
			// velocity2 stays 0.
			if (String.valueOf(bodyName[i]).equals("elastic")) {
				jump[i] = Float.parseFloat(childElement.getAttribute("jump"));
				timeJump[i] = Integer.parseInt(childElement.getAttribute("time"));
			}
			else if(String.valueOf(bodyName[i]).equals("movable"))
			{
				velocity2[i] = Float.parseFloat(childElement.getAttribute("velocity"));
			}

		}

	}

	private void getBodyValues(Element element, int indexNo, Vector2 pos,
			Vector2 size, StringBuffer name,int assetType,Vector2 max, Vector2 min) {
		float sizeX = Float.parseFloat(element.getAttribute("sizeX"));
		float sizeY = Float.parseFloat(element.getAttribute("sizeY"));
		float x = Float.parseFloat(element.getAttribute("posX"));
		float y = Float.parseFloat(element.getAttribute("posY"));
		String str = element.getAttribute("name");
		name.append(str);
		// Only movable and movableX read limits; other bodies keep max and min at (0,0).
		if(str.equals("movable")||str.equals("movableX"))
		{
			float maxX = Float.parseFloat(element.getAttribute("maxX"));
			float maxY = Float.parseFloat(element.getAttribute("maxY"));
			float minX = Float.parseFloat(element.getAttribute("minX"));
			float minY = Float.parseFloat(element.getAttribute("minY"));
			max.set(maxX,maxY);
			min.set(minX,minY);
			
		}
	
		if (!str.equals("platform")&&!str.equals("elastic")&&!str.equals("movable")&&!str.equals("spike1")&&!str.equals("spike2")) {
			str.equals("unstable");
		} 
		size.x=sizeX;
		size.y = sizeY;
		pos.x=x;
		pos.y=y;
	}

	// ================================Color=========================================
	private void getColor(Element element, int indexNo, Vector3 color) {
		// The X, Y and Z attributes fill the vector's three components in that order.
		color.set(Float.parseFloat(element.getAttribute("X")),Float.parseFloat(element.getAttribute("Y")),Float.parseFloat(element.getAttribute("Z")));
	}

	// ================================player,
	// target=========================================
	void getChildIndex(String parent, String child, Vector2 pos, Vector2 size) {
		// Reassigns the shared element to the named section under level. For camera, pos receives
		// cameraMin and size receives cameraMax.
		element = level.getChildByName(parent);
		totalChild = element.getChildCount();
		for (int i = 0; i < totalChild; i++) {
			childElement = (element.getChildrenByName(child).iterator().next());
			getValues(childElement, pos, size);
		}

	}

	/**
	 * Stars use lowercase x and y for size and posX and posY for position, unlike getValues.
	 */
	void getStarValues(Element element, Vector2 pos, Vector2 size) {
		float sizeX = Float.parseFloat(element.getAttribute("x"));
		float sizeY = Float.parseFloat(element.getAttribute("y"));
		float x = Float.parseFloat(element.getAttribute("posX"));
		float y = Float.parseFloat(element.getAttribute("posY"));
		size.x=sizeX;
		size.y=sizeY;
		pos.x=x;
		pos.y=y;
	}

	/**
	 * Lowercase x and y go to pos and uppercase X and Y to size; for example, a camera with x=0
	 * y=0 X=20 Y=10 gives cameraMin (0,0) and cameraMax (20,10).
	 */
	void getValues(Element element, Vector2 pos, Vector2 size) {
		float x = Float.parseFloat(element.getAttribute("x"));
		float y = Float.parseFloat(element.getAttribute("y"));
		float sizeX = Float.parseFloat(element.getAttribute("X"));
		float sizeY = Float.parseFloat(element.getAttribute("Y"));

		pos.x = x;
		pos.y = y;
		size.x = sizeX;
		size.y = sizeY;

	}

}
