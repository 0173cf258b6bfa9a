/*
 * Defines a short-lived glimmer particle that spins in the screen plane and is drawn as a thin
 * four-vertex diamond facing the camera. The constructor picks one palette colour from the
 * ShardProfile, brightens it, and draws the size and angle values from the random source. Each
 * tick advances the roll angle and derives both the method_3083 value and the size from one sine
 * curve of age progress. method_3074 interpolates position and angle with partialTick before
 * emitting the vertices.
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

public class CrystalGlimmerParticle extends class_4003 {
	/**
	 * Size fixed at creation; each tick scales this value rather than the current size, so the
	 * pulse does not compound.
	 */
	private final float baseSize;
	/**
	 * Per-tick change of the roll angle in radians, between -0.45 and 0.45.
	 */
	private float spin;

	public CrystalGlimmerParticle(class_638 level, double x, double y, double z, double velocityX, double velocityY, double velocityZ, ShardProfile profile, class_1058 sprite, class_5819 random) {
		super(level, x, y, z, velocityX, velocityY, velocityZ);
		this.method_18141(sprite);
		float[] color = profile.palette()[random.method_43048(profile.palette().length)];
		// Each channel is raised by 35% and capped at 1.0, e.g. 0.5 becomes 0.675 and 0.8 becomes
		// 1.0.
		this.method_3084(Math.min(1.0F, color[0] * 1.35F), Math.min(1.0F, color[1] * 1.35F), Math.min(1.0F, color[2] * 1.35F));
		this.method_3083(0.0F);
		// Between 0.38 and 0.70 times the profile size, e.g. size 0.082 gives about 0.031 to
		// 0.057.
		this.baseSize = profile.size() * (0.38F + random.method_43057() * 0.32F);
		this.field_17867 = this.baseSize;
		// 12 plus a random draw bounded by 10; the tick divides field_3866 by this value to get
		// progress.
		this.field_3847 = 12 + random.method_43048(10);
		this.field_3844 = 0.02F;
		this.field_28786 = 0.85F;
		this.field_3862 = false;
		this.field_3839 = random.method_43057() * ((float) Math.PI * 2.0F);
		// The previous angle starts equal to the current one, so the first frame does not
		// interpolate from zero.
		this.field_3857 = this.field_3839;
		this.spin = (random.method_43057() - 0.5F) * 0.9F;
		this.field_3869 = 0.04 + random.method_43057() * 0.03;
	}

	@Override
	public void method_3070() {
		super.method_3070();
		// The old angle is saved before advancing so method_3074 can interpolate across one tick's
		// turn.
		this.field_3857 = this.field_3839;
		this.field_3839 += this.spin;
		float progress = (float) this.field_3866 / this.field_3847;
		// sin(progress·1.5π) peaks at 1 when progress is 1/3 and goes negative after 2/3, so the
		// clamp gives 0.85 at the peak and 0 for the last third.
		float flash = class_3532.method_15374(progress * (float) Math.PI * 1.5F);
		this.method_3083(class_3532.method_15363(flash * 0.85F, 0.0F, 0.85F));
		// Size follows the same curve: 0.5 times baseSize at the start and 1.6 times at the peak.
		this.field_17867 = this.baseSize * (0.5F + flash * 1.1F);
	}

	@Override
	public void method_3074(class_4588 vertexConsumer, class_4184 camera, float partialTick) {
		class_243 cam = camera.method_19326();
		float rx = (float) (class_3532.method_16436(partialTick, this.field_3858, this.field_3874) - cam.method_10216());
		float ry = (float) (class_3532.method_16436(partialTick, this.field_3838, this.field_3854) - cam.method_10214());
		float rz = (float) (class_3532.method_16436(partialTick, this.field_3856, this.field_3871) - cam.method_10215());
		// The copied camera rotation keeps the diamond facing the viewer; the extra Z roll spins
		// it in the screen plane.
		Quaternionf rotation = new Quaternionf(camera.method_23767());
		rotation.rotateZ(class_3532.method_16439(partialTick, this.field_3857, this.field_3839));
		// A fixed light value replaces the method_3068 lookup that the other particles use.
		int light = 15728880;
		float size = this.method_18132(partialTick);
		float midU = (this.method_18133() + this.method_18134()) * 0.5F;
		float midV = (this.method_18135() + this.method_18136()) * 0.5F;
		// Tips sit at ±1.45 and side points at ±0.22 before scaling, giving a thin diamond; the
		// tips are drawn at 55% alpha and the sides at full.
		this.addVertex(vertexConsumer, rotation, rx, ry, rz, 0.0F, -1.45F, size, midU, this.method_18135(), light, 0.55F);
		this.addVertex(vertexConsumer, rotation, rx, ry, rz, 0.22F, -0.1F, size, this.method_18134(), midV, light, 1.0F);
		this.addVertex(vertexConsumer, rotation, rx, ry, rz, 0.0F, 1.45F, size, midU, this.method_18136(), light, 0.55F);
		this.addVertex(vertexConsumer, rotation, rx, ry, rz, -0.22F, 0.1F, size, this.method_18133(), midV, light, 1.0F);
	}

	@Override
	public class_3999 method_18122() {
		return class_3999.field_17829;
	}

	/**
	 * Rotates the unit-space offset, scales it by size, and only then adds the camera-relative
	 * centre, so the centre itself is never rotated or scaled.
	 */
	private void addVertex(class_4588 vertexConsumer, Quaternionf rotation, float x, float y, float z, float offsetX, float offsetY, float size, float u, float v, int light, float alphaMultiplier) {
		Vector3f vertex = new Vector3f(offsetX, offsetY, 0.0F);
		vertex.rotate(rotation);
		vertex.mul(size);
		vertex.add(x, y, z);
		vertexConsumer.method_22912(vertex.x(), vertex.y(), vertex.z()).method_22913(u, v).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841 * alphaMultiplier).method_60803(light);
	}
}
