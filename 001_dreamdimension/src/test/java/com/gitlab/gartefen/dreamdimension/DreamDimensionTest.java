package com.gitlab.gartefen.dreamdimension;

import static com.gitlab.gartefen.dreamdimension.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gitlab.gartefen.dreamdimension.world.GameRules;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.gamerule.v1.CustomGameRuleCategory;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

// Runs under the stand-in loader agent: the mixin is woven and onInitialize has run, as in the host.
class DreamDimensionTest {
	private static final String BACK = "minecraft:overworld 5.5, 70.0, -2.5 [3] 5 stone [7] 2 diamond, mode 0, XP 7, food 12, health 15.0, bed occupied false";
	private final MinecraftServer server = new MinecraftServer();
	private final class_1928 rules = server.method_3767();
	private final class_3218 overworld = server.method_3847(class_1937.field_25179), dream = server.method_3847(DreamDimension.DREAM);
	private final class_2338 landing = new class_2338(0, 64, 0);

	@Test
	void loadRegistersBothRulesAtTheirDefaultsInTheCategory() {
		assertFalse(rules.method_8355(GameRules.CREATE_DREAM_FLOOR));
		assertTrue(rules.method_8355(GameRules.REQUIRE_EMPTY_HANDS));
		assertSame(GameRules.DREAM_DIMENSION_CATEGORY, CustomGameRuleCategory.getCategory(GameRules.CREATE_DREAM_FLOOR).get());
		assertSame(GameRules.DREAM_DIMENSION_CATEGORY, CustomGameRuleCategory.getCategory(GameRules.REQUIRE_EMPTY_HANDS).get());
	}

	@Test
	void sleepingInAnOverworldBedHopsIntoTheDreamAtExactly100() {
		class_3222 player = sleep(player(server), BED, 99);
		assertSame(overworld, player.method_14220());
		player.method_5773();
		assertEquals("dream_dimension:dream 0.5, 64.0, 0.5, mode 1, XP 0, food 0, health 20.0, bed occupied false", describe(player));
	}

	@Test
	void sleepingInTheDreamHopsBackToTheBedAndElsewhereDoesNothing() {
		assertEquals(BACK, describe(sleep(sleep(player(server), BED, 100), landing, 100)));
		class_3218 nether = new class_3218(server, class_1937.field_25180);
		assertSame(nether, sleep(new class_3222(server, nether), BED, 100).method_14220());
	}

	private class_3218 worldAfterSleepingHolding(int slot) {
		class_3222 player = player(server);
		player.method_31548().method_5447(slot, new class_1799(class_1802.field_8477, 1));
		return sleep(player, BED, 100).method_14220();
	}

	@Test
	void anItemInEitherHandBlocksTheHopOnlyWhileRequireEmptyHandsIsOn() {
		assertSame(overworld, worldAfterSleepingHolding(0));
		assertSame(overworld, worldAfterSleepingHolding(40));
		rules.method_20746(GameRules.REQUIRE_EMPTY_HANDS).method_20758(false, server);
		assertSame(dream, worldAfterSleepingHolding(0));
	}

	// Blocks of a kind in the floor's reach under the landing point
	private int count(class_2248 block) {
		int count = 0;
		for (int x = -16; x <= 16; x++)
			for (int y = 61; y < 64; y++)
				for (int z = -16; z <= 16; z++)
					if (dream.method_8320(new class_2338(x, y, z)).method_26204() == block) count++;
		return count;
	}

	@Test
	void createDreamFloorFillsOnlyAirUnderAnAirLandingWhileOn() {
		sleep(player(server), BED, 100);
		assertEquals(0, count(class_2246.field_28674));
		rules.method_20746(GameRules.CREATE_DREAM_FLOOR).method_20758(true, server);
		class_2680 stone = class_2246.field_10340.method_9564();
		dream.method_8501(landing.method_10074(), stone);
		sleep(player(server), BED, 100);
		assertEquals(0, count(class_2246.field_28674));
		dream.method_8501(landing.method_10074(), class_2246.field_10124.method_9564());
		for (int x = -2; x <= 2; x++) dream.method_8501(new class_2338(x, 63, 1), stone);
		sleep(player(server), BED, 100);
		assertTrue(count(class_2246.field_28674) > 0);
		assertEquals(5, count(class_2246.field_10340));
	}

	@Test
	void theStoredSetSurvivesThePlayersNbtIntoANewPlayer() {
		class_2487 nbt = new class_2487();
		sleep(player(server), BED, 100).method_5652(nbt);
		class_3222 loaded = new class_3222(server, dream);
		loaded.method_5749(nbt);
		assertEquals(BACK, describe(sleep(loaded, landing, 100)));
	}

	@Test
	void lethalDamageInTheDreamHealsAndLiftsOutOfTheVoidElsewhereDeathGoesAhead() {
		class_3222 player = new class_3222(server, dream);
		for (int y : new int[] {-80, 10}) {
			player.method_6033(0);
			player.method_23327(3, y, 4);
			assertFalse(ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(player, new class_1282(), 100));
			assertEquals("20.0 3.0, " + Math.max(y, -63) + ".0, 4.0", player.method_6032() + " " + player.method_19538());
		}
		assertTrue(ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(new class_3222(server, overworld), new class_1282(), 100));
		assertTrue(ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(new class_1309(), new class_1282(), 100));
	}

	@Test
	void inTheDreamSleepIsAlwaysAllowedWithNoSpawnPointElsewhereTheEventsPass() {
		for (class_3218 world : new class_3218[] {dream, overworld}) {
			class_3222 player = new class_3222(server, world);
			class_1269 result = world == dream ? class_1269.field_5812 : class_1269.field_5811;
			assertEquals(result, EntitySleepEvents.ALLOW_SLEEP_TIME.invoker().allowSleep(player, BED, false));
			assertEquals(result, EntitySleepEvents.ALLOW_NEARBY_MONSTERS.invoker().allowSleep(player, BED, false));
			assertEquals(world != dream, EntitySleepEvents.ALLOW_SETTING_SPAWN.invoker().allowSettingSpawn(player, BED));
		}
	}
}
