package com.ixdero.english_hangman;

abstract class NativeBridge
{
	/**
	 * Every method except setAudioDevice uses device, so setAudioDevice must be called first.
	 */
	static MusicPlayer device;

	public static int stopMusic() 
	{
		device.stopMusic();
		return 0;
	}
	
	public static int pauseMusic() 
	{
		device.pauseMusic();
		return 0;
	}
	
	public static int resumeMusic() 
	{
		device.resumeMusic();
		return 0;
	}
	
	public static int setChannelVolume(int channel, float volume) 
	{
		device.setChannelVolume(channel, volume);
		return 0;
	}
	
	public static int playMusic(String path, int flags) 
	{
		return device.playMusic(ResourcePaths.toResourceUrl(path), flags);
	}
	
	public static int getMusicState() 
	{
		return device.getMusicState();
	}
	
	public static int setAudioDevice(MusicPlayer audioDevice)
	{
		device = audioDevice;
		return 0;
	}
	
	public static int setMusicVolume(float volume) 
	{
		device.setMusicVolume(volume);
		return 0;
	}

	public static int stopChannel(int channel) 
	{
		device.stopChannel(channel);
		return 0;
	}
	
	/**
	 * A null sound, or a sound with no sample, is ignored, and 0 is still returned.
	 */
	public static int playSound(Scene sound, int channel, int flags) 
	{
		if (sound != null)
		{
			NativeHandle sample = sound.sample;
			if (sample != null)
			{
				device.playSample(sample, channel, flags);
			}
		}
		
		return 0;
	}
	
	/**
	 * Returns null when the device finds no sample for the resolved path.
	 */
	public static Scene loadSound(String path) 
	{
		NativeHandle sample = device.loadSample(ResourcePaths.toResourceUrl(path));
		if (sample != null)
		{
			return new Scene().setSample(sample);
		}
		else
		{
			return null;
		}
	}
}
