// Minecraft 1.19.2 stand-in: DamageSource
package net.minecraft;

public class class_1282 {}
