package net.minecraft;

/**
 * Stand-in for the Minecraft client: only the way to a block state's particle sprite.
 */
public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	private final BlockRenderer blockRenderer = new BlockRenderer();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public BlockRenderer method_1541() {
		return this.blockRenderer;
	}

	public static class BlockRenderer {
		private final BlockModels models = new BlockModels();

		public BlockModels method_3351() {
			return this.models;
		}
	}

	public static class BlockModels {
		// Each block's model breaks into its own sprite.
		public class_1058 method_3339(class_2680 state) {
			return state.method_26204().sprite;
		}
	}
}
