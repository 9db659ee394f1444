// Minecraft stand-in: Blocks
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = new class_2248(), field_10340 = new class_2248(), field_10069 = new class_2244(),
			field_28674 = new class_2248();
}
