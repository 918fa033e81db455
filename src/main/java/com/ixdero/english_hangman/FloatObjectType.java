/*
 * Builds the runtime type for boxed floats. create sets its name and base type and publishes it as
 * TypeRegistry.floatType. initMembers later fills one field, five methods and three constructors,
 * then calls register.
 */
package com.ixdero.english_hangman;

class FloatObjectType extends Argument {
	@Override
	public final int initMembers() {
		// The field and constructor builders read floatType, so create must have run before this.
		this.fields = new TypedNode[1];
		this.fields[0] = new ValueType().create();
		methods = new BaseRequest[5];
		methods[0] = new ToIntExpression().configure();
		methods[1] = new ToFloatExpression().configure();
		methods[2] = new ToStringDescriptor().describe();
		methods[3] = new EqualsFunction().create();
		methods[4] = new CompareCommand().build();
		constructors = new BaseNode[3];
		constructors[0] = new NewUnboxIntType().create();
		constructors[1] = new NewFloatObjectType().create();
		constructors[2] = new NewFloatObjectVariant().create();
		register();
		return 0;
	}

	public final FloatObjectType create() {
		// Publishes itself as floatType, which ValueType reads when it is built.
		super.setup("cerberus.boxes.FloatObject", 0, TypeRegistry.typeTable[0], new Argument[0]);
		TypeRegistry.floatType = this;
		return this;
	}
}
