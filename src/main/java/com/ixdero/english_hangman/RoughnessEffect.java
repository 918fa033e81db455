/*
 * Shader loader whose defaults give a material a white ColorTexture, AmbientColor (0,0,0,1) and
 * Roughness 1.0; loadSource passes the source to the base load and returns this.
 */
package com.ixdero.english_hangman;

class RoughnessEffect extends ShaderLoader
{ 
	@Override
	public final void applyDefaults( Material mat )
	{
		mat.setTexture( "ColorTexture",Texture.getWhiteTexture() );
		mat.setFloatArray( "AmbientColor",new float[] {0,0,0,1} );
		mat.setFloat( "Roughness",1.0f );
	}

	public final RoughnessEffect loadSource( String source )
	{
		super.load(source);
		return this;
	}
}
