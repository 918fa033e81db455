package com.ixdero.english_hangman;

abstract class AudioModule
{
	/**
	 * Every method except setAudioDevice uses device, so setAudioDevice must be called first.
	 */
	static AudioDevice device;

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
	
	public static int setAudioDevice(AudioDevice audioDevice)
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
	public static int playSound(GameSound sound, int channel, int flags) 
	{
		if (sound != null)
		{
			AudioSample sample = sound.sample;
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
	public static GameSound loadSound(String path) 
	{
		AudioSample sample = device.loadSample(ResourcePaths.toResourceUrl(path));
		if (sample != null)
		{
			return new GameSound().setSample(sample);
		}
		else
		{
			return null;
		}
	}
}
