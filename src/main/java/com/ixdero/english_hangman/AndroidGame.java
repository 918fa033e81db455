package com.ixdero.english_hangman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.core.app.e_2;

class AndroidGame extends Activity
{
	/**
	 * The constructor takes the Context and AttributeSet pair that Android passes when it inflates
	 * a view from layout XML.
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
		for (Object listener : provider.listeners)
		{
			e_2.a(listener);
			throw null;
		}
	}

	/**
	 * super is not called, so Back does not finish the activity; the game gets it as key events
	 * instead.
	 */
	@Override
	public void onBackPressed()
	{
		// Each key code is sent twice, with event type 1 and then 2, before the next key.
		provider.sendKey(1, 27);
		provider.sendKey(2, 27);
		provider.sendKey(1, 416);
		provider.sendKey(2, 416);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		for (Object listener : provider.listeners)
		{
			e_2.a(listener);
			throw null;
		}
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		
		for (Object listener : provider.listeners)
		{
			e_2.a(listener);
			throw null;
		}
	}

    @Override
	public void onPause()
    {
        super.onPause();
		for (Object listener : provider.listeners)
		{
			e_2.a(listener);
			throw null;
		}
	}

	@Override
	public void onRestart()
	{
		super.onResume();
		
		for (Object listener : provider.listeners)
		{
			e_2.a(listener);
			throw null;
		}
	}

    @Override
	public void onResume()
    {
        super.onResume();
		for (Object listener : provider.listeners)
		{
			e_2.a(listener);
			throw null;
		}
	}

	@Override
	public void onStart()
	{
		super.onResume();
		
		for (Object listener : provider.listeners)
		{
			e_2.a(listener);
			throw null;
		}
	}

	@Override
	public void onStop()
	{
		super.onResume();
		
		for (Object listener : provider.listeners)
		{
			e_2.a(listener);
			throw null;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// Gaining focus resumes the view before the game; losing focus pauses the game first and
		// then the view, in the reverse order.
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
