/*
 * Hooks run at the TAIL of method_5773, method_5652 and method_5749, so the hopper acts only after
 * the player's own tick, write or read has finished. The hopper is created during construction,
 * before any of these hooks can fire.
 */
package com.gitlab.gartefen.dreamdimension.mixin;

import com.gitlab.gartefen.dreamdimension.DimensionHopper;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives each player its DimensionHopper and hands it the player's ticks and NBT.
 */
@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin {
	/**
	 * Casting through Object is needed because the compiler types this as the mixin class; at run
	 * time it is the class_3222 being built.
	 */
	private final DimensionHopper hopper = new DimensionHopper((class_3222) (Object) this);

	@Inject(method = "method_5773", at = @At("TAIL"))
	private void tick(CallbackInfo info) {
		hopper.tick();
	}

	@Inject(method = "method_5652", at = @At("TAIL"))
	private void writeCustomDataToNbt(class_2487 nbt, CallbackInfo info) {
		hopper.writeNbt(nbt);
	}

	@Inject(method = "method_5749", at = @At("TAIL"))
	private void readCustomDataFromNbt(class_2487 nbt, CallbackInfo info) {
		hopper.readNbt(nbt);
	}
}
