/*
 * Path helpers that treat the last dot as an extension separator only when no "/" or "\" follows
 * it, so for "a.b/c" getExtension gives "" and stripExtension returns the path unchanged.
 */
package com.ixdero.english_hangman;

abstract class FileNames
{
	public static String getExtension( String path )
	{
		int i=path.lastIndexOf( ".");
		if( i!=-1 && path.indexOf( "/",i+1 )==-1 && path.indexOf( "\\",i+1 )==-1 ) return TextUtil.substringFrom( path,i+1 );
		return "";
	}

	public static String stripExtension( String path )
	{
		int i=path.lastIndexOf( ".");
		if( i!=-1 && path.indexOf( "/",i+1 )==-1 && path.indexOf( "\\",i+1 )==-1 ) return TextUtil.substringRange( path,0,i );
		return path;
	}
}
