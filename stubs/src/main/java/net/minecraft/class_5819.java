package net.minecraft;

import java.util.Random;

/**
 * Stand-in for Minecraft's random source, over a seeded java.util.Random.
 */
public class class_5819 {
	private final Random random;

	public class_5819(long seed) {
		this.random = new Random(seed);
	}

	public int method_43048(int bound) {
		return this.random.nextInt(bound);
	}

	public float method_43057() {
		return this.random.nextFloat();
	}

	public double method_43058() {
		return this.random.nextDouble();
	}
}
