/*
 * Subclasses put their polling work in update; the base class holds no state.
 */
package com.ixdero.english_hangman;

/**
 * A source of async events (HttpRequest): registered with EventDispatcher.addSource, updated
 * once per game update, removed with EventDispatcher.removeSource when done.
 */
abstract class AsyncEventSource {
    public abstract void update();
}
