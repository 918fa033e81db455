package com.ixdero.english_hangman;

class IntObjectType extends Argument
{
	public final IntObjectType create()
	{
		super.setup("cerberus.boxes.IntObject",0,TypeRegistry.typeTable[0],new Argument[0]);
		// Int is kept in the unboxIntType slot, which the Int-typed members and operators read.
		TypeRegistry.unboxIntType=this;
		return this;
	}

	@Override
	public final int initMembers()
	{
		requests=new BaseRequest[4];
		requests[0]=new ToFloatFunction().configure();
		requests[1]=new ToStringMethod().build();
		requests[2]=new EqualsDescriptor().build();
		requests[3]=new CompareInstruction().configure();
		baseNodes=new BaseNode[1];
		baseNodes[0]=new NewInstruction().configure();
		register();
		return 0;
	}
}
