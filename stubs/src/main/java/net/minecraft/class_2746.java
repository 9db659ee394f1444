// Minecraft stand-in: BooleanProperty
package net.minecraft;

public class class_2746 {}
