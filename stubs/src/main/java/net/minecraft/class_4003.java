package net.minecraft;

/**
 * Stand-in for Minecraft's particle drawn with a sprite; plain, it is the game's own block-break
 * particle.
 */
public class class_4003 extends class_703 {
	protected float field_17867 = 0.1F;
	private class_1058 sprite;

	public class_4003(class_638 level, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		super(level, x, y, z, velocityX, velocityY, velocityZ);
	}

	public void method_18141(class_1058 sprite) {
		this.sprite = sprite;
	}

	public float method_18132(float partialTick) {
		return this.field_17867;
	}

	protected float method_18133() {
		return this.sprite.minU;
	}

	protected float method_18134() {
		return this.sprite.maxU;
	}

	protected float method_18135() {
		return this.sprite.minV;
	}

	protected float method_18136() {
		return this.sprite.maxV;
	}
}
