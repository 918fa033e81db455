/*
 * Draws one letter at a fixed position and overlays an animated correct or wrong mark, using state
 * 0 for neutral, 1 for correct and -1 for wrong. set places the tile and clears its marks, and
 * markCorrect and markWrong start an eight-frame animation. pickLetter both advances that
 * animation and reports the letter when pointer 0 taps inside given bounds, so it has to be called
 * every frame for marks to animate. draw takes its style from Config.gameMode and its case from
 * GameSettings.lowercase.
 */
package com.ixdero.english_hangman;

class LetterTile {
    String letter = "";
    float x = 0.0f;
    float y = 0.0f;
    float width = 0.0f;
    float height = 0.0f;
    int state = 0;
    boolean animating = false;
    float animFrame = 0.0f;

    /**
     * Clearing state and animation here lets a tile be reused for a new word without a leftover
     * mark.
     */
    public final LetterTile set(String lbl, float posX, float posY, float w, float h) {
        this.letter = lbl;
        this.x = posX;
        this.y = posY;
        this.width = w;
        this.height = h;
        this.state = 0;
        this.animating = false;
        this.animFrame = 0.0f;
        return this;
    }

    public final int draw() {
        String text;
        text = this.letter;
        // Only the drawn copy is lower-cased; letter keeps its stored case, which is what
        // pickLetter returns.
        if (GameSettings.lowercase == 1) {
            text = text.toLowerCase();
        }
        int renderMode = Config.gameMode;
        // Modes 1 and 3 share a plain tinted letter, 2 adds a backdrop and outline, 4 draws black
        // text without marks, and any other mode draws nothing.
        if (renderMode == 1 || renderMode == 3) {
            GameRenderer.canvas.setColor(Config.letterColorR, Config.letterColorG, Config.letterColorB);
            GameRenderer.canvas.drawString(text, this.x, this.y, 0.5f, 0.5f);
            if (this.state == 1) {
                GameRenderer.canvas.setColor(Config.goodRed, Config.goodGreen, Config.goodBlue);
                // The cast truncates, so frames 0.0 and 0.5 both show image 0; animFrame never
                // exceeds 7, so the image arrays need at least eight entries.
                GameRenderer.canvas.drawImage(Config.correctImages[(int) this.animFrame], this.x, this.y);
            }
            if (this.state == -1) {
                GameRenderer.canvas.setColor(Config.badRed, Config.badGreen, Config.badBlue);
                GameRenderer.canvas.drawImage(Config.wrongImages[(int) this.animFrame], this.x, this.y);
            }
        } else if (renderMode == 2) {
            // Only an empty letter skips the backdrop circle; a space still gets one.
            if (text.compareTo("") != 0) {
                GameRenderer.canvas.setAlpha(0.8f);
                GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
                GameRenderer.canvas.fillCircle(this.x, this.y + 5.0f, 35.0f, null);
            }
            // dark outline drawn around the letter
            GameRenderer.canvas.setAlpha(1.0f);
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            // The four copies sit at offsets -1 and +3, so the outline is centred one unit down
            // and right of the letter drawn on top.
            GameRenderer.canvas.drawString(text, this.x - 1.0f, this.y - 1.0f, 0.5f, 0.5f);
            GameRenderer.canvas.drawString(text, this.x + 3.0f, this.y + 3.0f, 0.5f, 0.5f);
            GameRenderer.canvas.drawString(text, this.x + 3.0f, this.y - 1.0f, 0.5f, 0.5f);
            GameRenderer.canvas.drawString(text, this.x - 1.0f, this.y + 3.0f, 0.5f, 0.5f);
            GameRenderer.canvas.setColor(0.992f, 0.925f, 0.552f);
            GameRenderer.canvas.drawString(text, this.x, this.y, 0.5f, 0.5f);
            if (this.state == 1) {
                // A black copy 2 units down and right is drawn first as a shadow under the
                // coloured mark.
                GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
                GameRenderer.canvas.drawImage(Config.correctImages[(int) this.animFrame], this.x + 2.0f, this.y + 2.0f);
                GameRenderer.canvas.setColor(Config.goodRed, Config.goodGreen, Config.goodBlue);
                GameRenderer.canvas.drawImage(Config.correctImages[(int) this.animFrame], this.x, this.y);
            }
            if (this.state == -1) {
                GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
                GameRenderer.canvas.drawImage(Config.wrongImages[(int) this.animFrame], this.x + 2.0f, this.y + 2.0f);
                GameRenderer.canvas.setColor(Config.badRed, Config.badGreen, Config.badBlue);
                GameRenderer.canvas.drawImage(Config.wrongImages[(int) this.animFrame], this.x, this.y);
            }
        } else if (renderMode == 4) {
            GameRenderer.canvas.setColor(0.0f, 0.0f, 0.0f);
            GameRenderer.canvas.drawString(text, this.x, this.y, 0.5f, 0.5f);
        }
        return 0;
    }

    public final int markCorrect() {
        this.animating = true;
        this.animFrame = 0.0f;
        this.state = 1;
        return 0;
    }

    /**
     * Only state is cleared; animFrame and animating keep their values.
     */
    public final int reset() {
        this.state = 0;
        return 0;
    }

    public final int markWrong() {
        this.animating = true;
        this.animFrame = 0.0f;
        this.state = -1;
        return 0;
    }

    public final String pickLetter(float left, float top, float right, float bottom) {
        // advance the highlight animation up to its last frame
        if (this.animating) {
            // Each call adds 0.5: after 14 calls the frame is 7.0 and still animating, and the
            // 15th gives 7.5, which is clamped to 7 and ends the animation.
            float n = this.animFrame + 0.5f;
            this.animFrame = n;
            if (n > 7.0f) {
                this.animFrame = 7.0f;
                this.animating = false;
            }
        }
        // Only a neutral tile that is not a space is picked, and only when pointer 0 lies strictly
        // between (left,top) and (right,bottom).
        if (this.state == 0 && CameraManager.touchHit(0) != 0 && GameRenderer.getPointX(0) > left && GameRenderer.getPointY(0) > top && GameRenderer.getPointX(0) < right && GameRenderer.getPointY(0) < bottom && this.letter.compareTo(" ") != 0) {
            // Returns the stored letter, not the lower-cased text that draw shows.
            return this.letter;
        }
        return "";
    }
}
