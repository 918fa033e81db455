/*
 * One particle of a burst effect. setup assigns the image and scale and parks the particle past
 * its lifetime. init launches it from a point toward a target. Each update advances time by one,
 * moving the particle and fading alpha from startAlpha to endAlpha until done is set. draw renders
 * it only while time lies within 0..lifetime.
 */
package com.ixdero.english_hangman;

class BurstParticle {
    Image image;
    float lifetime;
    float time;
    float scale;
    ListEntry entry;
    float startX;
    float startY;
    float endX;
    float endY;
    int drawX;
    int drawY;
    float alpha;
    boolean done;
    float progress;
    float startAlpha;
    float endAlpha;
    int layer;

    BurstParticle() {
        this.image = null;
        this.lifetime = 30.0f;
        this.time = 0.0f;
        this.scale = 0.0f;
        this.entry = null;
        this.startX = 0.0f;
        this.startY = 0.0f;
        this.endX = 0.0f;
        this.endY = 0.0f;
        this.drawX = 0;
        this.drawY = 0;
        this.alpha = 0.0f;
        this.done = false;
        this.progress = 0.0f;
        this.startAlpha = 0.0f;
        this.endAlpha = 1.0f;
    }

    public final void update() {
        if (this.time >= 0.0f && this.time <= this.lifetime) {
            this.time += 1.0f;
            // progress is time / lifetime, e.g. with lifetime 30, 15 updates after init give 0.5.
            this.progress = this.time / this.lifetime;
            this.drawX = (int) Interpolator.lerp(this.startX, this.endX, this.progress);
            this.drawY = (int) Interpolator.lerp(this.startY, this.endY, this.progress);
            this.alpha = Interpolator.lerp(this.startAlpha, this.endAlpha, this.progress);
        }
        // Compared as ints: with lifetime 30 the particle is done on the 30th update after init,
        // and a particle only set up (time 31) also reports done.
        if (((int) this.time) >= ((int) this.lifetime)) {
            this.done = true;
        }
    }

    public final void draw() {
        if (this.time >= 0.0f && this.time <= this.lifetime) {
            GameRenderer.canvas.setAlpha(this.alpha);
            GameRenderer.canvas.drawImageScaled(this.image, this.drawX, this.drawY, 0.0f, this.scale, this.scale);
            // Alpha is reset so later draws on the shared canvas are not faded.
            GameRenderer.canvas.setAlpha(1.0f);
        }
    }

    public final BurstParticle setup(Image image, float scale) {
        this.image = image;
        // time = lifetime + 1 lies outside the active window, so update and draw skip the particle
        // until init resets time to 0.
        this.time = this.lifetime + 1.0f;
        this.scale = scale;
        return this;
    }

    public final void init(int x, int y, float distance, int angle) {
        this.time = 0.0f;
        this.startX = x;
        this.startY = y;
        // The target lies distance away along the given angle from the start, e.g. init(100, 200,
        // 50, 0) gives the end point (150, 200).
        this.endX = this.startX + (distance * ((float) Math.cos(TextUtil.degToRad * angle)));
        this.endY = this.startY + (distance * ((float) Math.sin(TextUtil.degToRad * angle)));
        this.drawX = (int) this.startX;
        this.drawY = (int) this.startY;
        this.alpha = 0.0f;
        this.done = false;
    }
}
