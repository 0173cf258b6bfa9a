/*
 * Runs each crystal particle through its life by hand: one frame is drawn into a GameStart.Buffer
 * at birth, then the particle is ticked, checked for life and drawn again until it ends. Buffer
 * keeps each vertex as x, y, z, u, v, red, green, blue, alpha, light, so the checks read alpha at
 * index 8 and light at index 9 and hold them to each particle's fade curve.
 */
package wtf.flonxi.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.GameStart;
import net.minecraft.class_1058;
import net.minecraft.class_243;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_703;

import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;

class CrystalParticlesTest {
	/**
	 * Every test draws from this one seeded random source, so what a particle gets depends on
	 * which tests ran first; the checks use ranges and relations rather than exact random values.
	 */
	private static final class_638 LEVEL = new class_638(7L);
	private static final class_1058 SPRITE = new class_1058(0.25F, 0.5F, 0.0F, 0.25F);
	private static final class_4184 CAMERA = new class_4184(new class_243(0.0D, 64.0D, -3.0D), new Quaternionf());
	// Red and blue, so the blend of a shard shows in two channels; gradient speed 1.0.
	private static final ShardProfile PROFILE = new ShardProfile(new float[][] {{1.0F, 0.0F, 0.0F}, {0.0F, 0.0F, 1.0F}}, 20, 1.0F, 0.2F, 1.0F, 0.3F, 0.08F, 20, 0.0F, 1.0F, 0.3F);

	@Test
	void shardBlendsToTheNextColourFadesAndEndsAfterItsLifetime() {
		CrystalShardParticle shard = new CrystalShardParticle(LEVEL, 0.5D, 64.5D, 0.5D, 0.0D, 0.1D, 0.0D, PROFILE, SPRITE, LEVEL.field_9229);
		List<float[]> birth = draw(shard);
		assertEquals(8, birth.size());
		List<float[]> life = live(shard, 0);
		int lifetime = life.size();
		assertTrue(lifetime >= 20 && lifetime <= 28);
		for (int age = 1; age <= lifetime; age++) {
			float ratio = (float) age / lifetime;
			// Alpha falls as 0.9 × (1 − ratio²): at ratio 0.5 it is 0.675, and on the last frame
			// it is 0.
			assertEquals(0.9F * (1.0F - ratio * ratio), life.get(age - 1)[8], 1.0E-5F);
		}
		// Ends on the other palette colour, with the brightness tint it was born with.
		float[] last = life.get(lifetime - 1);
		// Birth red equals final blue and birth blue equals final red, so the shard moved from the
		// red entry to the blue one with the same per-channel tint.
		assertEquals(birth.get(0)[5], last[7], 1.0E-6F);
		assertEquals(birth.get(0)[7], last[5], 1.0E-6F);
	}

	@Test
	void glimmerFlashesAndIsGonePastTwoThirdsOfItsLife() {
		CrystalGlimmerParticle glimmer = new CrystalGlimmerParticle(LEVEL, 0.5D, 64.5D, 0.5D, 0.0D, 0.05D, 0.0D, PROFILE, SPRITE, LEVEL.field_9229);
		List<float[]> frame = draw(glimmer);
		assertEquals(4, frame.size());
		frame.forEach(vertex -> assertEquals(15728880.0F, vertex[9]));
		List<float[]> life = live(glimmer, 1);
		for (int age = 1; age <= life.size(); age++) {
			float progress = (float) age / life.size();
			float alpha = life.get(age - 1)[8];
			// Alpha is 0.85 × sin(1.5π × progress), clamped to 0–0.85: it peaks at progress 1/3,
			// is 0 at 2/3, and the negative sine after that clamps to 0.
			assertEquals(Math.max(0.0F, Math.min(0.85F, 0.85F * (float) Math.sin(progress * Math.PI * 1.5D))), alpha, 1.0E-5F);
			assertTrue(progress <= 2.0F / 3.0F || alpha == 0.0F);
		}
	}

	@Test
	void sparkFadesByAFactorEachTick() {
		CrystalSparkParticle spark = new CrystalSparkParticle(LEVEL, 0.5D, 64.5D, 0.5D, 0.0D, 0.0D, 0.0D, PROFILE, SPRITE, LEVEL.field_9229);
		assertEquals(4, draw(spark).size());
		List<float[]> life = live(spark, 0);
		for (int age = 1; age <= life.size(); age++) {
			// Alpha starts at 0.8 and keeps 85% each tick, so after 2 ticks it is 0.8 × 0.7225 =
			// 0.578.
			assertEquals(0.8F * (float) Math.pow(0.85D, age), life.get(age - 1)[8], 1.0E-5F);
		}
	}

	/**
	 * Uses a fresh buffer and partial tick 0, so the list holds only this frame's vertices.
	 */
	private static List<float[]> draw(class_703 particle) {
		GameStart.Buffer buffer = new GameStart.Buffer();
		particle.method_3074(buffer, CAMERA, 0.0F);
		return buffer.vertices;
	}

	// Ticks the particle until it ends and keeps one vertex of each frame drawn while it lived.
	private static List<float[]> live(class_703 particle, int vertex) {
		List<float[]> frames = new ArrayList<>();
		while (true) {
			// The tick comes before the alive check, so the tick that ends the particle adds no
			// frame; the frame count is then used as the lifetime.
			particle.method_3070();
			if (!particle.isAlive()) {
				return frames;
			}
			frames.add(draw(particle).get(vertex));
		}
	}
}
