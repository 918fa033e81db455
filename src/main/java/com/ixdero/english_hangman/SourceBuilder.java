/*
 * Holds a StringKeyedTree and builds an ElementQueue headed by that tree's first node; withSource
 * must be called before build.
 */
package com.ixdero.english_hangman;

class SourceBuilder {
	StringKeyedTree source;
	
	public final SourceBuilder withSource(StringKeyedTree source) {
		this.source=source;
		return this;
	}
	
	public final ElementQueue build() {
		return new ElementQueue().setHead(this.source.firstNode());
	}
	
	SourceBuilder() {
		this.source=null;
	}
}
