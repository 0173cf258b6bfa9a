package net.minecraft;

/**
 * Stand-in for Minecraft's particle render sheet.
 */
public class class_3999 {
	public static final class_3999 field_17829 = new class_3999();
}
