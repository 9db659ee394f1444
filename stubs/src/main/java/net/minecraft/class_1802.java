// Minecraft stand-in: Items
package net.minecraft;

public class class_1802 {
	/**
	 * These ids lack Minecraft's namespace.
	 */
	public static final class_1792 field_8162 = new class_1792("air"), field_20391 = new class_1792("stone"),
			field_8477 = new class_1792("diamond");
}
