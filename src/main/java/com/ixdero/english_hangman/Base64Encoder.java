/*
 * Encodes arrays of codes as Base64 text. Each group of three input values becomes four characters
 * taken from map. Padding with '=' and a line break after every chunkSize output characters are
 * both optional. encodeBase64String first turns a string into codes.
 */
package com.ixdero.english_hangman;

abstract class Base64Encoder
{
	public static String encodeBase64String(String input, boolean padWithEquals, boolean enableChunking, int maxCharsPerLine)
	{
		return Base64Encoder.encodeBase64(TextUtil.stringToCodes(input), padWithEquals, enableChunking, maxCharsPerLine);
	}

	public static String encodeBase64(int rawBytes[], boolean padWithEquals, boolean enableChunking, int chunkSize) 
	{
		// Empty input returns "" straight away, because the do-while loop below reads rawBytes[0]
		// at least once.
		if (TextUtil.lengthOf(rawBytes) == 0)
		{
			return "";
		}
		
		int length = TextUtil.lengthOf(rawBytes);
		// Reserves 4/3 of the input length plus 10; for example, 30 bytes reserve 50 slots. Chunking
		// adds room for a line break every chunkSize characters.
		int allocLength = (int)(length * 4.0f / 3.0f + 10.0f);
		if (enableChunking && chunkSize > 0) allocLength += allocLength / chunkSize;
		Pixmap encoded = new Pixmap().allocate(allocLength, false);
		int inPos = 0, pos = 0, count = 0;

		final String map = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";
		do
		{	
			int byte1 = rawBytes[inPos];
			int byte2 = inPos + 1 < length ? rawBytes[inPos + 1] : 0;
			int byte3 = inPos + 2 < length ? rawBytes[inPos + 2] : 0;

			// Splits 24 bits into four 6-bit indexes. For example, 77, 97 and 110 give 19, 22, 5
			// and 46, which map to "TWFu".
			int value1 = byte1 >> 2;
			int value2 = ((byte1 & 3) << 4) | (byte2 >> 4);
			int value3 = ((byte2 & 0x0F) << 2) | (byte3 >> 6);
			int value4 = byte3 & 0x3F;
			
			byte chunkBreak = '\n';
			// index 64 is the '=' padding character
			if (inPos + 1 >= length) value3 = 64;
			if (inPos + 2 >= length) value4 = 64;
			
			// A group that begins exactly on a chunk boundary gets its break here, before its
			// first character. The count > 1 check keeps a break from being written at the very
			// start.
			if (enableChunking && chunkSize > 0 && count % chunkSize == 0 && count > 1)
			{
				encoded.put(pos, chunkBreak);
				++pos;
			}
			
			encoded.put(pos, map.charAt(value1));
			++pos;
			count += 1;
						
			if (enableChunking && chunkSize > 0 && count % chunkSize == 0)
			{
				encoded.put(pos, chunkBreak);
				++pos;
			}

			encoded.put(pos, map.charAt(value2));
			++pos;
			
			count += 1;
			
			// Without padding, the missing third and fourth characters of a short final group are
			// left out; with padding they are written as '='.
			if (value3 < 64 || padWithEquals)
			{
				if (enableChunking && chunkSize > 0 && count % chunkSize == 0)
				{
					encoded.put(pos, chunkBreak);
					++pos;
				}
				
				encoded.put(pos, map.charAt(value3));
				++pos;
				
				count += 1;
			}

			if (value4 < 64 || padWithEquals)
			{
				if (enableChunking && chunkSize > 0 && count % chunkSize == 0)
				{
					encoded.put(pos, chunkBreak);
					++pos;
				}
				
				encoded.put(pos, map.charAt(value4));
				++pos;
				
				count += 1;
			}
			
			inPos += 3;
		} 
		while (inPos < length);

		// Reads back only the pos characters written, not the whole allocated buffer.
		return encoded.readString(0, pos, "utf8");
	}
}
