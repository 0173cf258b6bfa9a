package net.minecraft;

/**
 * Stand-in for Minecraft's block list: only the blocks the mod names. Their families, not their map
 * colours, decide how they break, so all carry the colour that shows nothing on a map.
 */
public final class class_2246 {
	public static final class_2248 field_10201 = block();
	public static final class_2248 field_10442 = block();
	public static final class_2248 field_29029 = block();
	public static final class_2248 field_10205 = block();
	public static final class_2248 field_10571 = block();
	public static final class_2248 field_29026 = block();
	public static final class_2248 field_23077 = block();
	public static final class_2248 field_33510 = block();
	public static final class_2248 field_10381 = block();
	public static final class_2248 field_10418 = block();
	public static final class_2248 field_29219 = block();
	public static final class_2248 field_10234 = block();
	public static final class_2248 field_10013 = block();
	public static final class_2248 field_29220 = block();
	public static final class_2248 field_10441 = block();
	public static final class_2248 field_10090 = block();
	public static final class_2248 field_29028 = block();
	public static final class_2248 field_10002 = block();
	public static final class_2248 field_10080 = block();
	public static final class_2248 field_29030 = block();
	public static final class_2248 field_27159 = block();
	public static final class_2248 field_27160 = block();
	public static final class_2248 field_27161 = block();
	public static final class_2248 field_27162 = block();
	public static final class_2248 field_27163 = block();
	public static final class_2248 field_27164 = block();
	public static final class_2248 field_27119 = block();
	public static final class_2248 field_33509 = block();
	public static final class_2248 field_27120 = block();
	public static final class_2248 field_29221 = block();
	public static final class_2248 field_27118 = block();
	public static final class_2248 field_27117 = block();
	public static final class_2248 field_27116 = block();

	/**
	 * Every field is a fresh full cube with the default whole-atlas sprite and break particles,
	 * while the game's blocks differ in shape, texture and properties.
	 */
	private static class_2248 block() {
		return new class_2248(class_3620.field_16008);
	}
}
