// Stands in for Minecraft's container screen: its menu, place and font.
package net.minecraft;

public class class_465<T extends class_1703> {
  public final T field_2797;
  public int field_2776;
  public int field_2800;
  public final class_327 field_22793 = new class_327();

  /**
   * The inventory and title are dropped. The game's screen keeps both.
   */
  public class_465(final T menu, final class_1661 inventory, final class_2561 title) {
    this.field_2797 = menu;
  }
}
