/*
 * Checks what breaking a block through class_702.method_3046 spawns with the mixin woven in.
 * Crystal shards and glimmers replace the game's single particle, their counts follow each box of
 * the block's shape, and some shards throw sparks. Air, blocks without break particles and empty
 * shapes keep the game's particle.
 */
package wtf.flonxi.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3620;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_702;

import org.junit.jupiter.api.Test;

import wtf.flonxi.client.CrystalGlimmerParticle;
import wtf.flonxi.client.CrystalShardParticle;
import wtf.flonxi.client.CrystalSparkParticle;

class ParticleEngineMixinTest {
	@Test
	void breakingAFullCubeSpawnsShardsAndGlimmersInsteadOfTheGamesParticle() {
		// A plain block's profile has count 20: 20 shards on a full cube and 20 / 3 glimmers.
		class_702 manager = breakBlock(new class_2248(new class_3620(0x707070)));
		assertEquals(20, count(manager, CrystalShardParticle.class));
		assertEquals(6, count(manager, CrystalGlimmerParticle.class));
		// No class_4003 is left, so the game's own particle is replaced rather than joined.
		assertEquals(0, count(manager, class_4003.class));
	}

	@Test
	void eachBoxOfTheShapeGetsItsOwnCountWithItsFloors() {
		class_2248 block = new class_2248(new class_3620(0x707070));
		// The tiny box counts as side 0.18: round(3.6) shards, raised to 6, and 4 glimmers.
		block.shape = new class_265(new class_238(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D), new class_238(0.0D, 0.0D, 0.0D, 0.1D, 0.1D, 0.1D));
		class_702 manager = breakBlock(block);
		assertEquals(20 + 6, count(manager, CrystalShardParticle.class));
		assertEquals(6 + 4, count(manager, CrystalGlimmerParticle.class));
	}

	@Test
	void airBlocksWithoutParticlesAndEmptyShapesKeepTheGamesParticle() {
		class_2248 air = new class_2248(class_3620.field_16008);
		air.air = true;
		class_2248 noParticles = new class_2248(class_3620.field_16008);
		noParticles.breakParticles = false;
		class_2248 empty = new class_2248(class_3620.field_16008);
		empty.shape = new class_265();
		for (class_2248 block : List.of(air, noParticles, empty)) {
			class_702 manager = breakBlock(block);
			// Exactly one particle each time, and it is the game's own, so none of the crystal
			// particles are added for these blocks.
			assertEquals(1, manager.particles().size());
			assertEquals(1, count(manager, class_4003.class));
		}
	}

	@Test
	void someShardsThrowASpark() {
		class_702 manager = breakBlock(class_2246.field_10442);
		long sparks = count(manager, CrystalSparkParticle.class);
		// Only the bounds are checked: some shards throw a spark but not every one, and which ones
		// comes from the seeded random source.
		assertTrue(sparks > 0 && sparks < count(manager, CrystalShardParticle.class));
	}

	/**
	 * Each call makes a new manager and a level seeded with 3, so the level's random source starts
	 * the same in every test.
	 */
	private static class_702 breakBlock(class_2248 block) {
		class_702 manager = new class_702(new class_638(3L));
		manager.method_3046(new class_2338(4, 64, -2), new class_2680(block));
		return manager;
	}

	private static long count(class_702 manager, Class<?> type) {
		// Compares exact classes, so a subclass never counts toward its parent: crystal particles
		// never add to the class_4003 count.
		return manager.particles().stream().filter(particle -> particle.getClass() == type).count();
	}
}
