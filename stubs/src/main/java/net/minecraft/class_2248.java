package net.minecraft;

/**
 * Stand-in for Minecraft's block: a full cube, not air, with break particles unless told otherwise.
 */
public class class_2248 {
	public final class_3620 mapColor;
	public class_265 shape = new class_265(new class_238(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D));
	public boolean air;
	public boolean breakParticles = true;
	public class_1058 sprite = new class_1058(0.0F, 1.0F, 0.0F, 1.0F);

	public class_2248(class_3620 mapColor) {
		this.mapColor = mapColor;
	}
}
