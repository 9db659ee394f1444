// Minecraft 1.19.2 stand-in: NbtList
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<Object> {
	public class_2487 method_10602(int index) { return (class_2487) get(index); }
}
