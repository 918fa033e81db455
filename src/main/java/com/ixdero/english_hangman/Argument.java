/*
 * Holds one registered type's descriptor. A subclass's create method calls setup, which returns
 * this so create can return the configured object in one step. A subclass overrides initMembers to
 * replace the empty member arrays and then calls register.
 */
package com.ixdero.english_hangman;

/**
 * Class descriptor of the reflection registry (ClassInfo): name, flags, parent class, interfaces and
 * the member tables a subclass fills in initMembers.
 */
class Argument
{
	String name="";
	int attrs=0;
	Argument superClass=null;
	/**
	 * Empty arrays rather than null, so a type with no interfaces or members can be walked without
	 * checks.
	 */
	Argument[] interfaces=new Argument[0];
	TypedNode[] fields=new TypedNode[0];
	BaseRequest[] methods=new BaseRequest[0];
	BaseNode[] constructors=new BaseNode[0];

	public final Argument setup( String name,int attrs,Argument superClass,Argument[] interfaces )
	{
		this.name=name;
		this.attrs=attrs;
		this.superClass=superClass;
		this.interfaces=interfaces;
		return this;
	}

	/**
	 * Fills the member tables; a type without members keeps the empty ones.
	 */
	public int initMembers()
	{
		return 0;
	}

	/**
	 * Ends a type's initMembers. Nothing reads registered members, so there is nothing more to do.
	 */
	public final int register()
	{
		return 0;
	}

	public final String getName()
	{
		return name;
	}
}
