package com.ixdero.english_hangman;

abstract class NativeBridge2
{
	public static Object invoke( String method,int[] params )
	{		
		// Forwards the method name and parameters unchanged to GlCalls.decodeImage.
		return GlCalls.decodeImage( method,params );
	}
}
