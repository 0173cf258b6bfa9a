package net.minecraft;

/**
 * Stand-in for Minecraft's maths helpers.
 */
public final class class_3532 {
	/**
	 * Exact Math sine and cosine, whereas the game reads both from a 65536-entry table.
	 */
	public static float method_15374(float value) {
		return (float) Math.sin(value);
	}

	public static float method_15362(float value) {
		return (float) Math.cos(value);
	}

	public static float method_15363(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}

	public static double method_16436(double delta, double start, double end) {
		return start + delta * (end - start);
	}

	public static float method_16439(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	public static int method_48781(float delta, int start, int end) {
		return start + (int) Math.floor(delta * (end - start));
	}
}
