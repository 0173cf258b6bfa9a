/*
 * Defines the main debris particle: a tumbling, stretched diamond whose colour slides between two
 * neighbouring palette entries and whose alpha and drawn size shrink with age. The constructor
 * takes most values from the ShardProfile, each multiplied by a random factor. Each tick saves and
 * advances three rotation angles, runs the base tick, and then recomputes colour and alpha from
 * age. method_3074 interpolates position and the three angles with partialTick. It then emits two
 * four-vertex shapes, the body and a smaller glint.
 */
package wtf.flonxi.client;

import net.minecraft.class_1058;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_5819;
import net.minecraft.class_638;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class CrystalShardParticle extends class_4003 {
	/**
	 * Per-tick angle increments fixed at creation; the Z range is 1.3 times wider than the X and Y
	 * ranges.
	 */
	private final float angularVelocityX;
	private final float angularVelocityY;
	private final float angularVelocityZ;
	/**
	 * Half-length of the body along its long axis in unit space, from 1.18 to 1.96.
	 */
	private final float stretch;
	/**
	 * Kept because the tick reads gradientSpeed from it.
	 */
	private final ShardProfile profile;
	private final class_5819 random;
	private final class_1058 sprite;
	/**
	 * Packed as 0xRRGGBB; endColor is the palette entry after startColor and wraps to the first
	 * entry.
	 */
	private final int startColor;
	private final int endColor;
	/**
	 * Brightness factor from 0.88 to 1.12, reapplied on every colour update so each shard keeps
	 * its own shade.
	 */
	private final float tint;
	private float rotationX;
	private float rotationY;
	private float rotationZ;
	/**
	 * Angles from the previous tick, used as the interpolation start in method_3074.
	 */
	private float prevRotationX;
	private float prevRotationY;
	private float prevRotationZ;

	public CrystalShardParticle(class_638 level, double x, double y, double z, double velocityX, double velocityY, double velocityZ, ShardProfile profile, class_1058 sprite, class_5819 random) {
		super(level, x, y, z, velocityX, velocityY, velocityZ);
		this.profile = profile;
		this.random = random;
		this.sprite = sprite;
		this.method_18141(sprite);
		int idx = random.method_43048(profile.palette().length);
		this.startColor = toIntColor(profile.palette()[idx]);
		// The modulo wraps, so with a three-entry palette index 2 pairs with entry 0.
		this.endColor = toIntColor(profile.palette()[(idx + 1) % profile.palette().length]);
		float[] base = profile.palette()[idx];
		this.tint = 0.88F + random.method_43057() * 0.24F;
		this.method_3084(base[0] * this.tint, base[1] * this.tint, base[2] * this.tint);
		this.method_3083(0.9F);
		// 0.74 to 1.32 times the profile size; with 0.082 that is about 0.061 to 0.108.
		this.field_17867 = profile.size() * (0.74F + random.method_43057() * 0.58F);
		// The profile lifetime plus a random draw bounded by 9; this is the divisor used for life
		// and fade.
		this.field_3847 = profile.lifetime() + random.method_43048(9);
		// The profile gravity is varied by ±10% per shard.
		this.field_3844 = profile.gravity() * (0.9F + random.method_43057() * 0.2F);
		this.field_28786 = 0.90F + random.method_43057() * 0.04F;
		this.field_3862 = true;
		this.stretch = 1.18F + random.method_43057() * 0.78F;
		this.rotationX = random.method_43057() * ((float) Math.PI * 2.0F);
		this.rotationY = random.method_43057() * ((float) Math.PI * 2.0F);
		this.rotationZ = random.method_43057() * ((float) Math.PI * 2.0F);
		this.prevRotationX = this.rotationX;
		this.prevRotationY = this.rotationY;
		this.prevRotationZ = this.rotationZ;
		// With profile spin 0.42, spinScale lies between about 0.29 and 0.55, and each axis then
		// gets a value within ±spinScale.
		float spinScale = profile.spin() * (0.7F + random.method_43057() * 0.6F);
		this.angularVelocityX = randomSigned(random, spinScale);
		this.angularVelocityY = randomSigned(random, spinScale);
		this.angularVelocityZ = randomSigned(random, spinScale * 1.3F);
	}

	@Override
	public void method_3070() {
		// The previous angles are saved before the velocities are added, so rendering interpolates
		// across exactly one tick's turn.
		this.prevRotationX = this.rotationX;
		this.prevRotationY = this.rotationY;
		this.prevRotationZ = this.rotationZ;
		this.rotationX += this.angularVelocityX;
		this.rotationY += this.angularVelocityY;
		this.rotationZ += this.angularVelocityZ;
		super.method_3070();
		float life = (float) this.field_3866 / this.field_3847;
		// blend is life scaled by gradientSpeed; with 0.70 it stays below 0.70 while life is below
		// 1, so the colour never fully reaches endColor.
		float blend = life * this.profile.gradientSpeed();
		// Each channel is unpacked from the packed ints by shifting and masking with 255, then
		// blended via method_48781.
		int r = class_3532.method_48781(blend, this.startColor >> 16 & 255, this.endColor >> 16 & 255);
		int g = class_3532.method_48781(blend, this.startColor >> 8 & 255, this.endColor >> 8 & 255);
		int b = class_3532.method_48781(blend, this.startColor & 255, this.endColor & 255);
		// The blended channels go back to the 0..1 range and are tinted again.
		this.method_3084(r / 255.0F * this.tint, g / 255.0F * this.tint, b / 255.0F * this.tint);
		// Follows 0.9·(1 − life²): 0.9 at birth, 0.675 at half life and 0 at the end.
		this.method_3083(class_3532.method_15363(0.9F * (1.0F - life * life), 0.0F, 0.9F));
	}

	@Override
	public void method_3074(class_4588 vertexConsumer, class_4184 camera, float partialTick) {
		class_243 cameraPosition = camera.method_19326();
		float px = (float) (class_3532.method_16436(partialTick, this.field_3858, this.field_3874) - cameraPosition.method_10216());
		float py = (float) (class_3532.method_16436(partialTick, this.field_3838, this.field_3854) - cameraPosition.method_10214());
		float pz = (float) (class_3532.method_16436(partialTick, this.field_3856, this.field_3871) - cameraPosition.method_10215());
		// Adding partialTick to the age makes the shrink smooth between ticks; the result is
		// clamped to 0..1.
		float fade = class_3532.method_15363(1.0F - (this.field_3866 + partialTick) / this.field_3847, 0.0F, 1.0F);
		// The drawn size falls from full to 35%, e.g. fade 0.5 gives 67.5% of field_17867.
		float size = this.field_17867 * (0.35F + fade * 0.65F);
		Quaternionf rotation = new Quaternionf(camera.method_23767());
		// The X, Y and Z rolls are applied in that order on top of the camera rotation; changing
		// the order changes the tumble.
		rotation.rotateX(class_3532.method_16439(partialTick, this.prevRotationX, this.rotationX));
		rotation.rotateY(class_3532.method_16439(partialTick, this.prevRotationY, this.rotationY));
		rotation.rotateZ(class_3532.method_16439(partialTick, this.prevRotationZ, this.rotationZ));
		int light = this.method_3068(partialTick);
		float midU = (this.method_18133() + this.method_18134()) * 0.5F;
		float midV = (this.method_18135() + this.method_18136()) * 0.5F;
		// Body tips are at ±stretch on Y, and the side points are uneven (0.56 right, 0.44 left)
		// so the shard looks irregular.
		this.addVertex(vertexConsumer, rotation, px, py, pz, 0.0F, -this.stretch, size, midU, this.method_18135(), light, 1.0F);
		this.addVertex(vertexConsumer, rotation, px, py, pz, 0.56F, -0.14F, size, this.method_18134(), midV, light, 1.0F);
		this.addVertex(vertexConsumer, rotation, px, py, pz, 0.0F, this.stretch, size, midU, this.method_18136(), light, 1.0F);
		this.addVertex(vertexConsumer, rotation, px, py, pz, -0.44F, 0.10F, size, this.method_18133(), midV, light, 1.0F);
		// The glint is 22% of the body size, and every vertex samples the sprite centre; its tips
		// use 60% alpha.
		float glintSize = size * 0.22F;
		this.addVertex(vertexConsumer, rotation, px, py, pz, 0.0F, -1.05F, glintSize, midU, midV, light, 0.6F);
		this.addVertex(vertexConsumer, rotation, px, py, pz, 0.12F, 0.0F, glintSize, midU, midV, light, 1.0F);
		this.addVertex(vertexConsumer, rotation, px, py, pz, 0.0F, 1.05F, glintSize, midU, midV, light, 0.6F);
		this.addVertex(vertexConsumer, rotation, px, py, pz, -0.12F, 0.0F, glintSize, midU, midV, light, 1.0F);
	}

	@Override
	public class_3999 method_18122() {
		return class_3999.field_17829;
	}

	/**
	 * Same transform order as the glimmer: rotate the offset, scale it, then translate to the
	 * camera-relative centre.
	 */
	private void addVertex(class_4588 vertexConsumer, Quaternionf rotation, float x, float y, float z, float offsetX, float offsetY, float size, float u, float v, int light, float alphaMult) {
		Vector3f vertex = new Vector3f(offsetX, offsetY, 0.0F);
		vertex.rotate(rotation);
		vertex.mul(size);
		vertex.add(x, y, z);
		vertexConsumer.method_22912(vertex.x(), vertex.y(), vertex.z()).method_22913(u, v).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841 * alphaMult).method_60803(light);
	}

	private static float randomSigned(class_5819 random, float scale) {
		// If method_43057 gives r in [0, 1), the result lies in [−scale, scale); e.g. r 0.75 and
		// scale 0.4 give 0.2.
		return (random.method_43057() - 0.5F) * 2.0F * scale;
	}

	private static int toIntColor(float[] c) {
		// Packs 0..1 channels into 0xRRGGBB by truncation, so 1.0 becomes 255 and 0.5 becomes 127;
		// it expects the ranges that palette() produces.
		return (int) (c[0] * 255.0F) << 16 | (int) (c[1] * 255.0F) << 8 | (int) (c[2] * 255.0F);
	}
}
