// Fabric API stand-in: makes game rule types
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.class_1928.*;

public final class GameRuleFactory {
	public static class_4314<class_4310> createBooleanRule(boolean value) { return new class_4314<>(() -> new class_4310(value)); }
}
