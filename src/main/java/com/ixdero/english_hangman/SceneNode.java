package com.ixdero.english_hangman;

/**
 * Entry of GameRenderer's load queue: its kind, label and the image, animation, sound or images
 * it waits for.
 */
class SceneNode
{
    int kind = 0;
    Scene sound = null;
    String label = "";
    Image image = null;
    FrameAnimation animation = null;
    /**
     * Starts as an empty array instead of null, so it can be iterated right away.
     */
    Image[] images = new Image[0];

    /**
     * Get self reference.
     * @return This entry instance.
     */
    public final SceneNode self() {
        return this;
    }
}
