// Fabric API stand-in: registers game rule types
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.class_1928.*;

public final class GameRuleRegistry {
	public static <T> class_4313<T> register(String name, CustomGameRuleCategory category, class_4314<T> type) {
		class_4313<T> key = new class_4313<>(name);
		// Duplicate names overwrite here; Minecraft throws.
		net.minecraft.class_1928.RULE_TYPES.put(key, type);
		CustomGameRuleCategory.BY_RULE.put(key, category);
		return key;
	}
}
