package net.minecraft;

/**
 * Stand-in for Minecraft's map colour.
 */
public class class_3620 {
	// The colour of blocks that show nothing on a map.
	public static final class_3620 field_16008 = new class_3620(0);
	public final int field_16011;

	public class_3620(int color) {
		this.field_16011 = color;
	}
}
