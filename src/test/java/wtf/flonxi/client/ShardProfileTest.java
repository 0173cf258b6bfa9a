/*
 * Turns the palette that ShardProfile.forBlock builds for a block state back into 0xRRGGBB
 * integers and checks it. Each named block family gets a fixed first colour, and any other block
 * gets three colours derived from its map colour.
 */
package wtf.flonxi.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3620;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class ShardProfileTest {
	private static final class_638 LEVEL = new class_638(1L);
	private static final class_2338 POS = new class_2338(0, 64, 0);

	@Test
	void eachFamilyGetsItsOwnPalette() {
		Map<class_2248, Integer> firstColors = Map.of(class_2246.field_10201, 0x88F7FF, class_2246.field_33510, 0xFFE57A, class_2246.field_10381, 0x20232A, class_2246.field_29220, 0x50F796,
				class_2246.field_10090, 0x3E79FF, class_2246.field_10002, 0xFF4B3F, class_2246.field_27164, 0xD9A6FF, class_2246.field_27116, 0xD8864B);
		firstColors.forEach((block, color) -> assertEquals(color, colors(block)[0]));
	}

	@Test
	void otherBlocksTakeTheirMapColourBrightenedAndDarkened() {
		// 0xE0 × 1.3 is 291, clamped to 0xFF.
		assertArrayEquals(new int[] {0xE08040, 0xFFA653, 0x9C592C}, colors(new class_2248(new class_3620(0xE08040))));
		// A zero map colour does not give black: the first colour is the grey 0x9A9A9A.
		assertEquals(0x9A9A9A, colors(new class_2248(class_3620.field_16008))[0]);
	}

	/**
	 * Scales each channel from the 0–1 range to 0–255 and rounds it, so that the palette compares
	 * directly with the hex values above.
	 */
	private static int[] colors(class_2248 block) {
		return Arrays.stream(ShardProfile.forBlock(new class_2680(block), LEVEL, POS).palette()).mapToInt(color -> Math.round(color[0] * 255.0F) << 16 | Math.round(color[1] * 255.0F) << 8 | Math.round(color[2] * 255.0F)).toArray();
	}
}
