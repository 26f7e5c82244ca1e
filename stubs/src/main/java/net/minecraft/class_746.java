// Stands in for Minecraft's client player: its inventory and level.
package net.minecraft;

public class class_746 {
  public final class_1661 inventory = new class_1661();
  private final class_1937 level = new class_1937();

  public class_1661 method_31548() {
    return this.inventory;
  }

  public class_1937 method_73183() {
    return this.level;
  }
}
