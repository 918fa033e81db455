/*
 * create declares a node that returns TypeRegistry.floatType from one typeTable[0] argument.
 */
package com.ixdero.english_hangman;

class UnboxFloatNode extends BaseNode
{
	public final UnboxFloatNode create()
	{
		super.setup("cerberus.boxes.UnboxFloat",0,TypeRegistry.floatType,new Argument[]{TypeRegistry.typeTable[0]});
		return this;
	}
}
