package com.gitlab.gartefen.dreamdimension.world;

import net.fabricmc.fabric.api.gamerule.v1.CustomGameRuleCategory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1928;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class GameRules {
    public static final CustomGameRuleCategory DREAM_DIMENSION_CATEGORY;
    public static final class_1928.class_4313<class_1928.class_4310> REQUIRE_EMPTY_HANDS;
    public static final class_1928.class_4313<class_1928.class_4310> CREATE_DREAM_FLOOR;

    /**
     * Empty on purpose: calling it loads the class, so the static block runs and both rules get
     * registered.
     */
    public static void init() {
    }

    static {
        class_2960 id = new class_2960("dream_dimension", "dream_dimension_category");
        // Must be built before the registrations below, which both take this category.
        DREAM_DIMENSION_CATEGORY = new CustomGameRuleCategory(id,
                class_2561.method_43471("key.categories.dream_dimension")
                        .method_27695(class_124.field_1067, class_124.field_1054));

        // Defaults to true.
        CREATE_DREAM_FLOOR = GameRuleRegistry.register(
                "createDreamFloor",
                DREAM_DIMENSION_CATEGORY,
                GameRuleFactory.createBooleanRule(true));

        // Defaults to false.
        REQUIRE_EMPTY_HANDS = GameRuleRegistry.register(
                "requireEmptyHands",
                DREAM_DIMENSION_CATEGORY,
                GameRuleFactory.createBooleanRule(false));
    }

}
