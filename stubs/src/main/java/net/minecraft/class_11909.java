// Stands in for Minecraft's mouse click: x, y and button.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int method_74245) {
}
