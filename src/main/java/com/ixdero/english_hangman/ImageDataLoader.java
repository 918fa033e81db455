package com.ixdero.english_hangman;

abstract class ImageDataLoader
{
	public static Object load( String path,int[] dims )
	{		
		// Forwards the path and the size array unchanged to GlCalls.dispatch.
		return GlCalls.dispatch( path,dims );
	}
}
