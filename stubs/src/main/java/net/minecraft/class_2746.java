// Minecraft 1.19.2 stand-in: BooleanProperty
package net.minecraft;

public class class_2746 {}
