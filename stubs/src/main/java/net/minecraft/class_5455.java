// Stands in for Minecraft's registry access, which the stand-in's saved hotbars don't need.
package net.minecraft;

public class class_5455 {
}
