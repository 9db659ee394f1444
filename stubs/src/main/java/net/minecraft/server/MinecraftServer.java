// Minecraft stand-in: MinecraftServer, its game rules and its worlds
package net.minecraft.server;

import java.util.HashMap;
import net.minecraft.*;

public class MinecraftServer {
	private final class_1928 gameRules = new class_1928();
	private final HashMap<class_5321<class_1937>, class_3218> worlds = new HashMap<>();

	public class_1928 method_3767() { return gameRules; }

	// The overworld, or a world defined by a datapack file on the class path; else null
	public class_3218 method_3847(class_5321<class_1937> key) {
		class_2960 id = key.method_29177();
		if (key.equals(class_1937.field_25179) || ClassLoader.getSystemResource("data/" + id.namespace() + "/dimension/" + id.path() + ".json") != null)
			return worlds.computeIfAbsent(key, k -> new class_3218(this, k));
		return null;
	}
}
