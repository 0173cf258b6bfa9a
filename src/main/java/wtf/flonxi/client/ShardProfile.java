/*
 * Chooses colours and motion values for block-breaking debris from the broken block's state.
 * forBlock tests the block against eight fixed groups in order and returns the first matching
 * preset. Any other block falls back to a preset built from its map colour. Colours are written as
 * packed 0xRRGGBB ints and turned by palette into 0..1 float triples, which the particle classes
 * index at random.
 */
package wtf.flonxi.client;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3620;
import net.minecraft.class_638;

/**
 * Components are positional, and every preset below passes them in this order, so reordering them
 * silently changes what each number means.
 */
public record ShardProfile(float[][] palette, int count, float mass, float speed, float gravity, float spin, float size, int lifetime, float hueShift, float gradientSpeed, float sparkleChance) {
	public static ShardProfile forBlock(class_2680 state, class_638 level, class_2338 pos) {
		// Groups are checked top to bottom, so a block listed in two groups takes the earlier
		// preset.
		if (isAny(state, class_2246.field_10201, class_2246.field_10442, class_2246.field_29029)) {
			return new ShardProfile(palette(0x88F7FF, 0x39BFE9, 0xD6FFFF), 30, 0.82F, 0.25F, 0.82F, 0.42F, 0.082F, 34, 0.02F, 0.70F, 0.35F);
		}
		if (isAny(state, class_2246.field_10205, class_2246.field_10571, class_2246.field_29026, class_2246.field_23077, class_2246.field_33510)) {
			return new ShardProfile(palette(0xFFE57A, 0xFFBA24, 0xFFF1A6), 26, 1.45F, 0.20F, 1.02F, 0.30F, 0.088F, 31, 0.03F, 0.60F, 0.30F);
		}
		if (isAny(state, class_2246.field_10381, class_2246.field_10418, class_2246.field_29219)) {
			return new ShardProfile(palette(0x20232A, 0x3D434E, 0x111318), 22, 0.72F, 0.18F, 0.76F, 0.35F, 0.074F, 28, 0.01F, 0.50F, 0.25F);
		}
		if (isAny(state, class_2246.field_10234, class_2246.field_10013, class_2246.field_29220)) {
			return new ShardProfile(palette(0x50F796, 0x12B85E, 0xB7FFD0), 28, 0.86F, 0.24F, 0.84F, 0.40F, 0.080F, 33, 0.02F, 0.65F, 0.32F);
		}
		if (isAny(state, class_2246.field_10441, class_2246.field_10090, class_2246.field_29028)) {
			return new ShardProfile(palette(0x3E79FF, 0x173BBA, 0x9CBCFF), 26, 0.92F, 0.22F, 0.88F, 0.38F, 0.078F, 32, 0.02F, 0.60F, 0.33F);
		}
		if (isAny(state, class_2246.field_10002, class_2246.field_10080, class_2246.field_29030)) {
			return new ShardProfile(palette(0xFF4B3F, 0xA30E15, 0xFF988F), 25, 0.76F, 0.23F, 0.80F, 0.44F, 0.076F, 30, 0.03F, 0.55F, 0.28F);
		}
		if (isAny(state, class_2246.field_27159, class_2246.field_27160, class_2246.field_27161, class_2246.field_27162, class_2246.field_27163, class_2246.field_27164)) {
			return new ShardProfile(palette(0xD9A6FF, 0x8E55D6, 0xF1DCFF), 32, 0.68F, 0.27F, 0.72F, 0.52F, 0.074F, 38, 0.04F, 0.70F, 0.40F);
		}
		if (isAny(state, class_2246.field_27119, class_2246.field_33509, class_2246.field_27120, class_2246.field_29221, class_2246.field_27118, class_2246.field_27117, class_2246.field_27116)) {
			return new ShardProfile(palette(0xD8864B, 0x5FC2A5, 0xB9643A), 24, 1.10F, 0.19F, 0.94F, 0.32F, 0.080F, 30, 0.03F, 0.60F, 0.28F);
		}
		// Blocks in none of the groups use the map colour for this state at this position.
		return fromMapColor(state.method_26205(level, pos));
	}

	private static ShardProfile fromMapColor(class_3620 mapColor) {
		// When the map colour is field_16008, a fixed grey replaces it; otherwise field_16011
		// supplies the packed colour.
		int color = mapColor == class_3620.field_16008 ? 0x9A9A9A : mapColor.field_16011;
		// The palette is the base colour, a brighter version (×1.30) and a darker one (×0.70); a
		// channel of 200 gives 260, clamped to 255, and 140.
		return new ShardProfile(palette(color, brighten(color, 1.30F), brighten(color, 0.70F)), 20, 1.0F, 0.17F, 0.88F, 0.30F, 0.070F, 27, 0.01F, 0.50F, 0.25F);
	}

	/**
	 * Compares block identity with ==; with no candidates the loop is skipped and the result is
	 * false.
	 */
	private static boolean isAny(class_2680 state, class_2248... blocks) {
		class_2248 block = state.method_26204();
		for (class_2248 candidate : blocks) {
			if (block == candidate) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Turns each 0xRRGGBB int into three floats in 0..1; a red byte of 0x80 gives 128/255 ≈ 0.502.
	 */
	private static float[][] palette(int... colors) {
		float[][] palette = new float[colors.length][3];
		for (int index = 0; index < colors.length; index++) {
			palette[index][0] = (colors[index] >> 16 & 255) / 255.0F;
			palette[index][1] = (colors[index] >> 8 & 255) / 255.0F;
			palette[index][2] = (colors[index] & 255) / 255.0F;
		}
		return palette;
	}

	/**
	 * Each channel is scaled and truncated separately, then clamped, so once one channel saturates
	 * the hue shifts.
	 */
	private static int brighten(int color, float multiplier) {
		int red = clamp((int) ((color >> 16 & 255) * multiplier));
		int green = clamp((int) ((color >> 8 & 255) * multiplier));
		int blue = clamp((int) ((color & 255) * multiplier));
		return (red << 16) | (green << 8) | blue;
	}

	private static int clamp(int value) {
		// Keeps a scaled channel within one byte, 0 to 255.
		return Math.max(0, Math.min(255, value));
	}
}
