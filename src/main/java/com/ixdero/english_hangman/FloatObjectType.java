package com.ixdero.english_hangman;

/**
 * Boxed float type with one field, five methods and three constructors. initMembers runs only
 * after every typeTable slot is created.
 */
class FloatObjectType extends Argument {
	@Override
	public final int initMembers() {
		this.typeNodes = new TypedNode[1];
		this.typeNodes[0] = new ValueType().create();
		requests = new BaseRequest[5];
		requests[0] = new ToIntExpression().configure();
		requests[1] = new ToFloatExpression().configure();
		requests[2] = new ToStringDescriptor().describe();
		requests[3] = new EqualsFunction().create();
		requests[4] = new CompareCommand().build();
		baseNodes = new BaseNode[3];
		baseNodes[0] = new NewUnboxIntType().create();
		baseNodes[1] = new NewFloatObjectType().create();
		baseNodes[2] = new NewFloatObjectVariant().create();
		register();
		return 0;
	}

	public final FloatObjectType create() {
		// Publishes itself as floatObjectType, which ValueType reads when it is built.
		super.setup("cerberus.boxes.FloatObject", 0, TypeRegistry.typeTable[0], new Argument[0]);
		TypeRegistry.floatObjectType = this;
		return this;
	}
}
