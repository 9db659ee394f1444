// Minecraft stand-in: PlayerInventory, main hand 0, off hand 40
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	private final class_1799[] stacks = new class_1799[41];

	public class_1661(class_3222 player) { Arrays.fill(stacks, class_1799.field_8037); }
	public int method_5439() { return stacks.length; }
	public class_1799 method_5438(int slot) { return stacks[slot]; }
	public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
	public void method_5431() {}

	public class_2499 method_7384(class_2499 list) {
		for (int i = 0; i < stacks.length; i++) {
			if (stacks[i].method_7960()) continue;
			class_2487 nbt = stacks[i].method_7953(new class_2487());
			// Slot is stored here as the raw index in an int; Minecraft writes a byte, numbering
			// armor from 100 and the off hand 150.
			nbt.method_10569("Slot", i);
			list.add(nbt);
		}
		return list;
	}

	public void method_7397(class_2499 list) {
		Arrays.fill(stacks, class_1799.field_8037);
		for (Object nbt : list) stacks[((class_2487) nbt).method_10550("Slot")] = class_1799.method_7915((class_2487) nbt);
	}
}
