/*
 * Statistics dialog. While active, render draws a shadowed, ruled panel with a mirrored caption
 * image, a title, ten GameSettings counters and a close button. updateDialog handles touch input
 * and returns the close button's result when it fires. It returns 999 for a touch inside the
 * dialog, and otherwise defers to the base update. onUpdate loads captionImage, so it has to run
 * before render draws it.
 */
package com.ixdero.english_hangman;

class ScoreDialog extends GameScreenBase
{
	/**
	 * Static, so one request refreshes every ScoreDialog instance; resetLabels clears it.
	 */
	static boolean pendingReset = false;
	Button closeButton=null;
	Image captionImage=null;
	
	public final int render()
	{
		super.computeClip();
		
		if( active ) 
		{
			// This rectangle is offset 10 right and 40 down at alpha 0.2, which gives a shadow
			// behind the opaque black panel.
			GameRenderer.canvas.setAlpha( 0.2f );
			GameRenderer.canvas.setColor( 0.0f,0.0f,0.0f );
			GameRenderer.canvas.drawRect( 0.0f-width/2+10,0.0f-height/2+40,width-10,height-40,null,0.0f,0.0f,1.0f,1.0f );
			GameRenderer.canvas.setAlpha( 1.0f );
			GameRenderer.canvas.setColor( 0.0f,0.0f,0.0f );
			GameRenderer.canvas.drawRect( 0.0f-width/2,0.0f-height/2,width-10,height-40,null,0.0f,0.0f,1.0f,1.0f );
			GameRenderer.canvas.setColor( 1.0f,0.992f,0.725f );
			// Inset by 2 on each side, this pale fill leaves a 2-pixel black border.
			GameRenderer.canvas.drawRect( 0.0f-width/2+2,0.0f-height/2+2,width-10-4,height-40-4,null,0.0f,0.0f,1.0f,1.0f );
			GameRenderer.canvas.setColor( 0.65f,0.894f,0.78f );
			// Ruled lines across the dialog, one every 40 pixels
			for(int i=0;i<height/40-2;i=i+1)
			{
				// Lines start 20 below the top edge; for height 800 the loop draws 800/40-2 = 18
				// lines, the last at offset 20+17*40 = 700.
				GameRenderer.canvas.drawRect( 0.0f-width/2+12,0.0f-height/2+20+i*40,width-30-4,1,null,0.0f,0.0f,1.0f,1.0f );
			}
			GameRenderer.canvas.setColor( 1.0f,1.0f,1.0f );
			
			// The caption images sit either side of the title: each is placed half the title width
			// plus half the image width from the centre, with gaps of 15 and 10, and the right one
			// is rotated 180 degrees.
			GameRenderer.canvas.drawImage(captionImage,0.0f-GameRenderer.getTextWidth(LocaleStrings.defaultStrings[7])/2-captionImage.getWidth()/2-15,originY+43);
			GameRenderer.canvas.drawImageRotated(captionImage,GameRenderer.getTextWidth(LocaleStrings.defaultStrings[7])/2+captionImage.getWidth()/2+10,originY+43,180);
			
			
			GameRenderer.canvas.setColor(1.0f,1.0f,1.0f);
			GameRenderer.canvas.setColor(0.0f,0.0f,0.0f);
			
			GameRenderer.canvas.drawString( LocaleStrings.defaultStrings[7],0.0f,-423,0.5f,0.5f);
			// Each row is a localized label plus its counter, drawn at 0.75 scale; the rows are 50
			// units apart, from -320 down to 130.
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[32]+": "+GameSettings.wins,0.0f,-320,0.75f,0.5f,0.5f);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[33]+": "+GameSettings.losses,0.0f,-270,0.75f,0.5f,0.5f);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[34]+": "+GameSettings.lettersGuessed,0.0f,-220,0.75f,0.5f,0.5f);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[35]+": "+GameSettings.wrongGuesses,0.0f,-170,0.75f,0.5f,0.5f);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[36]+": "+GameSettings.bestStreak,0.0f,-120,0.75f,0.5f,0.5f);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[37]+": "+GameSettings.perfectWins,0.0f,-70,0.75f,0.5f,0.5f);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[38]+": "+GameSettings.bombsUsed,0.0f,-20,0.75f,0.5f,0.5f);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[39]+": "+GameSettings.findsUsed,0.0f,30,0.75f,0.5f,0.5f);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[40]+": "+GameSettings.cluesUsed,0.0f,80,0.75f,0.5f,0.5f);
			GameRenderer.drawTextScaled(LocaleStrings.defaultStrings[41]+": "+GameSettings.livesUsed,0.0f,130,0.75f,0.5f,0.5f);

			
			
			closeButton.draw();
		}
		
		super.draw();
		return 0;
	}
	
	public final int updateDialog()
	{
		super.handleTouch();
		
		// The pending reset is applied before the active check, so an inactive dialog still picks
		// it up.
		if( pendingReset ) resetLabels();
		
		if( active ) 
		{ 
			int result=closeButton.tick();
			// A nonzero tick result means the close button fired; it sets Config.buttonClicked and
			// goes back to the caller instead of the base update.
			if( result!=0 ) {
				Config.buttonClicked = true;
				super.resetMomentum();
				return result;
			}
			
			// 999 marks a touch inside the dialog as consumed, so the base update does not handle
			// it.
			if( isTouchInside()!=0 ){ super.resetMomentum(); return 999; }
		}
		
		return super.update();
	}
	
	public final ScoreDialog init( float x,float y,int width,int height,boolean active,float targetWidth,float targetHeight,String name )
	{
		super.setup(x,y,width,height,active,targetWidth,targetHeight,name);
		// The close button uses localized string 9 and is placed at y 351.
		closeButton=Button.createImageButton( LocaleStrings.defaultStrings[9],0.0f,351,"button/general.png","",true,false,"" );
		return this;
	}
	
	@Override
	public final int onUpdate()
	{
		super.onUpdate();
		
		// The caption image is loaded again on each onUpdate call.
		captionImage = GameRenderer.loadImage("button/dialog_caption.png",0.5f,0.5f,3,null);
		closeButton.update();
		return 0;
	}
	
	public final int resetLabels()
	{
		closeButton.label=LocaleStrings.defaultStrings[9];
		pendingReset = false;
		return 0;
	}
	
	public final int styleCloseButton()
	{
		// Scales the close button text to 80%, lifts it 5 units and sets all three tint channels
		// to zero.
		closeButton.textScaleX=0.8f;
		closeButton.textScaleY=0.8f;
		closeButton.textOffsetY=-5.0f;
		closeButton.tintRed=0.0f;
		closeButton.tintGreen=0.0f;
		closeButton.tintBlue=0.0f;
		return 0;
	}
}
