// Minecraft stand-in: BlockState, a block and a bed's occupied
package net.minecraft;

public record class_2680(class_2248 method_26204, Boolean occupied) {
	public boolean method_26215() { return method_26204 == class_2246.field_10124; }
	public Boolean method_11654(class_2746 property) { return occupied; }
	public class_2680 method_11657(class_2746 property, Boolean value) { return new class_2680(method_26204, value); }
}
