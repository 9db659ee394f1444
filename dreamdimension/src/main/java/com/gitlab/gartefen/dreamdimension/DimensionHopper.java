/*
 * Keeps a second set of position, inventory, game mode, experience, hunger and health for one
 * player, and exchanges it with the player's live values each time the player hops between the
 * overworld and the dream dimension. tick decides whether a hop happens and picks the target
 * world. teleport then moves the player, optionally builds a floor through createFloor, and swaps
 * every stored value with the player's own. Because each hop is a swap, the fields hold the set
 * belonging to the dimension the player is not currently in, and readNbt and writeNbt persist that
 * set under a "Dream" compound.
 */
package com.gitlab.gartefen.dreamdimension;

import com.gitlab.gartefen.dreamdimension.world.GameRules;

import java.util.Objects;

import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public class DimensionHopper {
    private final class_3222 player;
    /**
     * Where the player lands on the next hop. teleport overwrites it with the spot being left, so
     * it alternates between the two dimensions. It stays at (0, 64, 0) until a hop or readNbt sets
     * it.
     */
    public class_2338 pos = new class_2338(0, 64, 0);
    /**
     * Built for the same player as the live inventory, so its slot count matches for the
     * slot-by-slot swap in teleport. The first hop hands the player this newly constructed
     * inventory.
     */
    private final class_1661 inventory;
    private class_1934 gameMode = class_1934.field_9220;
    private float health;
    private float experienceProgress;
    private int experienceLevel;
    private int totalExperience;
    private int foodLevel;
    private float saturationLevel;
    private float exhaustion;

    /**
     * health starts from the player's method_6063 value. Every other stat stays at its Java
     * default of 0, and the game mode at field_9220, until readNbt replaces them.
     */
    public DimensionHopper(class_3222 player) {
        this.player = player;
        this.inventory = new class_1661(player);
        health = player.method_6063();
    }

    public void tick() {
        // A hop happens only when method_6113 holds and method_7297 returns exactly 100; any other
        // value leaves the player untouched.
        if (!player.method_6113() || player.method_7297() != 100) return;
        // If either hand stack fails method_7960, the hop is skipped only while requireEmptyHands
        // is on. With the rule off, held items do not block it.
        if (!player.method_5998(class_1268.field_5808).method_7960() || !player.method_5998(class_1268.field_5810).method_7960()) {
            if (player.method_14220().method_8450().method_8355(GameRules.REQUIRE_EMPTY_HANDS)) return;
        }
        // Any dimension other than the overworld or the dream matches neither branch, so nothing
        // happens there.
        if (DreamDimension.isOverworld(player.method_14220())) {
            teleport(DreamDimension.DREAM);
        } else if (DreamDimension.isDream(player.method_14220())) {
            teleport(class_1937.field_25179);
        }
    }

    /**
     * The order matters here. The player is first placed at the stored coordinates inside the
     * current world, then the bed left behind is checked in that same world, and only after that
     * does the cross-world move happen.
     */
    private void teleport(class_5321<class_1937> key) {
        MinecraftServer server = Objects.requireNonNull(player.method_5682());
        class_3218 world = Objects.requireNonNull(server.method_3847(key));
        player.method_6012();
        class_2338 pos = player.method_24515();
        player.method_23327(this.pos.method_10263(), this.pos.method_10264(), this.pos.method_10260());
        // Example: with (0, 64, 0) stored and the player at (100, 70, -20), the player is placed
        // at (0, 64, 0) and pos becomes (100, 70, -20). The player then lands at (0.5, 64, 0.5) in
        // the target world, and the next hop reverses this.
        this.pos = pos;
        // The player has not changed worlds yet, so this lookup still reads the source world at
        // the spot just left.
        class_2680 state = player.method_14220().method_8320(this.pos);
        // Free the bed that was left behind
        if (state.method_26204() instanceof class_2244)
            player.method_14220().method_8652(
                this.pos,
                state.method_11657(class_2244.field_9968, false),
                3
            );
        // This is re-read after the move so that the floor and the landing use the stored
        // coordinates, not the bed's.
        pos = player.method_24515();
        createFloor(world, pos);
        // Adding 0.5 to x and z centres the player on the block, and the two facing values read
        // from the player are passed through unchanged.
        player.method_14251(
            world,
            pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
            player.method_36454(), player.method_36455()
        );
        player.method_18402(pos);
        player.method_18400();
        // Each stat from here on is exchanged through a temporary. The stored value goes to the
        // player, and the player's old value is kept here for the return hop.
        class_1934 gameMode = player.field_13974.method_14257();
        player.method_7336(this.gameMode);
        this.gameMode = gameMode;
        class_1661 inventory = player.method_31548();
        // Stack objects are swapped slot by slot, bounded by the live inventory's size. This
        // relies on both inventories having been built for the same player.
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            inventory.method_5447(i, this.inventory.method_5438(i));
            this.inventory.method_5447(i, stack);
        }
        inventory.method_5431();
        int swap = experienceLevel;
        experienceLevel = player.field_7520;
        player.field_7520 = swap;
        swap = totalExperience;
        totalExperience = player.field_7495;
        player.field_7495 = swap;
        float swapF = experienceProgress;
        experienceProgress = player.field_7510;
        player.field_7510 = swapF;
        class_1702 hungerManager = player.method_7344();
        swap = foodLevel;
        foodLevel = hungerManager.method_7586();
        hungerManager.method_7580(swap);
        swapF = saturationLevel;
        saturationLevel = hungerManager.method_7589();
        hungerManager.method_7581(swapF);
        swapF = exhaustion;
        exhaustion = hungerManager.method_35219();
        hungerManager.method_35218(swapF);
        swapF = health;
        health = player.method_6032();
        player.method_6033(swapF);
    }

    /**
     * Places leaves in three layers at y offsets -3 to -1 from pos, across a disk of radius 16
     * (x*x + z*z <= 256). It returns early when createDreamFloor is off or when the state at
     * pos.method_10074() fails method_26215.
     */
    private void createFloor(class_1937 world, class_2338 pos) {
        if (!world.method_8450().method_8355(GameRules.CREATE_DREAM_FLOOR)) return;
        if (!world.method_8320(pos.method_10074()).method_26215()) return;
        class_2680 leaves = class_2246.field_28674.method_9564();
        for (int z = -16; z <= 16; z++) {
            for (int y = -3; y < 0; y++) {
                for (int x = -16; x <= 16; x++) {
                    int distance = x * x + z * z;
                    if (distance > 256) continue;
                    // Denser towards the centre and towards the top layer
                    float chance = 1F - (distance / 256F * 0.5F - (y / 3F) * 0.5F);
                    if (Math.random() > chance) continue;
                    class_2338 floor = new class_2338(x, y, z).method_10081(pos);
                    // Positions failing method_22347 are skipped, so no leaves are placed there.
                    if (!world.method_22347(floor)) continue;
                    world.method_8501(floor, leaves);
                }
            }
        }
    }

    /**
     * Reads back what writeNbt stores. Without a "Dream" compound of type 10 nothing changes, and
     * a missing key leaves that field at its current value.
     */
    public void readNbt(class_2487 nbt) {
        if (!nbt.method_10573("Dream", 10)) return;
        class_2487 nbtCompound = nbt.method_10562("Dream");
        if (nbtCompound.method_10545("Position")) {
            class_2487 positionNbt = nbtCompound.method_10562("Position");
            pos = new class_2338(
                positionNbt.method_10574("x"),
                positionNbt.method_10574("y"),
                positionNbt.method_10574("z")
            );
        }
        if (nbtCompound.method_10545("Inventory")) {
            inventory.method_7397(nbtCompound.method_10554("Inventory", 10));
        }
        if (nbtCompound.method_10545("Game Mode")) {
            // The game mode is kept as an int and turned back into a class_1934 here.
            gameMode = class_1934.method_8384(nbtCompound.method_10550("Game Mode"));
        }
        if (nbtCompound.method_10545("Total Experience")) {
            totalExperience = nbtCompound.method_10550("Total Experience");
        }
        if (nbtCompound.method_10545("Experience Level")) {
            experienceLevel = nbtCompound.method_10550("Experience Level");
        }
        if (nbtCompound.method_10545("Experience Progress")) {
            experienceProgress = nbtCompound.method_10583("Experience Progress");
        }
        if (nbtCompound.method_10545("Food Level")) {
            foodLevel = nbtCompound.method_10550("Food Level");
        }
        if (nbtCompound.method_10545("Saturation Level")) {
            saturationLevel = nbtCompound.method_10583("Saturation Level");
        }
        if (nbtCompound.method_10545("Exhaustion")) {
            exhaustion = nbtCompound.method_10583("Exhaustion");
        }
        if (nbtCompound.method_10545("Health")) {
            health = nbtCompound.method_10583("Health");
        }
    }

    /**
     * Writes every field under "Dream", replacing any earlier compound of that name. The key names
     * must match the ones readNbt looks up.
     */
    public void writeNbt(class_2487 nbt) {
        class_2487 nbtCompound = new class_2487();
        nbt.method_10566("Dream", nbtCompound);
        class_2487 positionNbt = new class_2487();
        positionNbt.method_10549("x", pos.method_10263());
        positionNbt.method_10549("y", pos.method_10264());
        positionNbt.method_10549("z", pos.method_10260());
        nbtCompound.method_10566("Position", positionNbt);
        nbtCompound.method_10566("Inventory", inventory.method_7384(new class_2499()));
        nbtCompound.method_10569("Game Mode", gameMode.method_8379());
        nbtCompound.method_10569("Total Experience", totalExperience);
        nbtCompound.method_10569("Experience Level", experienceLevel);
        nbtCompound.method_10548("Experience Progress", experienceProgress);
        nbtCompound.method_10569("Food Level", foodLevel);
        nbtCompound.method_10548("Saturation Level", saturationLevel);
        nbtCompound.method_10548("Exhaustion", exhaustion);
        nbtCompound.method_10548("Health", health);
    }
}
