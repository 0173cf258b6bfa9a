package net.minecraft;

/**
 * Stand-in for Minecraft's sprite: its place on the texture atlas.
 */
public class class_1058 {
	public final float minU;
	public final float maxU;
	public final float minV;
	public final float maxV;

	public class_1058(float minU, float maxU, float minV, float maxV) {
		this.minU = minU;
		this.maxU = maxU;
		this.minV = minV;
		this.maxV = maxV;
	}
}
