package net.minecraft;

import java.util.List;

/**
 * Stand-in for Minecraft's block shape: a list of boxes.
 */
public class class_265 {
	private final List<class_238> boxes;

	public class_265(class_238... boxes) {
		this.boxes = List.of(boxes);
	}

	public boolean method_1110() {
		return this.boxes.isEmpty();
	}

	public List<class_238> method_1090() {
		return this.boxes;
	}
}
