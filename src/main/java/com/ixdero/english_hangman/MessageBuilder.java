package com.ixdero.english_hangman;

class MessageBuilder
{
	IntLabelCounterTree source;
	
	MessageBuilder()
	{
		source = null;
	}
	
	public final MessageBuilder init(IntLabelCounterTree source)
	{
		this.source = source;
		return this;
	}
	
	public final Message build()
	{
		// Each call wraps the tree's first node in a new Message.
		return new Message().init(source.firstNode());
	}
}
