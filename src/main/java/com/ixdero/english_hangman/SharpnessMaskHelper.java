/*
 * Sets a material's Mask texture and its Sharpness value.
 */
package com.ixdero.english_hangman;

abstract class SharpnessMaskHelper extends ShaderLoader
{
	public static void applyMask(Material material, Image texture)
	{
		setMask(material, texture.getMaterial().getColorTexture());
	}

	public static void setMask(Material material, Texture texture)
	{
		material.setTexture("Mask", texture);
	}

	public static void setSharpness(Material material, float sharpness)
	{
		// Stores the reciprocal, so 4 becomes 0.25. Zero or negative sharpness stores 1e30 instead
		// of dividing.
		material.setFloat("Sharpness", sharpness > 0 ? 1.f / sharpness : 1.e30f);
	}
	
	public final SharpnessMaskHelper configure()
	{
		super.builder();
		return this;
	}
}
