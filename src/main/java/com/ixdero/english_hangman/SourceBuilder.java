package com.ixdero.english_hangman;

class SourceBuilder {
	RedBlackTree3 source;
	
	public final SourceBuilder withSource(RedBlackTree3 source) {
		this.source=source;
		return this;
	}
	
	/**
	 * Each call opens the source again, so a source must be set before building.
	 */
	public final ElementQueue build() {
		ElementQueue pipeline;
		pipeline=new ElementQueue().setHead(this.source.firstNode());
		return pipeline;
	}
	
	SourceBuilder() {
		this.source=null;
	}
}
