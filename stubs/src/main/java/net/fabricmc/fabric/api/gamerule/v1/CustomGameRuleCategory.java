// Fabric API stand-in: a custom category for game rules
package net.fabricmc.fabric.api.gamerule.v1;

import java.util.*;
import net.minecraft.*;

public record CustomGameRuleCategory(class_2960 id, class_2561 name) {
	static final Map<class_1928.class_4313<?>, CustomGameRuleCategory> BY_RULE = new HashMap<>();

	public static Optional<CustomGameRuleCategory> getCategory(class_1928.class_4313<?> key) { return Optional.ofNullable(BY_RULE.get(key)); }
}
