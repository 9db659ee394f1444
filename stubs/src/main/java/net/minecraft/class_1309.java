// Minecraft 1.19.2 stand-in: LivingEntity (the player's members are on class_3222)
package net.minecraft;

public class class_1309 {}
