package com.ixdero.english_hangman;

class StringObjectType extends Argument
{
	public final StringObjectType create()
	{
		super.setup("cerberus.boxes.StringObject",0,TypeRegistry.typeTable[0],new Argument[0]);
		// String is kept in the booleanType slot, which the String-typed members and operators read.
		TypeRegistry.booleanType=this;
		return this;
	}

	@Override
	public final int initMembers()
	{
		requests=new BaseRequest[1];
		requests[0]=new ToStringMethodRef().buildToString();
		baseNodes=new BaseNode[3];
		baseNodes[0]=new NewInstruction2().build();
		baseNodes[1]=new NewArrayInstruction().build();
		baseNodes[2]=new NewMethodRef().buildConstructor();
		register();
		return 0;
	}
}
