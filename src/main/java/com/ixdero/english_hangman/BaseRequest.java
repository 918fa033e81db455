package com.ixdero.english_hangman;

/**
 * Method descriptor of the reflection registry: name, flags, result type and argument types.
 */
abstract class BaseRequest
{
	String name="";
	int attrs=0;
	Argument returnType=null;
	Argument[] argTypes=new Argument[0];

	public final BaseRequest setup( String name,int attrs,Argument returnType,Argument[] argTypes )
	{
		this.name=name;
		this.attrs=attrs;
		this.returnType=returnType;
		this.argTypes=argTypes;
		return this;
	}
}
