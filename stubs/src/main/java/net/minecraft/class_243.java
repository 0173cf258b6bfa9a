/*
 * Keeps three immutable double coordinates.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's 3D vector.
 */
public class class_243 {
	private final double x;
	private final double y;
	private final double z;

	public class_243(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double method_10216() {
		return this.x;
	}

	public double method_10214() {
		return this.y;
	}

	public double method_10215() {
		return this.z;
	}
}
