/*
 * Configures this node through the inherited setup with the BoxFloat name, flags 0, typeTable[0]
 * and a single floatType argument, then returns itself for chaining.
 */
package com.ixdero.english_hangman;

class BoxFloatNode extends BaseNode
{
	public final BoxFloatNode create()
	{
		super.setup("cerberus.boxes.BoxFloat",0, TypeRegistry.typeTable[0],new Argument[] { TypeRegistry.floatType });
		return this;
	}
}
