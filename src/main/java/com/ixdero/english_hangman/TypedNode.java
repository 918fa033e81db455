/*
 * Abstract base holding a name, flags and an Argument type; setup assigns all three and returns
 * this for chaining.
 */
package com.ixdero.english_hangman;

abstract class TypedNode
{
	String name="";
	int flags=0;
	Argument type=null;
	
	public final TypedNode setup( String name,int flags,Argument type )
	{
		this.name=name;
		this.flags=flags;
		this.type=type;
		return this;
	}
}
