// Minecraft stand-in: GameRules, a rule of each registered type
package net.minecraft;

import java.util.HashMap;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_1928 {
	public static final HashMap<class_4313<?>, class_4314<?>> RULE_TYPES = new HashMap<>();
	private final HashMap<class_4313<?>, Object> rules = new HashMap<>();

	public class_1928() { RULE_TYPES.forEach((key, type) -> rules.put(key, type.factory().get())); }

	public <T> T method_20746(class_4313<T> key) { return (T) rules.get(key); }
	public boolean method_8355(class_4313<class_4310> key) { return method_20746(key).value; }

	public record class_4313<T>(String name) {}
	public record class_4314<T>(Supplier<T> factory) {}

	public static class class_4310 {
		private boolean value;

		public class_4310(boolean value) { this.value = value; }
		/**
		 * Only stores the value; Minecraft also runs the rule's change callback.
		 */
		public void method_20758(boolean value, MinecraftServer server) { this.value = value; }
	}
}
