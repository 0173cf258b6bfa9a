package net.minecraft;

/**
 * Stand-in for Minecraft's axis-aligned box.
 */
public class class_238 {
	public final double field_1323;
	public final double field_1322;
	public final double field_1321;
	public final double field_1320;
	public final double field_1325;
	public final double field_1324;

	/**
	 * Keeps the corners as given, whereas the game's box sorts each pair so that min never exceeds
	 * max.
	 */
	public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.field_1323 = minX;
		this.field_1322 = minY;
		this.field_1321 = minZ;
		this.field_1320 = maxX;
		this.field_1325 = maxY;
		this.field_1324 = maxZ;
	}

	public double method_995() {
		return (this.method_17939() + this.method_17940() + this.method_17941()) / 3.0D;
	}

	public double method_17939() {
		return this.field_1320 - this.field_1323;
	}

	public double method_17940() {
		return this.field_1325 - this.field_1322;
	}

	public double method_17941() {
		return this.field_1324 - this.field_1321;
	}
}
