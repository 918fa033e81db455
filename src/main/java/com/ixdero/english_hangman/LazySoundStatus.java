/*
 * logStatus prints a header line, then inspects GameState.soundQueue. loadPending checks the queue
 * twice while initialized is false, and sets initialized once the queue count is zero, after which
 * later calls do nothing.
 */
package com.ixdero.english_hangman;

abstract class LazySoundStatus {
	static boolean initialized;
	static int counter;

	public static int logStatus(boolean flag) {
		TextUtil.printLine("--------------------Status LazySound");
		NodeCursor cursor = GameState.soundQueue.cursor();
		if (cursor.hasNext()) {
			cursor.next();
			throw null;
		}

		return 0;
	}

	public static void loadPending() {
		if (!initialized) {
			NodeCursor cursor = GameState.soundQueue.cursor();
			if (cursor.hasNext()) {
				cursor.next();
				throw null;
			}

			NodeCursor secondCursor = GameState.soundQueue.cursor();
			if (secondCursor.hasNext()) {
				secondCursor.next();
				throw null;
			}

			if (GameState.soundQueue.count() == 0) {
				initialized = true;
			}

		}
	}
}
