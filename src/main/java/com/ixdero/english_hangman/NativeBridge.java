package com.ixdero.english_hangman;

abstract class NativeBridge
{
	/**
	 * Every method except setNativeHandle uses player, so setNativeHandle must be called first.
	 */
	static MusicPlayer player;

	public static int resetNative() 
	{
		player.reset();
		return 0;
	}
	
	public static int flushNative() 
	{
		player.flush();
		return 0;
	}
	
	public static int updateNative() 
	{
		player.update();
		return 0;
	}
	
	public static int setNativeFloat(int index, float value) 
	{
		player.setFloat(index, value);
		return 0;
	}
	
	public static int getNativeInt(String path, int value) 
	{
		return player.getInt(ResourcePaths.toResourceUrl(path), value);
	}
	
	public static int getLastValue() 
	{
		return player.getVersion();
	}
	
	public static int setNativeHandle(MusicPlayer handle)
	{
		player = handle;
		return 0;
	}
	
	public static int setNativeScale(float s) 
	{
		player.setScale(s);
		return 0;
	}

	public static int setNativeMode(int mode) 
	{
		player.setMode(mode);
		return 0;
	}
	
	/**
	 * A null scene, or a scene with no handle, is ignored, and 0 is still returned.
	 */
	public static int setNativeValue(Scene handle, int first, int second) 
	{
		if (handle != null)
		{
			NativeHandle value = handle.handle;
			if (value != null)
			{
				player.setValue(value, first, second);
			}
		}
		
		return 0;
	}
	
	/**
	 * Returns null when the player finds no handle for the resolved path.
	 */
	public static Scene createFromString(String pathName) 
	{
		NativeHandle value = player.findHandle(ResourcePaths.toResourceUrl(pathName));
		if (value != null)
		{
			return new Scene().setHandle(value);
		}
		else
		{
			return null;
		}
	}
}
