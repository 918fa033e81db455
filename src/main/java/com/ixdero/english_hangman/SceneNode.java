package com.ixdero.english_hangman;

/**
 * Node holding a scene, a label and its images.
 */
class SceneNode
{
    int depth = 0;
    Scene owner = null;
    String label = "";
    Image sprite = null;
    FrameAnimation texture = null;
    /**
     * Starts as an empty array instead of null, so it can be iterated right away.
     */
    Image[] children = new Image[0];

    /**
     * Get self reference.
     * @return This node instance.
     */
    public final SceneNode self() {
        return this;
    }
}
