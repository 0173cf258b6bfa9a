package net.minecraft;

/**
 * Stand-in for Minecraft's particle base: it moves, falls and ages, and ends past its lifetime.
 */
public class class_703 {
	protected double field_3858;
	protected double field_3838;
	protected double field_3856;
	protected double field_3874;
	protected double field_3854;
	protected double field_3871;
	protected double field_3852;
	protected double field_3869;
	protected double field_3850;
	protected int field_3866;
	protected int field_3847 = 20;
	protected float field_3844;
	// Velocity kept each tick; the rest is lost to drag.
	protected float field_28786 = 0.98F;
	protected boolean field_3862 = true;
	protected float field_3839;
	protected float field_3857;
	protected float field_3861 = 1.0F;
	protected float field_3842 = 1.0F;
	protected float field_3859 = 1.0F;
	protected float field_3841 = 1.0F;
	private boolean alive = true;

	protected class_703(class_638 level, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		this.field_3858 = this.field_3874 = x;
		this.field_3838 = this.field_3854 = y;
		this.field_3856 = this.field_3871 = z;
		this.field_3852 = velocityX;
		this.field_3869 = velocityY;
		this.field_3850 = velocityZ;
	}

	public void method_3070() {
		this.field_3858 = this.field_3874;
		this.field_3838 = this.field_3854;
		this.field_3856 = this.field_3871;
		if (this.field_3866++ >= this.field_3847) {
			this.alive = false;
			return;
		}
		// Gravity 1.0 pulls 0.04 blocks per tick per tick.
		this.field_3869 -= 0.04D * this.field_3844;
		this.field_3874 += this.field_3852;
		this.field_3854 += this.field_3869;
		this.field_3871 += this.field_3850;
		this.field_3852 *= this.field_28786;
		this.field_3869 *= this.field_28786;
		this.field_3850 *= this.field_28786;
	}

	public boolean isAlive() {
		return this.alive;
	}

	// The game's own particle is drawn by its renderer, which the stand-in does not have.
	public void method_3074(class_4588 vertexConsumer, class_4184 camera, float partialTick) {
	}

	public class_3999 method_18122() {
		return class_3999.field_17829;
	}

	public void method_3084(float red, float green, float blue) {
		this.field_3861 = red;
		this.field_3842 = green;
		this.field_3859 = blue;
	}

	public void method_3083(float alpha) {
		this.field_3841 = alpha;
	}

	// The stand-in's level has no light map: every particle is fully lit.
	public int method_3068(float partialTick) {
		return 15728880;
	}
}
