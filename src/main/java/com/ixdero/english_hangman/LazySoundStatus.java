package com.ixdero.english_hangman;

abstract class LazySoundStatus {
	static boolean initialized;
	static int counter;

	public static int checkLazySoundStatus(boolean flag) {
		TextUtil.printLine("--------------------Status LazySound");
		NodeCursor cursor = GameState.audioPlayer.cursor();
		if (cursor.hasNext()) {
			cursor.next();
			throw null;
		}

		return 0;
	}

	/**
	 * Repeats its checks on every call until initialized becomes true.
	 */
	public static void initLazySound() {
		if (!initialized) {
			NodeCursor cursor = GameState.audioPlayer.cursor();
			if (cursor.hasNext()) {
				cursor.next();
				throw null;
			}

			NodeCursor secondCursor = GameState.audioPlayer.cursor();
			if (secondCursor.hasNext()) {
				secondCursor.next();
				throw null;
			}

			// Only an audio player reporting zero entries marks it initialized.
			if (GameState.audioPlayer.count() == 0) {
				initialized = true;
			}

		}
	}
}
