package com.gitlab.gartefen.dreamdimension;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * The start: does the host's part. Run with the stand-in loader agent, which loads the mod.
 */
public class Example {
	static final class_2338 BED = new class_2338(5, 70, -3);

	// An overworld player with empty hands, stacks in slots 3 and 7, XP level 7, food 12 and health 15
	static class_3222 player(MinecraftServer server) {
		class_3222 player = new class_3222(server, server.method_3847(class_1937.field_25179));
		player.method_31548().method_5447(3, new class_1799(class_1802.field_20391, 5));
		player.method_31548().method_5447(7, new class_1799(class_1802.field_8477, 2));
		player.field_7520 = 7;
		player.method_7344().method_7580(12);
		player.method_6033(15);
		return player;
	}

	// Puts the player to sleep in a new bed at pos, then ticks it
	static class_3222 sleep(class_3222 player, class_2338 pos, int ticks) {
		player.method_14220().method_8652(pos, class_2246.field_10069.method_9564(), 3);
		player.method_18403(pos);
		for (int i = 0; i < ticks; i++) player.method_5773();
		return player;
	}

	static String describe(class_3222 player) {
		String items = "";
		for (int i = 0; i < 41; i++)
			if (!player.method_31548().method_5438(i).method_7960()) items += " [" + i + "] " + player.method_31548().method_5438(i);
		class_2680 bed = player.method_5682().method_3847(class_1937.field_25179).method_8320(BED);
		return player.method_14220().method_27983().method_29177() + " " + player.method_19538() + items + ", mode "
				+ player.field_13974.method_14257().method_8379() + ", XP " + player.field_7520 + ", food "
				+ player.method_7344().method_7586() + ", health " + player.method_6032() + ", bed occupied " + bed.method_11654(class_2244.field_9968);
	}

	private static void print(String step, class_3222 player) {
		System.out.println(step + ": " + describe(player));
	}

	public static void main(String[] args) {
		class_3222 player = player(new MinecraftServer());
		print("Start", player);
		print("Slept in the overworld", sleep(player, BED, 100));
		player.method_23327(0, -70, 0);
		player.method_6033(0);
		System.out.println("Lethal damage, death allowed: " + ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(player, new class_1282(), 40));
		print("After it", player);
		System.out.println("Sleep time: " + EntitySleepEvents.ALLOW_SLEEP_TIME.invoker().allowSleep(player, BED, false)
				+ ", monsters: " + EntitySleepEvents.ALLOW_NEARBY_MONSTERS.invoker().allowSleep(player, BED, false)
				+ ", set spawn: " + EntitySleepEvents.ALLOW_SETTING_SPAWN.invoker().allowSettingSpawn(player, BED));
		class_2487 nbt = new class_2487();
		player.method_5652(nbt);
		player.method_5749(nbt);
		print("Saved and loaded", player);
		print("Slept in the dream", sleep(player, new class_2338(0, 64, 0), 100));
	}
}
