// Minecraft stand-in: ServerPlayerEntity, with its superclasses' members
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1309 {
	public final class_3225 field_13974 = new class_3225();
	public int field_7520, field_7495;
	public float field_7510;
	private final MinecraftServer server;
	private class_3218 world;
	private double x, y, z;
	private float yaw, pitch, health = 20;
	private final class_1661 inventory = new class_1661(this);
	private final class_1702 hungerManager = new class_1702();
	private class_2338 sleepingPos;
	private int sleepTimer;

	public class_3222(MinecraftServer server, class_3218 world) {
		this.server = server;
		this.world = world;
	}

	/**
	 * Only the sleep timer ticks here, counting up to 100 while sleeping and resetting to 0
	 * otherwise; unlike Minecraft, nothing wakes the player.
	 */
	public void method_5773() { sleepTimer = method_6113() ? Math.min(sleepTimer + 1, 100) : 0; }
	/**
	 * Both are empty here, so the compound holds only what injected code writes.
	 */
	public void method_5652(class_2487 nbt) {}
	public void method_5749(class_2487 nbt) {}
	public MinecraftServer method_5682() { return server; }
	public class_1937 method_37908() { return world; }
	public class_3218 method_14220() { return world; }
	public class_243 method_19538() { return new class_243(x, y, z); }
	public class_2338 method_24515() { return new class_2338(x, y, z); }
	public void method_23327(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public void method_20620(double x, double y, double z) { method_23327(x, y, z); }

	public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		method_23327(x, y, z);
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	public boolean method_6012() { return false; }
	public float method_6032() { return health; }
	public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
	public float method_6063() { return 20; }
	/**
	 * The main hand is always slot 0 here, not the selected hotbar slot.
	 */
	public class_1799 method_5998(class_1268 hand) { return inventory.method_5438(hand == class_1268.field_5808 ? 0 : 40); }
	public class_1661 method_31548() { return inventory; }
	public class_1702 method_7344() { return hungerManager; }
	public boolean method_7336(class_1934 mode) { return field_13974.gameMode != (field_13974.gameMode = mode); }
	public boolean method_6113() { return sleepingPos != null; }
	public int method_7297() { return sleepTimer; }
	public void method_18402(class_2338 pos) { sleepingPos = pos; }

	public void method_18403(class_2338 pos) {
		sleepingPos = pos;
		occupyBed(true);
		method_23327(pos.x() + 0.5, pos.y() + 0.6875, pos.z() + 0.5);
	}

	public void method_18400() {
		occupyBed(false);
		sleepingPos = null;
	}

	private void occupyBed(boolean occupied) {
		class_2680 state = world.method_8320(sleepingPos);
		if (state.method_26204() instanceof class_2244) world.method_8652(sleepingPos, state.method_11657(class_2244.field_9968, occupied), 3);
	}
}
