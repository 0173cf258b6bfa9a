/*
 * Defines a tiny spark that fades fast and is drawn as a camera-facing square diamond. The
 * constructor replaces field_3852 and field_3850 with a random direction on a circle scaled by
 * speed, and sets field_3869 itself. It also takes one palette colour unchanged and sets a short
 * life. Each tick runs the base update and then multiplies the field_3841 value by 0.85.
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

public class CrystalSparkParticle extends class_4003 {
	public CrystalSparkParticle(class_638 level, double x, double y, double z, double velocityX, double velocityY, double velocityZ, ShardProfile profile, class_1058 sprite, class_5819 random) {
		super(level, x, y, z, velocityX, velocityY, velocityZ);
		this.method_18141(sprite);
		// The angle covers a full turn, so (cos, sin)·speed lands anywhere on a circle of radius
		// 0.15 to 0.35; angle 0 with speed 0.2 gives field_3852 0.2 and field_3850 0.
		float angle = random.method_43057() * ((float) Math.PI * 2.0F);
		float speed = 0.15F + random.method_43057() * 0.2F;
		this.field_3852 = class_3532.method_15362(angle) * speed;
		// Set from 0.1 to 0.25, independent of the direction angle.
		this.field_3869 = 0.1F + random.method_43057() * 0.15F;
		this.field_3850 = class_3532.method_15374(angle) * speed;
		float[] color = profile.palette()[random.method_43048(profile.palette().length)];
		this.method_3084(color[0], color[1], color[2]);
		this.method_3083(0.8F);
		// Fixed size, independent of the profile size.
		this.field_17867 = 0.025F;
		// 6 plus a random draw bounded by 4, so this particle is much shorter-lived than the
		// shard.
		this.field_3847 = 6 + random.method_43048(4);
		// Fixed at 0.5 instead of the profile gravity that the shard uses.
		this.field_3844 = 0.5F;
		this.field_28786 = 0.7F;
	}

	@Override
	public void method_3070() {
		super.method_3070();
		// Decays geometrically from 0.8; after five ticks it is about 0.8·0.85⁵ ≈ 0.35.
		this.method_3083(this.field_3841 * 0.85F);
	}

	@Override
	public void method_3074(class_4588 vertexConsumer, class_4184 camera, float partialTick) {
		class_243 cameraPosition = camera.method_19326();
		float rx = (float) (class_3532.method_16436(partialTick, this.field_3858, this.field_3874) - cameraPosition.method_10216());
		float ry = (float) (class_3532.method_16436(partialTick, this.field_3838, this.field_3854) - cameraPosition.method_10214());
		float rz = (float) (class_3532.method_16436(partialTick, this.field_3856, this.field_3871) - cameraPosition.method_10215());
		float size = this.method_18132(partialTick);
		float midU = (this.method_18133() + this.method_18134()) * 0.5F;
		float midV = (this.method_18135() + this.method_18136()) * 0.5F;
		// Only the camera rotation is applied, so the spark never rolls.
		Quaternionf rotation = new Quaternionf(camera.method_23767());
		int light = this.method_3068(partialTick);
		// Unit offsets on both axes make a square diamond 2·size wide and tall, with every vertex
		// at full field_3841.
		this.addVertex(vertexConsumer, rotation, rx, ry, rz, 0.0F, -1.0F, size, midU, this.method_18135(), light);
		this.addVertex(vertexConsumer, rotation, rx, ry, rz, 1.0F, 0.0F, size, this.method_18134(), midV, light);
		this.addVertex(vertexConsumer, rotation, rx, ry, rz, 0.0F, 1.0F, size, midU, this.method_18136(), light);
		this.addVertex(vertexConsumer, rotation, rx, ry, rz, -1.0F, 0.0F, size, this.method_18133(), midV, light);
	}

	@Override
	public class_3999 method_18122() {
		return class_3999.field_17829;
	}

	/**
	 * Same rotate, scale, then translate order as the other particles, but without an alpha
	 * multiplier.
	 */
	private void addVertex(class_4588 vertexConsumer, Quaternionf rotation, float x, float y, float z, float offsetX, float offsetY, float size, float u, float v, int light) {
		Vector3f vertex = new Vector3f(offsetX, offsetY, 0.0F);
		vertex.rotate(rotation);
		vertex.mul(size);
		vertex.add(x, y, z);
		vertexConsumer.method_22912(vertex.x(), vertex.y(), vertex.z()).method_22913(u, v).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
	}
}
