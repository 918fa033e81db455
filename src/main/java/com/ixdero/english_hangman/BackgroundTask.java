/*
 * Runs doWork on a new thread: start2 clears result and does nothing while a run is active, and
 * run clears running once doWork returns.
 */
package com.ixdero.english_hangman;

abstract class BackgroundTask implements Runnable {
	Thread thread;
	volatile boolean running;
	Object result;

	boolean isRunning() {
		return this.running;
	}

	synchronized void start2() {
		if (!this.running) {
			this.result = null;
			this.running = true;
			this.thread = new Thread(this);
			this.thread.start();
		}
	}

	@Override
	public void run() {
		this.doWork();
		this.running = false;
	}

	abstract void doWork();
}
