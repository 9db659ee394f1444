// Minecraft stand-in: NbtCompound, typed values by key
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
	static int type(Object value) {
		// Any other value here, bytes and longs included, reports compound (10).
		return value instanceof Integer ? 3 : value instanceof Float ? 5 : value instanceof Double ? 6
				: value instanceof String ? 8 : value instanceof class_2499 ? 9 : 10;
	}

	public boolean method_10545(String key) { return containsKey(key); }
	public boolean method_10573(String key, int type) { return containsKey(key) && type(get(key)) == type; }
	public void method_10569(String key, int value) { put(key, value); }
	public void method_10548(String key, float value) { put(key, value); }
	public void method_10549(String key, double value) { put(key, value); }
	public void method_10582(String key, String value) { put(key, value); }
	public Object method_10566(String key, Object value) { return put(key, value); }
	/**
	 * A wrong-typed value throws here; Minecraft's getters return the default.
	 */
	public int method_10550(String key) { return (int) getOrDefault(key, 0); }
	public float method_10583(String key) { return (float) getOrDefault(key, 0F); }
	public double method_10574(String key) { return (double) getOrDefault(key, 0D); }
	public String method_10558(String key) { return (String) getOrDefault(key, ""); }
	public class_2487 method_10562(String key) { return (class_2487) getOrDefault(key, new class_2487()); }
	public class_2499 method_10554(String key, int type) { return (class_2499) getOrDefault(key, new class_2499()); }
}
