package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.joml.Quaternionf;

/**
 * Stand-in for the game's start, run with the loader stand-in as its Java agent. It breaks each block
 * named on the command line, a class_2246 field name or a 0xRRGGBB map colour for a plain block, and
 * prints the particles spawned, how many live a few ticks on and the vertices one frame draws.
 */
public final class GameStart {
	public static void main(String[] args) throws ReflectiveOperationException {
		class_638 level = new class_638(42L);
		class_4184 camera = new class_4184(new class_243(0.5D, 65.6D, -3.0D), new Quaternionf());
		for (String name : args) {
			class_2248 block = name.startsWith("0x") ? new class_2248(new class_3620(Integer.parseInt(name.substring(2), 16))) : (class_2248) class_2246.class.getField(name).get(null);
			class_702 manager = new class_702(level);
			manager.method_3046(new class_2338(0, 64, 0), new class_2680(block));
			Map<String, Long> spawned = manager.particles().stream().collect(Collectors.groupingBy(particle -> particle.getClass().getSimpleName(), TreeMap::new, Collectors.counting()));
			System.out.println(name + " spawned " + spawned);
			for (int tick = 0; tick < 10; tick++) {
				manager.tick();
			}
			Buffer buffer = new Buffer();
			manager.particles().forEach(particle -> particle.method_3074(buffer, camera, 0.5F));
			System.out.println("  after 10 ticks: " + manager.particles().size() + " alive, " + buffer.vertices.size() + " vertices drawn");
		}
	}

	/**
	 * The game's vertex buffer: it keeps each vertex as x, y, z, u, v, red, green, blue, alpha, light.
	 */
	public static final class Buffer implements class_4588 {
		public final List<float[]> vertices = new ArrayList<>();

		@Override
		public class_4588 method_22912(float x, float y, float z) {
			this.vertices.add(new float[10]);
			return this.put(0, x, y, z);
		}

		@Override
		public class_4588 method_22913(float u, float v) {
			return this.put(3, u, v);
		}

		@Override
		public class_4588 method_22915(float red, float green, float blue, float alpha) {
			return this.put(5, red, green, blue, alpha);
		}

		@Override
		public class_4588 method_60803(int light) {
			return this.put(9, light);
		}

		private class_4588 put(int index, float... values) {
			System.arraycopy(values, 0, this.vertices.get(this.vertices.size() - 1), index, values.length);
			return this;
		}
	}
}
