/*
 * Sets the mod up on load by registering the game rules and then hooking the server death and
 * sleep events so that the dream dimension behaves differently. DREAM is the dimension key built
 * from DIM_ID. isDream and isOverworld compare a world's key identifier with that key or with the
 * overworld's, and DimensionHopper uses the same two helpers to choose a hop target.
 */
package com.gitlab.gartefen.dreamdimension;

import com.gitlab.gartefen.dreamdimension.world.GameRules;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DreamDimension implements ModInitializer {
	public static final String MOD_ID = "dream_dimension";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static final class_2960 DIM_ID = new class_2960(MOD_ID, "dream");
	public static final class_5321<class_1937> DREAM = class_5321.method_29179(class_2378.field_25298, DIM_ID);

	@Override
	public void onInitialize() {
		GameRules.init();
		
		ServerLivingEntityEvents.ALLOW_DEATH.register(this::onAllowDeathEvent);

		// Returning false in the dream means that sleeping there never changes the player's spawn
		// point.
		EntitySleepEvents.ALLOW_SETTING_SPAWN.register(
				(player, sleepingPos) ->
						!isDream(player.method_37908())
		);

		// Both sleep callbacks ignore vanillaResult. The dream yields field_5812 and every other
		// world yields field_5811.
		EntitySleepEvents.ALLOW_SLEEP_TIME.register(
				(player, sleepingPos, vanillaResult) ->
						isDream(player.method_37908()) ?
								class_1269.field_5812 :
								class_1269.field_5811
		);

		EntitySleepEvents.ALLOW_NEARBY_MONSTERS.register(
				(player, sleepingPos, vanillaResult) ->
						isDream(player.method_37908()) ?
								class_1269.field_5812 :
								class_1269.field_5811
		);
	}

	/**
	 * Only players in the dream are kept alive; any other entity or world returns true. Example: a
	 * player at y = -80 is set to 20 health and moved to y = -63 with x and z unchanged.
	 */
	private boolean onAllowDeathEvent(class_1309 entity, class_1282 damageSource, float damageAmount) {
		if (entity instanceof class_3222 player) {
			// Players cannot die in the dream; they are healed and kept above the void
			if (isDream(player.method_14220())) {
				player.method_6033(20.0F);
				class_243 pos = player.method_19538();
				if (pos.method_10214() < -63) {
					player.method_20620(pos.field_1352, -63, pos.field_1350);
				}
				return false;
			}
		}
		return true;
	}

	public static boolean isDream(class_1937 world) {
		// Identifier values are compared rather than key objects, so any key carrying the same
		// identifier counts as a match.
		return world.method_27983().method_29177().equals(DREAM.method_29177());
	}

	public static boolean isOverworld(class_1937 world) {
		return world.method_27983().method_29177().equals(class_1937.field_25179.method_29177());
	}
}
