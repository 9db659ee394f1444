// Minecraft stand-in: GameMode
package net.minecraft;

public enum class_1934 {
	field_9215, field_9220, field_9216, field_9219;

	public int method_8379() { return ordinal(); }
	/**
	 * An id out of range throws here; Minecraft returns its default mode.
	 */
	public static class_1934 method_8384(int id) { return values()[id]; }
}
