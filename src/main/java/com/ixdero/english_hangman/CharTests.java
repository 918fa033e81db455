/*
 * Static ASCII-only tests on int character codes: letters A to Z and a to z, digits 0 to 9, and
 * identifier characters, which add underscore; '[', '{' and ':' are the exclusive upper bounds
 * just past 'Z', 'z' and '9'.
 */
package com.ixdero.english_hangman;

abstract class CharTests
{
	public static boolean isLetter( int chr )
	{
		return chr>='A' && chr<'[' || chr>='a' && chr<'{';
	}
	
	public static boolean isDigit( int chr )
	{
		return chr>='0' && chr<':';
	}
	
	public static boolean isIdentifierChar( int chr )
	{
		return chr>='A' && chr<'[' || chr>='a' && chr<'{' || chr>='0' && chr<':' || chr=='_';
	}
}
