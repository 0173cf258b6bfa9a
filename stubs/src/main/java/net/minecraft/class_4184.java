package net.minecraft;

import org.joml.Quaternionf;

/**
 * Stand-in for Minecraft's camera: a position and a rotation.
 */
public class class_4184 {
	private final class_243 position;
	private final Quaternionf rotation;

	public class_4184(class_243 position, Quaternionf rotation) {
		this.position = position;
		this.rotation = rotation;
	}

	public class_243 method_19326() {
		return this.position;
	}

	public Quaternionf method_23767() {
		return this.rotation;
	}
}
