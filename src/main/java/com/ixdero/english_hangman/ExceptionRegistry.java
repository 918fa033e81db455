package com.ixdero.english_hangman;

/**
 * Builds the type description: 4 fields, 7 requests and 1 constructor. register() runs last so
 * that every array is filled before registration.
 */
class ExceptionRegistry extends Argument {

	@Override
	public final int initMembers() {
		super.typeNodes = new TypedNode[4];
		super.typeNodes[0] = new MessageExceptionField().build();
		super.typeNodes[1] = new CauseNode().build();
		super.typeNodes[2] = new TypeFieldDef().addTypeField();
		super.typeNodes[3] = new FullTypeFieldDef().addFullTypeField();
		super.requests = new BaseRequest[7];
		super.requests[0] = new MessageAction().configureMessage();
		super.requests[1] = new MessageDialog().setup();
		super.requests[2] = new ListRequest().build();
		super.requests[3] = new TabRequest().build();
		super.requests[4] = new ClearRequest().build();
		super.requests[5] = new FullTypeDef().init();
		super.requests[6] = new ToStringType().define();
		super.baseNodes = new BaseNode[1];
		super.baseNodes[0] = new ConstructorRegistration().registerConstructor();
		this.register();
		return 0;
	}

	/**
	 * Registers under this fixed name with flag 32, parent typeTable[5] and an empty argument
	 * list.
	 */
	public final ExceptionRegistry create() {
		super.setup("diddy.exception.DiddyException", 32, TypeRegistry.typeTable[5], new Argument[0]);
		return this;
	}
}
