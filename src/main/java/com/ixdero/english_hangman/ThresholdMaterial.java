package com.ixdero.english_hangman;

class ThresholdMaterial extends SharpnessMaskHelper
{
	@Override
	public final void applyDefaults(Material m)
	{
		m.setTexture( "ColorTexture",Texture.getWhiteTexture() );
		m.setTexture( "Mask",Texture.getWhiteTexture() );
		m.setFloat( "Threshold",0.0f );
		m.setFloat( "Sharpness",1.0f );
	}
	
	public final ThresholdMaterial init()
	{
		// The base shader setup runs before the source is assigned.
		super.builder();
		setSource( GameBridge.encodedText("staticredmaskshader.glsl") );
		return this;
	}
}
