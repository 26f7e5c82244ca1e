// Stands in for Minecraft's font, which the recording graphics don't need.
package net.minecraft;

public class class_327 {
}
