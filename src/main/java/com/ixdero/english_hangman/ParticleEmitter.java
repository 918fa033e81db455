/*
 * Runs a two-stage particle effect through repeated calls. burst or emitOne spawns BurstParticles,
 * advance updates them and turns each finished one into an ArcMover, and updateAll draws both
 * lists. state becomes -1 on spawning and becomes 1 (with phase 0) once both lists are empty;
 * spawned grows by spawnStep for each completed sprite.
 */
package com.ixdero.english_hangman;

/**
 * Two stages. BurstParticle particles fly until done, and each is then replaced by an ArcMover
 * sprite that flies to (targetX, targetY). finished is true only on a tick when a sprite completed.
 */
class ParticleEmitter {
	int targetX = 0;
	int targetY = 0;
	Image[] textures = new Image[0];
	int textureCount = 0;
	float particleScale = 0.0F;
	int spawnStep = 0;
	int textureIndex = 0;
	LinkedObjectList particles = (new LinkedObjectList()).self();
	int spreadMin = 0;
	int spreadMax = 0;
	int state = 0;
	boolean finished = false;
	int lifeTime = 0;
	float scale = 1.0F;
	ListenerRegistry sprites = (new ListenerRegistry()).self();
	int phase = 0;
	int spawned = 0;

	public final ParticleEmitter init(Image image, int targetX, int targetY, float particleScale) {
		this.targetX = targetX;
		this.targetY = targetY;
		// The texture array is cut to one slot and textureCount set to 1, so every random texture
		// pick below selects from this single image.
		this.textures = (Image[]) TextUtil.resizeArray(this.textures, 1, Image.class);
		this.textures[0] = image;
		this.textureCount = 1;
		this.particleScale = particleScale;
		return this;
	}

	public final void updateAll() {
		LinkedCursor particleCursor = this.particles.iterator().build();

		while (particleCursor.hasNext()) {
			particleCursor.next().draw();
		}

		ListenerIterator spriteCursor = this.sprites.iterator();

		while (spriteCursor.hasNext()) {
			spriteCursor.next().draw();
		}

		// With nothing left to draw in either list, finished is cleared.
		if (this.particles.size() + this.sprites.size() == 0) {
			this.finished = false;
		}
	}

	public final void burst(int x, int y, int count, int spread, int power, int step, int angle, float scale) {
		this.spawnStep = step;
		// Spread serves as both bounds, so speeds are drawn between power - spread and power +
		// spread; power 10 with spread 3 gives 7 to 13.
		this.spreadMin = spread;
		this.spreadMax = spread;
		this.scale = scale;
		int launchAngle = angle;

		for (int n = 1; n <= count; ++n) {
			// an angle of 0 means a random direction per particle
			if (angle == 0) {
				launchAngle = (int) RandomUtil.nextFloatInRange(-180.0F, 180.0F);
			}

			this.textureIndex = (int) RandomUtil.nextFloatUpTo(this.textureCount);
			BurstParticle particle = (new BurstParticle()).setup(this.textures[this.textureIndex], this.particleScale);
			// Each particle keeps the list node returned by append.
			particle.entry = this.particles.append(particle);
			particle.init(x, y, RandomUtil.nextFloatInRange(power - this.spreadMin, this.spreadMax + power), launchAngle);
		}

		this.finished = false;
		// lifeTime 0 makes advance give each later sprite a random duration instead of a fixed
		// one.
		this.state = -1;
		this.phase = 1;
		this.lifeTime = 0;
	}

	public final void emitOne(int x, int y, int power, int step, int lifeTime, float scale, int layer) {
		this.spawnStep = step;
		this.textureIndex = (int) RandomUtil.nextFloatUpTo(this.textureCount);
		BurstParticle particle = (new BurstParticle()).setup(this.textures[this.textureIndex], this.particleScale);
		particle.layer = layer;
		particle.entry = this.particles.append(particle);
		// A single particle is always launched at angle -90 with no spread, and lifeTime sets
		// every resulting sprite's duration unless it is 0.
		particle.init(x, y, power, -90);
		this.spreadMin = 0;
		this.spreadMax = 0;
		this.state = -1;
		this.finished = false;
		this.lifeTime = lifeTime;
		this.scale = scale;
	}

	public final void advance() {
		// The run ends only after every particle and every sprite has been removed.
		if (this.state == -1 && this.particles.size() + this.sprites.size() == 0) {
			this.state = 1;
			this.phase = 0;
		}

		LinkedCursor particleCursor = this.particles.iterator().build();

		while (particleCursor.hasNext()) {
			BurstParticle particle = particleCursor.next();
			particle.update();
			if (particle.done) {
				this.textureIndex = (int) RandomUtil.nextFloatUpTo(this.textureCount);
				ArcMover sprite = (new ArcMover()).setup(this.textures[this.textureIndex], this.targetX, this.targetY, this.scale);
				sprite.path = this.sprites.addListener(sprite);
				// The sprite starts from the particle's last drawn position and then flies toward
				// targetX, targetY.
				sprite.launch(particle.drawX, particle.drawY, this.particleScale);
				if (this.lifeTime == 0) {
					// The duration is drawn with an upper bound that is itself drawn up to 50.
					sprite.duration = RandomUtil.nextFloatUpTo(RandomUtil.nextFloatUpTo(50.0F));
				} else {
					sprite.duration = this.lifeTime;
				}

				this.particles.remove(particle);
			}
		}

		this.finished = false;
		ListenerIterator spriteCursor = this.sprites.iterator();

		while (spriteCursor.hasNext()) {
			ArcMover sprite = spriteCursor.next();
			sprite.advance();
			if (sprite.finished) {
				// spawned rises by spawnStep per completed sprite; with step 5 and two sprites
				// finishing in one tick it rises by 10.
				this.spawned += this.spawnStep;
				this.finished = true;
				this.sprites.removeListener(sprite);
			}
		}
	}
}
