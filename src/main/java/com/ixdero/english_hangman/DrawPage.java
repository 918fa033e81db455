/*
 * Collects touch points for the current stroke in pointXs and pointYs, and moves each finished
 * stroke into lineXs and lineYs, one int array per stroke. A press starts a stroke with one point,
 * holding adds a point at most every 50 ms, and release adds a last point and stores the stroke.
 * render draws the stored strokes and the stroke in progress as joined segments.
 */
package com.ixdero.english_hangman;

/**
 * Developer drawing page: freehand lines, Print logs them as DrawLine calls, Clear empties it.
 */
class DrawPage extends GameScreenBase {
	/**
	 * Parallel arrays: lineXs[l] and lineYs[l] hold the x and y points of stroke l and are always
	 * resized together.
	 */
	int[][] lineXs=new int[0][];
	
	int[][] lineYs=new int[0][];
	
	/**
	 * The stroke being drawn; it is emptied when stored, printed or cleared.
	 */
	int[] pointXs=TextUtil.emptyInts;
	
	int[] pointYs=TextUtil.emptyInts;
	
	Button printButton=null;
	
	Button clearButton=null;
	
	/**
	 * Time of the last recorded point, used to keep held points more than 50 ms apart.
	 */
	int lastTick=0;
	
	public final int addLineSegment() {
		int count=TextUtil.lengthOf(lineXs);
		// Each list grows by one slot to take the current stroke; the current arrays are then
		// resized to zero so the next stroke starts empty.
		lineXs=(int[][])TextUtil.resizeArray(lineXs,count+1,int[].class);
		lineYs=(int[][])TextUtil.resizeArray(lineYs,count+1,int[].class);
		lineXs[count]=pointXs;
		lineYs[count]=pointYs;
		pointXs=(int[])TextUtil.resizeArray(pointXs,0,int.class);
		pointYs=(int[])TextUtil.resizeArray(pointYs,0,int.class);
		return 0;
	}
	
	public final int addPoint() {
		int count=TextUtil.lengthOf(pointXs);
		pointXs=(int[])TextUtil.resizeArray(pointXs,count+1,int.class);
		pointYs=(int[])TextUtil.resizeArray(pointYs,count+1,int.class);
		// Reads pointer 0's position at the time of the call, e.g. with 3 points so far the new
		// one goes to index 3.
		pointXs[count]=(int)(GameRenderer.getPointX(0));
		pointYs[count]=(int)(GameRenderer.getPointY(0));
		return 0;
	}
	
	public final int initPoint() {
		// Starts a new stroke with exactly one point, dropping any unfinished points.
		pointXs=(int[])TextUtil.resizeArray(pointXs,1,int.class);
		pointYs=(int[])TextUtil.resizeArray(pointYs,1,int.class);
		pointXs[0]=(int)(GameRenderer.getPointX(0));
		pointYs[0]=(int)(GameRenderer.getPointY(0));
		return 0;
	}
	
	@Override
	public final int onUpdate() {
		super.onUpdate();
		printButton.update();
		clearButton.update();
		return 0;
	}
	
	public final int updatePage() {
		super.handleTouch();
		if(active) {
			// Both buttons are ticked on every update, and Clear wins if both fire in the same
			// update.
			int doClear=clearButton.tick();
			int doPrint=printButton.tick();
			if(doClear!=0) {
				// Clear drops the stored strokes and the stroke in progress.
				lineXs=(int[][])TextUtil.resizeArray(lineXs,0,int[].class);
				lineYs=(int[][])TextUtil.resizeArray(lineYs,0,int[].class);
				pointXs=(int[])TextUtil.resizeArray(pointXs,0,int.class);
				pointYs=(int[])TextUtil.resizeArray(pointYs,0,int.class);
				resetMomentum();
				return doClear;
			} else if(doPrint!=0) {
				String code="";
				// Counts the DrawLine calls in the current text line, across stroke boundaries.
				int segPointsUsed=0;
				for(int l=0;l<TextUtil.lengthOf(lineXs);l++) {
					int[] segmentX=lineXs[l];
					int[] segmentY=lineYs[l];
					// A stroke of n points gives n - 1 segments, so a one-point stroke prints
					// nothing.
					for(int pointIndex=0;pointIndex<TextUtil.lengthOf(segmentX)-1;pointIndex++) {
						segPointsUsed+=1;
						// Printed five DrawLine calls to a line; the sixth starts the next line.
						if(segPointsUsed>5) {
							TextUtil.printLine(code);
							code="";
							segPointsUsed=1;
						}
						code+="c.DrawLine("+String.valueOf(segmentX[pointIndex])+","+String.valueOf(segmentY[pointIndex])+","+String.valueOf(segmentX[pointIndex+1])+","+String.valueOf(segmentY[pointIndex+1])+");";
					}
				}
				// Prints the last partial line; with 7 segments in total, the first line held 5
				// and this one holds 2.
				if(code.compareTo("")!=0) TextUtil.printLine(code);
				// Print also drops the stroke in progress but keeps the stored strokes.
				pointXs=(int[])TextUtil.resizeArray(pointXs,0,int.class);
				pointYs=(int[])TextUtil.resizeArray(pointYs,0,int.class);
				resetMomentum();
				return doClear;
			}
			// A press starts the stroke and sets lastTick, so the hold check below, which also
			// sees the pointer down, adds nothing in the same update.
			if(CameraManager.touchHit(0)!=0) {
				initPoint();
				lastTick=GameBridge.millisecs();
			}
			if(CameraManager.touchDown(0)!=0) {
				// Adds a point only when more than 50 ms have passed, e.g. with 16 ms frames about
				// every fourth update.
				if(GameBridge.millisecs()-lastTick>50) {
					lastTick=GameBridge.millisecs();
					addPoint();
				}
			}
			// Release adds the final position and stores the stroke, even one holding only the
			// press and release points.
			if(CameraManager.touchReleased(0)!=0) {
				addPoint();
				addLineSegment();
			}
			// A touch inside the page returns 999 instead of falling through to super.update.
			if(isTouchInside()!=0) {
				resetMomentum();
				return 999;
			}
		}
		return super.update();
	}
	
	public final int render() {
		super.computeClip();
		if(active) {
			GameRenderer.canvas.setAlpha(0.3f);
			GameRenderer.canvas.setColor(0.9f,0.95f,0.95f);
			// The backdrop starts at originX, originY with 0.3 alpha, so the screen beneath shows
			// through.
			GameRenderer.canvas.drawRect(originX+0f,originY+0f,width,height,null,0f,0f,1f,1f);
			GameRenderer.canvas.setAlpha(1f);
			GameRenderer.canvas.setColor(0f,0f,0f);
			for(int l=0;l<TextUtil.lengthOf(lineXs);l++) {
				int[] segmentX=lineXs[l];
				int[] segmentY=lineYs[l];
				for(int pointIndex=0;pointIndex<TextUtil.lengthOf(segmentX)-1;pointIndex++) {
					GameRenderer.canvas.drawLine(segmentX[pointIndex],segmentY[pointIndex],segmentX[pointIndex+1],segmentY[pointIndex+1],null,0f,0f,1f,0f);
				}
			}
			// The stroke in progress is drawn too, so it is visible before release.
			for(int pointIndex=0;pointIndex<TextUtil.lengthOf(pointXs)-1;pointIndex++) {
				GameRenderer.canvas.drawLine(pointXs[pointIndex],pointYs[pointIndex],pointXs[pointIndex+1],pointYs[pointIndex+1],null,0f,0f,1f,0f);
			}
			printButton.draw();
			clearButton.draw();
		}
		super.draw();
		return 0;
	}
	
	public final DrawPage init(float x,float y,int width,int height,boolean active,float targetWidth,float targetHeight,String name) {
		super.setup(x,y,width,height,active,targetWidth,targetHeight,name);
		// Print sits right of centre at x 100 and Clear left of centre at x -100, both at y 588.
		printButton=Button.createImageButton("Print",100f,588f,"button/general.png","",true,false,"");
		clearButton=Button.createImageButton("Clear",-100f,588f,"button/general.png","",true,false,"");
		return this;
	}
	
	public final int styleButtons() {
		// Same text scale, raise of 5 and black tint as the chest page's buttons.
		printButton.textScaleX=0.8f;
		printButton.textScaleY=0.8f;
		printButton.textOffsetY=-5f;
		printButton.tintRed=0f;
		printButton.tintGreen=0f;
		printButton.tintBlue=0f;
		clearButton.textScaleX=0.8f;
		clearButton.textScaleY=0.8f;
		clearButton.textOffsetY=-5f;
		clearButton.tintRed=0f;
		clearButton.tintGreen=0f;
		clearButton.tintBlue=0f;
		return 0;
	}
}
