/*
 * Registry entry for the cerberus.boxes.BoxInt function, with result typeTable[0] and one int
 * argument.
 */
package com.ixdero.english_hangman;

class BoxIntNode extends BaseNode
{
	public final BoxIntNode create()
	{
		super.setup("cerberus.boxes.BoxInt",0,TypeRegistry.typeTable[0],new Argument[]{TypeRegistry.intType});
		return this;
	}
}
