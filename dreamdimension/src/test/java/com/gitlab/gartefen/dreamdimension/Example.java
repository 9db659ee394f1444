/*
 * Holds the helpers the tests import statically and a main that takes one player through the whole
 * cycle, printing describe after each step. The steps are: hop into the dream, take lethal damage
 * at y -70 while the sleep events are queried, save and load into the same player, then sleep back
 * out. sleep returns the player it was given, so calls can be chained.
 */
package com.gitlab.gartefen.dreamdimension;

import static net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents.*;
import static net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.ALLOW_DEATH;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * The start: does the host's part, run with the stand-in loader agent.
 */
public class Example {
	/**
	 * Fixed overworld bed; describe always reports the bed state at this spot, whatever position
	 * sleep was given.
	 */
	static final class_2338 BED = new class_2338(5, 70, -3);

	/**
	 * Each value differs from a fresh player's (two stacks, XP 7, food 12, health 15), so describe
	 * shows whether a hop cleared them and a return restored them.
	 */
	static class_3222 player(MinecraftServer server) {
		class_3222 player = new class_3222(server, server.method_3847(class_1937.field_25179));
		player.method_31548().method_5447(3, new class_1799(class_1802.field_20391, 5));
		player.method_31548().method_5447(7, new class_1799(class_1802.field_8477, 2));
		player.field_7520 = 7;
		player.method_7344().method_7580(12);
		player.method_6033(15);
		return player;
	}

	static class_3222 sleep(class_3222 player, class_2338 pos, int ticks) {
		// The bed goes into the player's current world before method_18403, because marking it
		// occupied needs a class_2244 block already at pos.
		player.method_14220().method_8652(pos, class_2246.field_10069.method_9564(), 3);
		player.method_18403(pos);
		for (int i = 0; i < ticks; i++) player.method_5773();
		return player;
	}

	static String describe(class_3222 player) {
		class_2680 bed = player.method_5682().method_3847(class_1937.field_25179).method_8320(BED);
		// The inventory list holds only non-empty slots, so an emptied inventory prints as [].
		return player.method_14220().method_27983().method_29177() + " " + player.method_19538() + " "
				+ player.method_31548().method_7384(new class_2499()) + ", mode " + player.field_13974.method_14257().method_8379()
				+ ", XP " + player.field_7520 + ", food " + player.method_7344().method_7586() + ", health "
				+ player.method_6032() + ", bed occupied " + bed.method_11654(class_2244.field_9968);
	}

	public static void main(String[] args) {
		class_3222 player = player(new MinecraftServer());
		System.out.println("Slept: " + describe(sleep(player, BED, 100)));
		// Health 0 at y -70 in the dream is a case the death handler refuses; it heals the player
		// and lifts it to -63.
		player.method_23327(0, -70, 0);
		player.method_6033(0);
		System.out.println("Lethal damage, death allowed " + ALLOW_DEATH.invoker().allowDeath(player, new class_1282(), 40)
				+ "; sleep time " + ALLOW_SLEEP_TIME.invoker().allowSleep(player, BED, false) + ", monsters "
				+ ALLOW_NEARBY_MONSTERS.invoker().allowSleep(player, BED, false) + ", set spawn "
				+ ALLOW_SETTING_SPAWN.invoker().allowSettingSpawn(player, BED) + ": " + describe(player));
		class_2487 nbt = new class_2487();
		player.method_5652(nbt);
		player.method_5749(nbt);
		System.out.println("Saved and loaded: " + describe(player));
		System.out.println("Slept in the dream: " + describe(sleep(player, new class_2338(0, 64, 0), 100)));
	}
}
