package com.ixdero.english_hangman;

class BoolObjectType extends Argument
{
	public final BoolObjectType create()
	{
		super.setup("cerberus.boxes.BoolObject", 0, TypeRegistry.typeTable[0], new Argument[0]);
		
		// Stores itself in TypeRegistry.boolType, so create() must run before any code reads
		// that slot.
		TypeRegistry.boolType = this;
		return this;
	}

	@Override
	public final int initMembers()
	{
		// One field, two methods and two constructors are all built before register().
		this.fields = new TypedNode[1];
		this.fields[0] = new ValueNode().init();
		
		this.methods = new BaseRequest[2];
		this.methods[0] = new ToBoolNode().init();
		
		this.methods[1] = new ConvertNode().init();
				
		this.constructors = new BaseNode[2];
		this.constructors[0] = new NewWithArgNode().init();
		
		this.constructors[1] = new ConstructorCall().instantiate();
		register();
		return 0;
	}
}
