// Minecraft stand-in: BedBlock
package net.minecraft;

public class class_2244 extends class_2248 {
	public static final class_2746 field_9968 = new class_2746();
}
