/*
 * Describes an exception type. create passes its name, 32, entry 5 of TypeRegistry.typeTable and
 * an empty argument array to setup. initMembers then fills fixed-size field, method and
 * constructor arrays with one built node per slot.
 */
package com.ixdero.english_hangman;

/**
 * Builds the type description: 4 fields, 7 methods and 1 constructor. register() runs last so
 * that every array is filled before registration.
 */
class ExceptionRegistry extends Argument {

	@Override
	public final int initMembers() {
		// Each array length must equal the number of indexed writes that follow, or a slot stays
		// null or an index goes out of range.
		super.fields = new TypedNode[4];
		super.fields[0] = new MessageExceptionField().build();
		super.fields[1] = new CauseNode().build();
		super.fields[2] = new TypeFieldDef().addTypeField();
		super.fields[3] = new FullTypeFieldDef().addFullTypeField();
		super.methods = new BaseRequest[7];
		super.methods[0] = new MessageAction().configureMessage();
		super.methods[1] = new MessageDialog().setup();
		super.methods[2] = new ListRequest().build();
		super.methods[3] = new TabRequest().build();
		super.methods[4] = new ClearRequest().build();
		super.methods[5] = new FullTypeDef().init();
		super.methods[6] = new ToStringType().define();
		super.constructors = new BaseNode[1];
		super.constructors[0] = new ConstructorRegistration().registerConstructor();
		this.register();
		return 0;
	}

	public final ExceptionRegistry create() {
		super.setup("diddy.exception.DiddyException", 32, TypeRegistry.typeTable[5], new Argument[0]);
		return this;
	}
}
