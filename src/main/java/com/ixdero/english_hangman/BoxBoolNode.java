/*
 * Registry entry for the cerberus.boxes.BoxBool function, with result typeTable[0] and one bool
 * argument.
 */
package com.ixdero.english_hangman;

class BoxBoolNode extends BaseNode
{
	public final BoxBoolNode create()
	{
		super.setup("cerberus.boxes.BoxBool",0,TypeRegistry.typeTable[0],new Argument[]{TypeRegistry.boolType});
		return this;
	}
}
