package com.ixdero.english_hangman;

class MessageBuilder
{
	RedBlackTree2 source;
	
	MessageBuilder()
	{
		source = null;
	}
	
	public final MessageBuilder init(RedBlackTree2 source)
	{
		this.source = source;
		return this;
	}
	
	public final Message build()
	{
		// Each call wraps the tree's current message in a new Message.
		return new Message().init(source.getMessage());
	}
}
