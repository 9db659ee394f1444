// Minecraft stand-in: World, block states by position (air where unset)
package net.minecraft;

import java.util.HashMap;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
	public static final class_5321<class_1937> field_25179 = key("overworld"), field_25180 = key("the_nether");
	private final HashMap<class_2338, class_2680> blocks = new HashMap<>();
	private final MinecraftServer server;
	private final class_5321<class_1937> key;

	public class_1937(MinecraftServer server, class_5321<class_1937> key) {
		this.server = server;
		this.key = key;
	}

	static class_5321<class_1937> key(String path) { return class_5321.method_29179(class_2378.field_25298, new class_2960("minecraft", path)); }

	/**
	 * Every unset position reads as air, since nothing generates here.
	 */
	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
	public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }
	public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
	/**
	 * Flags are ignored and any height is stored, unlike Minecraft's build limits.
	 */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return blocks.put(pos, state) != state; }
	public class_1928 method_8450() { return server.method_3767(); }
	public class_5321<class_1937> method_27983() { return key; }
}
