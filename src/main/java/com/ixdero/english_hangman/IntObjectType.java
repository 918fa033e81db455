/*
 * Builds the type descriptor, fills four method slots and one constructor slot, then registers it.
 */
package com.ixdero.english_hangman;

class IntObjectType extends Argument
{
	public final IntObjectType create()
	{
		super.setup("cerberus.boxes.IntObject",0,TypeRegistry.typeTable[0],new Argument[0]);
		// Int is kept in the intType slot, which the Int-typed members and functions read.
		TypeRegistry.intType=this;
		return this;
	}

	@Override
	public final int initMembers()
	{
		// The slot order 0 to 3 is fixed here, and register runs only after every slot is filled.
		methods=new BaseRequest[4];
		methods[0]=new ToFloatFunction().configure();
		methods[1]=new ToStringMethod().build();
		methods[2]=new EqualsDescriptor().build();
		methods[3]=new CompareInstruction().configure();
		constructors=new BaseNode[1];
		constructors[0]=new NewInstruction().configure();
		register();
		return 0;
	}
}
