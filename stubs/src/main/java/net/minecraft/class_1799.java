// Minecraft stand-in: ItemStack
package net.minecraft;

public record class_1799(class_1792 item, int count) {
	public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

	public boolean method_7960() { return item.equals(class_1802.field_8162) || count <= 0; }

	public class_2487 method_7953(class_2487 nbt) {
		nbt.method_10582("id", item.id());
		// Count is an int here; Minecraft stores it as a byte.
		nbt.method_10569("Count", count);
		return nbt;
	}

	public static class_1799 method_7915(class_2487 nbt) { return new class_1799(new class_1792(nbt.method_10558("id")), nbt.method_10550("Count")); }
}
