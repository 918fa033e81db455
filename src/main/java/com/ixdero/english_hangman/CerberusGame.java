/*
 * Android activity entry point for the game. onCreate inflates the main layout, takes its GameView
 * and stores it, then wraps the activity and view in an ActivityProvider. It runs the two Config
 * initializers, reports any RuntimeException from them through the provider and finishes the
 * activity. It also finishes when the provider has no surface, and then starts the provider.
 */
package com.ixdero.english_hangman;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

public class CerberusGame extends AndroidGame
{
	static public class GameView extends GameViewBase
	{
		public GameView( Context context,AttributeSet attrs )
		{
			super( context,attrs );
		}
	}
	
	@Override public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.main );
		
		GameView view=(GameView)findViewById( R.id.gameView );
		this.view=view;
		provider=new ActivityProvider( this,view );
		
		try
		{
			Config.initialize();
			Config.initFreehandConfig();
		}
		catch( RuntimeException err )
		{
			provider.handleError( err );
			finish();
		}
		
		if( provider.getSurface()==null ) finish();
		
		provider.start();
	}
}
