package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's particle manager: it keeps the particles added to it and ticks them.
 */
public class class_702 {
	protected class_638 field_3834;
	private final List<class_703> particles = new ArrayList<>();

	public class_702(class_638 level) {
		this.field_3834 = level;
	}

	public void method_3058(class_703 particle) {
		this.particles.add(particle);
	}

	// The game's own block-break particles: here one plain particle at the block's centre.
	public void method_3046(class_2338 pos, class_2680 state) {
		class_4003 particle = new class_4003(this.field_3834, pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, 0.0D, 0.0D, 0.0D);
		particle.method_18141(class_310.method_1551().method_1541().method_3351().method_3339(state));
		this.method_3058(particle);
	}

	public List<class_703> particles() {
		return this.particles;
	}

	// Ticks every particle, then drops those whose lifetime is over.
	public void tick() {
		this.particles.forEach(class_703::method_3070);
		this.particles.removeIf(particle -> !particle.isAlive());
	}
}
