// Minecraft stand-in: Text and MutableText, a translation key with its formatting
package net.minecraft;

public record class_2561(String key, class_124... formatting) {
	public static class_2561 method_43471(String key) { return new class_2561(key); }
	public class_2561 method_27695(class_124... formatting) { return new class_2561(key, formatting); }
}
