/*
 * An activity that passes its lifecycle callbacks, results and new intents on to every listener in
 * provider.listeners, in list order. Each lifecycle handler calls the superclass method before it
 * notifies the listeners. Back presses become key events sent to the provider. Window focus
 * changes pause or resume both the view and the game. Every handler dereferences provider, and the
 * focus handler also dereferences view, so both fields must be assigned before the first callback
 * arrives.
 */
package com.ixdero.english_hangman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

class AndroidGame extends Activity
{
	/**
	 * Gives game views the (Context, AttributeSet) constructor that layout inflation calls.
	 */
	public abstract static class GameViewBase extends ActivityProvider.ProviderBase
	{
		public GameViewBase(Context context, AttributeSet set)
		{
			super(context, set);
		}
	}
	
	ActivityProvider provider;
	GameViewBase view;

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		for (ActivityProvider.ActivityListener listener : provider.listeners)
		{
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed()
	{
		// Each of the two key codes is sent with 1 and then with 2, so the provider receives both
		// events for each code.
		provider.sendKey(1, 27);
		provider.sendKey(2, 27);
		provider.sendKey(1, 416);
		provider.sendKey(2, 416);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		for (ActivityProvider.ActivityListener listener : provider.listeners)
		{
			listener.onDestroy();
		}
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		
		for (ActivityProvider.ActivityListener listener : provider.listeners)
		{
			listener.onNewIntent(intent);
		}
	}

    @Override
	public void onPause()
    {
        super.onPause();
		for (ActivityProvider.ActivityListener listener : provider.listeners)
		{
			listener.onPause();
		}
	}

	@Override
	public void onRestart()
	{
		super.onRestart();
		
		for (ActivityProvider.ActivityListener listener : provider.listeners)
		{
			listener.onRestart();
		}
	}

    @Override
	public void onResume()
    {
        super.onResume();
		for (ActivityProvider.ActivityListener listener : provider.listeners)
		{
			listener.onResume();
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		for (ActivityProvider.ActivityListener listener : provider.listeners)
		{
			listener.onStart();
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		
		for (ActivityProvider.ActivityListener listener : provider.listeners)
		{
			listener.onStop();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// On gaining focus the view resumes before the game. On losing focus the game pauses
		// before the view, which reverses that order.
		if (hasFocus)
		{
			view.onResume();
			provider.resumeGame();
		}
		else
		{
			provider.pauseGame();
			view.onPause();
		}    
    }    
}
