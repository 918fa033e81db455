package com.ixdero.english_hangman;

class BoolObjectType extends Argument
{
	public final BoolObjectType create()
	{
		super.setup("cerberus.boxes.BoolObject", 0, TypeRegistry.typeTable[0], new Argument[0]);
		
		// Stores itself in TypeRegistry.stringType, so define() must run before any code reads
		// that slot.
		TypeRegistry.stringType = this;
		return this;
	}

	@Override
	public final int initMembers()
	{
		// One typed node, two requests and two base nodes are all built before register().
		this.typeNodes = new TypedNode[1];
		this.typeNodes[0] = new ValueNode().init();
		
		this.requests = new BaseRequest[2];
		this.requests[0] = new ToBoolNode().init();
		
		this.requests[1] = new ConvertNode().init();
				
		this.baseNodes = new BaseNode[2];
		this.baseNodes[0] = new NewWithArgNode().init();
		
		this.baseNodes[1] = new ConstructorCall().instantiate();
		register();
		return 0;
	}
}
