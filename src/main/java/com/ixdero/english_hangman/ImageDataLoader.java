/*
 * A static helper that passes an image path and a size array to GlCalls.decodeImage.
 */
package com.ixdero.english_hangman;

abstract class ImageDataLoader
{
	public static Object load( String path,int[] dims )
	{		
		// Forwards the path and the size array unchanged to GlCalls.decodeImage.
		return GlCalls.decodeImage( path,dims );
	}
}
