/*
 * Orders strings with String.compareTo, which compares UTF-16 code units lexicographically;
 * configure runs the base self setup and returns this.
 */
package com.ixdero.english_hangman;

class StringComparator extends StringKeyedTree
{
	@Override
	public final int compare( String x,String y )
	{
		return x.compareTo(y);
	}
	
	public final StringComparator configure()
	{
		super.self();
		return this;
	}
}
