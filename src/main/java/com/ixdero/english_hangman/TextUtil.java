package com.ixdero.english_hangman;

import java.lang.reflect.Array;
import java.text.NumberFormat;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Text helpers, number formatting, array/string slicing, and log helpers
abstract class TextUtil {
	static String logText = "";
	static Vector logLines = new Vector();
	static float degToRad = 0.017453292F;
	static float radToDeg = 57.2957795F;
	static NumberFormat numberFormat = NumberFormat.getInstance();
	static boolean[] emptyBooleans = new boolean[0];
	static int[] emptyInts = new int[0];
	static float[] emptyFloats = new float[0];
	static String[] emptyStrings = new String[0];

	// Casts an object to the requested type, or null if not assignable
	public static Object castTo(Class type, Object value) {
		return type.isInstance(value) ? type.cast(value) : null;
	}

	// Throws an immediate runtime error with the given message
	static int fail(String message) {
		throw new RuntimeException(message);
	}

	// Converts an int array into a string
	public static String intsToString(int[] codes) {
		// Each int is cast to a 16-bit char, so values above 0xFFFF lose their high bits.
		int length = codes.length;
		char[] chars = new char[length];

		for (int index = 0; index < length; ++index) {
			chars[index] = (char) codes[index];
		}

		return new String(chars, 0, length);
	}

	// Returns the length of a dynamic array value
	static int lengthOf(Object array) {
		return array != null ? Array.getLength(array) : 0;
	}

	// Writes a line to stdout
	static int printLine(String text) {
		System.out.println(text);
		return 0;
	}

	// Replaces all literal occurrences of a substring
	public static String replaceLiteral(String text, String find, String replacement) {
		// An empty find returns text unchanged. Quoting makes "." or "$" literal in both find and
		// replacement.
		return find.length() == 0 ? text : text.replaceAll(Pattern.quote(find), Matcher.quoteReplacement(replacement));
	}

	// Resizes a generic array while preserving existing elements
	static Object resizeArray(Object array, int newLength, Class componentType) {
		// A null array gives a fresh array of newLength with default elements.
		if (array == null) {
			return Array.newInstance(componentType, newLength);
		} else {
			int oldLength = Array.getLength(array);
			Object resized = Array.newInstance(componentType, newLength);
			// Shrinking drops trailing elements. Growing leaves new slots at default values.
			int copyLength = Math.min(oldLength, newLength);
			if (copyLength > 0) {
				System.arraycopy(array, 0, resized, 0, copyLength);
			}

			return resized;
		}
	}

	// Resizes a string array while preserving existing strings
	static String[] resizeStrings(String[] strings, int newLength) {
		if (strings == null) {
			return newEmptyStrings(newLength);
		} else {
			// index starts at the old length, so only the added slots get "". When shrinking the
			// loop does nothing.
			int index = strings.length;
			String[] resized = new String[newLength];
			int copyLength = Math.min(index, newLength);
			if (copyLength > 0) {
				System.arraycopy(strings, 0, resized, 0, copyLength);
			}

			while (index < newLength) {
				resized[index] = "";
				++index;
			}

			return resized;
		}
	}

	// Returns the substring from the given index to the end
	static String substringFrom(String text, int start) {
		return substringRange(text, start, text.length());
	}

	// Returns a substring using safe negative and clamped indices
	static String substringRange(String text, int start, int end) {
		// A negative start or end counts from the end: "hello" with start -2 gives "lo". An end
		// still negative after the shift yields "".
		int length = text.length();
		if (start < 0) {
			start += length;
			if (start < 0) {
				start = 0;
			}
		} else if (start > length) {
			start = length;
		}

		if (end < 0) {
			end += length;
		} else if (end > length) {
			end = length;
		}

		if (end > start) {
			return text.substring(start, end);
		} else {
			return "";
		}
	}

	// Copies a dynamic array from the given index to the end
	static Object copyFrom(Object array, int start) {
		return array == null ? null : copyRange(array, start, Array.getLength(array));
	}

	// Copies a dynamic array slice using safe negative and clamped indices
	static Object copyRange(Object array, int start, int end) {
		if (array == null) {
			return null;
		} else {
			int length = Array.getLength(array);
			// Same index rules as substringRange. An end before start gives an empty array of the
			// same component type.
			if (start < 0) {
				start += length;
				if (start < 0) {
					start = 0;
				}
			} else if (start > length) {
				start = length;
			}

			if (end < 0) {
				end += length;
			} else if (end > length) {
				end = length;
			}

			if (end < start) {
				end = start;
			}

			int sliceLength = end - start;
			Object slice = Array.newInstance(array.getClass().getComponentType(), sliceLength);
			if (sliceLength > 0) {
				System.arraycopy(array, start, slice, 0, sliceLength);
			}

			return slice;
		}
	}

	// Splits a string by a literal separator without using regex
	public static String[] splitLiteral(String text, String separator) {
		// An empty separator splits into single characters, so "" gives zero parts.
		int separatorLength = separator.length();
		int position;
		String[] parts;
		if (separatorLength == 0) {
			parts = new String[text.length()];

			for (position = 0; position < text.length(); ++position) {
				parts[position] = String.valueOf(text.charAt(position));
			}

			return parts;
		} else {
			// The first pass counts matches to size the array. "a,,b" split on "," gives 3 parts
			// with an empty middle; "" gives one empty part.
			int partCount = 1;

			int found;
			for (int searchFrom = 0; (found = text.indexOf(separator, searchFrom)) != -1; searchFrom = found + separator.length()) {
				++partCount;
			}

			parts = new String[partCount];
			position = 0;

			for (int part = 0; part < partCount; ++part) {
				found = text.indexOf(separator, position);
				if (found == -1) {
					found = text.length();
				}

				parts[part] = substringRange(text, position, found);
				position = found + separator.length();
			}

			return parts;
		}
	}

	// Returns the accumulated debug log text
	static String getLog() {
		// Returns "" whenever logText is empty, whatever logLines holds.
		if (logText.length() == 0) {
			return "";
		} else {
			String log = logText + "\n";

			// Lines are appended from the highest index downward.
			for (int index = logLines.size() - 1; index >= 0; --index) {
				log = log + (String) logLines.elementAt(index) + "\n";
			}

			return log;
		}
	}

	// Allocates a string array filled with empty entries
	public static String[] newEmptyStrings(int count) {
		String[] strings = new String[count];

		for (int index = 0; index < count; ++index) {
			strings[index] = "";
		}

		return strings;
	}

	// Converts a string into an int array of character codes
	static int[] stringToCodes(String text) {
		int[] codes = new int[text.length()];

		for (int index = 0; index < text.length(); ++index) {
			codes[index] = text.charAt(index);
		}

		return codes;
	}
}
