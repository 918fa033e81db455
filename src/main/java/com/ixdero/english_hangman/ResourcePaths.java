package com.ixdero.english_hangman;

abstract class ResourcePaths
{
	// Paths with a scheme ("x:/" followed by "/") or an explicit "./" or "/" prefix are kept as they are.
	public static String toResourceUrl( String path )
	{
		int i=path.indexOf( ":/",0 );
		if( i!=-1 && path.indexOf( "/",0 )==i+1 ) return path;
		
		if( path.startsWith( "./" ) || path.startsWith( "/" ) ) return path;
		
		return "cerberus://data/"+path;
	}
}
