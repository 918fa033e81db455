/*
 * Reference-counted shader material that holds named textures, floats and float arrays. init picks
 * the shader, falling back to the GlState default when it is null, and lets that shader seed the
 * default parameters. After that the setters only replace names the defaults created. bind uploads
 * the values as uniforms for the current shader and caches this material in
 * GlState.currentMaterial so repeat uploads are skipped. Stored textures are retained, then
 * released when they are replaced or when the material is released.
 */
package com.ixdero.english_hangman;

import android.opengl.GLES20;

class Material extends ReferenceCounted
{
	ShaderLoader shader=null;
	boolean initialized=false;
	StringTextureMap textures=new StringTextureMap().configure();
	Texture colorTexture=null;
	FloatMap floats=new FloatMap().initMap();
	FloatArrayMap floatArrays=new FloatArrayMap().initMap();
	
	public final Material init( ShaderLoader shader )
	{
		super.getSelf();
		// GlState has to be initialized before the null-shader fallback reads its default shader.
		GlState.initialize();
		if( shader==null ) shader=GlState.defaultShader;
		this.shader=shader;
		// Defaults are applied while initialized is still false, so the shader can add new names;
		// setting the flag afterwards fixes the key set.
		shader.applyDefaults( this );
		initialized=true;
		return this;
	}
	
	// After initialization only parameters declared by the shader's defaults can be set.
	public final void setTexture( String name,Texture t )
	{	
		if( t==null ) return;
		if( initialized && !textures.containsKey(name) ) return;
		// The new texture is retained before the previous one is released, so storing the same
		// texture again does not drop it to zero first.
		ReferenceCounted previous=textures.get(name);
		t.retain();
		textures.put(name,t);
		if( previous!=null ) previous.release();
		// The ColorTexture entry is also cached for the width and height getters.
		if( name.compareTo("ColorTexture")==0 ) colorTexture=t;
	}
	
	public final void setFloat( String name,float v )
	{
		if( initialized && !floats.containsKey(name) ) return;
		floats.put(name,v);
	}

	public final void setFloatArray( String name,float[] v )
	{
		if( initialized && !floatArrays.containsKey(name) ) return;
		floatArrays.put(name,v);
	}

	public final ShaderLoader getEffect()
	{
		return shader;
	}
	
	// Uploads every uniform of the current shader; fails (and unbinds) if a sampler's texture is managed.
	public final boolean bind()
	{
		shader.bind();
		// Uniforms are not uploaded again when this material is already the current one.
		if( GlState.currentMaterial==this ) return true;
		
		GlState.currentMaterial=this;
		
		// i counts the sampler units: each 2D sampler takes GL_TEXTURE0+i, so the second sampler
		// uses unit 1.
		int i=0;
		
		ShaderInput[] inputs=GlState.currentShader.shaderInputs;
		
		for( int j=0;j<TextUtil.lengthOf(inputs);j=j+1 )
		{
			ShaderInput in=inputs[j];
			if( in.type==GLES20.GL_FLOAT )
			{
				// A missing float uniform defaults to 1.0.
				GLES20.glUniform1f( in.location,getFloat(in.name,1.0f) );
			}
			else if( in.type==GLES20.GL_FLOAT_VEC3 )
			{
				// A missing vec3 or vec4 value falls back to all ones.
				float[] defaults=new float[] {1.0f,1.0f,1.0f,1.0f};
				GlCalls.uniform3fv( in.location,1,getFloatArray(in.name,defaults) );
			}
			else if( in.type==GLES20.GL_FLOAT_VEC4 )
			{
				float[] defaults=new float[] {1.0f,1.0f,1.0f,1.0f};
				GlCalls.uniform4fv( in.location,1,getFloatArray(in.name,defaults) );
			}
			else if( in.type==GLES20.GL_SAMPLER_2D )
			{
				Texture t=getTexture(in.name,null);
				// A managed texture aborts binding: clearing currentMaterial makes bind return
				// false and lets the next call retry.
				if( t.isManaged() )
				{
					GlState.currentMaterial=null;
					break;
				}				
				GLES20.glActiveTexture( GLES20.GL_TEXTURE0+i );
				GLES20.glBindTexture( GLES20.GL_TEXTURE_2D,t.getTextureId() );
				GLES20.glUniform1i( in.location,i );
				i=i+1;
			}
			else
			{
				TextUtil.fail("Unsupported uniform type: name="+in.name+", location="+String.valueOf(in.location)+", size="+String.valueOf(in.size)+", type="+String.valueOf(in.type));
			}
		}
		
		// Texture unit 0 is made active again after any samplers were bound.
		if( i!=0 ) GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
		return GlState.currentMaterial==this;
	}
	
	public final float getFloat( String name,float defval )
	{
		if( !floats.containsKey(name) ) return defval;
		return floats.get(name);
	}
	
	public final float[] getFloatArray( String name,float[] defval )
	{
		if( !floatArrays.containsKey(name) ) return defval;
		return floatArrays.get(name);
	}

	public final Texture getTexture( String name,Texture defval )
	{
		if( !textures.containsKey(name) ) return defval;
		return textures.get(name);
	}
	
	public final Texture getColorTexture()
	{
		return colorTexture;
	}
	
	public final int getColorTextureWidth()
	{
		if( colorTexture!=null ) return colorTexture.width;
		return 0;
	}

	public final int getColorTextureHeight()
	{
		if( colorTexture!=null ) return colorTexture.height;
		return 0;
	}
	
	public final boolean isTransparent()
	{
		return false;
	}
	
	static public Material create( String path,int flags,ShaderLoader effect )
	{
		Material m=new Material().init( effect );
		// The shader's applyTexture receives the new material along with the path and flags, and
		// its result is what create returns.
		return m.getEffect().applyTexture( m,path,flags );
	}
	
	@Override
	public final void onReleased()
	{
		// Releases each stored texture, balancing the retain done in setTexture.
		TreeIterator i=textures.iterator();
		while( i.hasNext() )
		{
			i.nextNode().getValue().release();
		}
	}
}
