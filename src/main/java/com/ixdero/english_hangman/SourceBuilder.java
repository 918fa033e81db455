package com.ixdero.english_hangman;

class SourceBuilder {
	Source source;
	
	public final SourceBuilder withSource(Source source) {
		this.source=source;
		return this;
	}
	
	/**
	 * Each call opens the source again, so a source must be set before building.
	 */
	public final Pipeline build() {
		Pipeline pipeline;
		pipeline=new Pipeline().init(this.source.open());
		return pipeline;
	}
	
	SourceBuilder() {
		this.source=null;
	}
}
