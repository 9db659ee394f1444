/*
 * Checks the mod's visible effects: both boolean game rules and their category, the hop into the
 * dream after 100 ticks of sleep and the hop back, the empty-hands and floor rules, the NBT round
 * trip, refused deaths in the dream and the sleep event answers. Each test drives players through
 * Example's helpers and compares describe strings, worlds or block counts. JUnit builds a new
 * instance for every test method, so each test starts with a fresh server and fresh game rules and
 * worlds.
 */
package com.gitlab.gartefen.dreamdimension;

import static com.gitlab.gartefen.dreamdimension.Example.*;
import static com.gitlab.gartefen.dreamdimension.world.GameRules.*;
import static net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents.*;
import static net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.ALLOW_DEATH;
import static net.fabricmc.fabric.api.gamerule.v1.CustomGameRuleCategory.getCategory;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class DreamDimensionTest {
	/**
	 * Its game rules copy the rule types registered when it is constructed, so the mod's rules
	 * must already be registered by then.
	 */
	private final MinecraftServer server = new MinecraftServer();
	private final class_1928 rules = server.method_3767();
	/**
	 * method_3847 returns the same cached world for a key on each call, and the assertSame checks
	 * rely on that; dream stays null unless a matching dimension JSON is on the class path.
	 */
	private final class_3218 overworld = server.method_3847(class_1937.field_25179), dream = server.method_3847(DreamDimension.DREAM);
	private final class_2338 landing = new class_2338(0, 64, 0);
	/**
	 * The expected state after a round trip is a fresh player with only its position changed: x
	 * and z at the bed block's centre and y at the bed's own height, so BED (5, 70, -3) gives 5.5,
	 * 70.0, -2.5.
	 */
	private final String back = describe(player(server)).replace("0.0, 0.0, 0.0", "5.5, 70.0, -2.5");

	@Test
	void loadRegistersBothRulesAtTheirDefaultsInTheCategory() {
		assertFalse(rules.method_8355(CREATE_DREAM_FLOOR));
		assertTrue(rules.method_8355(REQUIRE_EMPTY_HANDS));
		assertSame(DREAM_DIMENSION_CATEGORY, getCategory(CREATE_DREAM_FLOOR).get());
		assertSame(DREAM_DIMENSION_CATEGORY, getCategory(REQUIRE_EMPTY_HANDS).get());
	}

	@Test
	void sleepingInAnOverworldBedHopsIntoTheDreamAtExactly100() {
		// After 99 ticks the sleep timer is 99, because method_5773 adds one per tick while
		// sleeping; the next call reaches 100 and triggers the hop.
		class_3222 player = sleep(player(server), BED, 99);
		assertSame(overworld, player.method_14220());
		player.method_5773();
		assertEquals("dream_dimension:dream 0.5, 64.0, 0.5 [], mode 1, XP 0, food 0, health 20.0, bed occupied false", describe(player));
	}

	@Test
	void sleepingInTheDreamHopsBackToTheBedAndElsewhereDoesNothing() {
		// Sleeping at landing in the dream brings back everything player() set. The return leaves
		// y at 70.0, not at the 70.6875 that method_18403 set while the player slept.
		assertEquals(back, describe(sleep(sleep(player(server), BED, 100), landing, 100)));
		// Built directly because method_3847 returns a non-overworld world only when a dimension
		// JSON for it is on the class path.
		class_3218 nether = new class_3218(server, class_1937.field_25180);
		assertSame(nether, sleep(new class_3222(server, nether), BED, 100).method_14220());
	}

	@Test
	void anItemInEitherHandBlocksTheHopOnlyWhileRequireEmptyHandsIsOn() {
		for (boolean required : new boolean[] {true, false}) {
			rules.method_20746(REQUIRE_EMPTY_HANDS).method_20758(required, server);
			// Slots 0 and 40 are the ones method_5998 reads for the two hands. player() fills only
			// slots 3 and 7, so the item placed here is the only thing that decides the outcome.
			for (int hand : new int[] {0, 40}) {
				class_3222 player = player(server);
				player.method_31548().method_5447(hand, new class_1799(class_1802.field_8477, 1));
				assertSame(required ? overworld : dream, sleep(player, BED, 100).method_14220());
			}
		}
	}

	/**
	 * Counts a block over the 33 by 33 square centred on landing's x and z, in the three layers y
	 * 61 to 63 just below it.
	 */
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
		class_2248 leaves = class_2246.field_28674;
		sleep(player(server), BED, 100);
		assertEquals(0, count(leaves));
		rules.method_20746(CREATE_DREAM_FLOOR).method_20758(true, server);
		// Places five field_10340 blocks at y 63, one of them directly under landing, so the first
		// hop with the rule on finds solid ground there.
		for (int x = -2; x <= 2; x++) dream.method_8501(new class_2338(x, 63, 0), class_2246.field_10340.method_9564());
		sleep(player(server), BED, 100);
		assertEquals(0, count(leaves));
		// Only the block under landing becomes air; the other four field_10340 blocks stay, and
		// the final count of 4 shows the floor left them in place.
		dream.method_8501(landing.method_10074(), class_2246.field_10124.method_9564());
		sleep(player(server), BED, 100);
		assertTrue(count(leaves) > 0);
		assertEquals(4, count(class_2246.field_10340));
	}

	@Test
	void theStoredSetSurvivesThePlayersNbtIntoANewPlayer() {
		class_2487 nbt = new class_2487();
		// This compound is the only link to the new player below, which starts in the dream with
		// no hop of its own.
		sleep(player(server), BED, 100).method_5652(nbt);
		class_3222 loaded = new class_3222(server, dream);
		loaded.method_5749(nbt);
		assertEquals(back, describe(sleep(loaded, landing, 100)));
	}

	@Test
	void lethalDamageInTheDreamHealsAndLiftsOutOfTheVoidElsewhereDeathGoesAhead() {
		var allowDeath = ALLOW_DEATH.invoker();
		class_3222 player = new class_3222(server, dream);
		for (int y : new int[] {-80, 10}) {
			player.method_6033(0);
			player.method_23327(3, y, 4);
			// Lethal damage is refused, health goes back to 20, and a y below -63 is raised to
			// -63: -80 becomes -63, while 10 stays 10.
			assertFalse(allowDeath.allowDeath(player, new class_1282(), 100));
			assertEquals("20.0 3.0, " + Math.max(y, -63) + ".0, 4.0", player.method_6032() + " " + player.method_19538());
		}
		// Outside the dream, and for a class_1309 that is not a class_3222, every handler lets the
		// death happen, which allMatch requires.
		assertTrue(allowDeath.allowDeath(new class_3222(server, overworld), new class_1282(), 100));
		assertTrue(allowDeath.allowDeath(new class_1309(), new class_1282(), 100));
	}

	@Test
	void inTheDreamSleepIsAlwaysAllowedWithNoSpawnPointElsewhereTheEventsPass() {
		for (class_3218 world : new class_3218[] {dream, overworld}) {
			class_3222 player = new class_3222(server, world);
			// field_5811 is the value EntitySleepEvents skips as no answer, so outside the dream
			// both sleep events fall through to it.
			class_1269 result = world == dream ? class_1269.field_5812 : class_1269.field_5811;
			assertEquals(result, ALLOW_SLEEP_TIME.invoker().allowSleep(player, BED, false));
			assertEquals(result, ALLOW_NEARBY_MONSTERS.invoker().allowSleep(player, BED, false));
			assertEquals(world != dream, ALLOW_SETTING_SPAWN.invoker().allowSettingSpawn(player, BED));
		}
	}
}
