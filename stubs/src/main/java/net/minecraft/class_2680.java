package net.minecraft;

/**
 * Stand-in for Minecraft's block state: it answers from its block.
 */
public class class_2680 {
	private final class_2248 block;

	public class_2680(class_2248 block) {
		this.block = block;
	}

	public boolean method_26215() {
		return this.block.air;
	}

	public boolean method_45475() {
		return this.block.breakParticles;
	}

	/**
	 * The level and position are ignored here, though the game's shape can depend on them.
	 */
	public class_265 method_26218(class_638 level, class_2338 pos) {
		return this.block.shape;
	}

	public class_2248 method_26204() {
		return this.block;
	}

	public class_3620 method_26205(class_638 level, class_2338 pos) {
		return this.block.mapColor;
	}
}
