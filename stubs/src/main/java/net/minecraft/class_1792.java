// Stands in for Minecraft's item: known by its name alone.
package net.minecraft;

public record class_1792(String name) {
}
