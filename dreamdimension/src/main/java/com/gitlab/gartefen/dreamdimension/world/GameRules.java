/*
 * Declares the mod's two boolean game rules in their own category, and they are registered through
 * the Fabric game rule registry when the class is first loaded. createDreamFloor is off by default
 * and lets DimensionHopper build a leaf floor at the landing spot. requireEmptyHands is on by
 * default and blocks a hop while a hand holds something.
 */
package com.gitlab.gartefen.dreamdimension.world;

import com.gitlab.gartefen.dreamdimension.DreamDimension;

import net.fabricmc.fabric.api.gamerule.v1.CustomGameRuleCategory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1928;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class GameRules {
	/**
	 * The category label comes from a translation key and is styled with two class_124 formats.
	 */
	public static final CustomGameRuleCategory DREAM_DIMENSION_CATEGORY =
			new CustomGameRuleCategory(
					new class_2960(DreamDimension.MOD_ID, "dream_dimension_category"),
					class_2561.method_43471("key.categories.dream_dimension")
							.method_27695(class_124.field_1067, class_124.field_1054));

	public static final class_1928.class_4313<class_1928.class_4310> CREATE_DREAM_FLOOR =
			GameRuleRegistry.register("createDreamFloor", DREAM_DIMENSION_CATEGORY, GameRuleFactory.createBooleanRule(false));

	public static final class_1928.class_4313<class_1928.class_4310> REQUIRE_EMPTY_HANDS =
			GameRuleRegistry.register("requireEmptyHands", DREAM_DIMENSION_CATEGORY, GameRuleFactory.createBooleanRule(true));

	public static void init() {
		// Loading the class registers the rules above
	}
}
