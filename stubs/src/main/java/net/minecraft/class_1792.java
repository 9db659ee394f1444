// Minecraft 1.19.2 stand-in: Item, known by its id
package net.minecraft;

public record class_1792(String id) {}
