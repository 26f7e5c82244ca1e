// Stands in for Minecraft's item list: only the item that the mod names.
package net.minecraft;

public final class class_1802 {
  public static final class_1792 field_8536 = new class_1792("bookshelf");
}
