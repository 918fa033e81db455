/*
 * Declares the boxed String type. create sets up its name and base and publishes it as
 * TypeRegistry.stringType. initMembers adds one method and three constructors, then registers the
 * type.
 */
package com.ixdero.english_hangman;

class StringObjectType extends Argument
{
	public final StringObjectType create()
	{
		super.setup("cerberus.boxes.StringObject",0,TypeRegistry.typeTable[0],new Argument[0]);
		// String is kept in the stringType slot, which the String-typed members and functions read.
		TypeRegistry.stringType=this;
		return this;
	}

	@Override
	public final int initMembers()
	{
		methods=new BaseRequest[1];
		methods[0]=new ToStringMethodRef().buildToString();
		constructors=new BaseNode[3];
		constructors[0]=new NewIntArgInstruction().build();
		constructors[1]=new NewArrayInstruction().build();
		constructors[2]=new NewMethodRef().buildConstructor();
		register();
		return 0;
	}
}
