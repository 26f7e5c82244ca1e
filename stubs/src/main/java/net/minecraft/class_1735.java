// Stands in for Minecraft's slot: its place and the stack it shows.
package net.minecraft;

public class class_1735 {
  public final int field_7873;
  public final int field_7872;
  public class_1799 stack = class_1799.field_8037;

  public class_1735(final int x, final int y) {
    this.field_7873 = x;
    this.field_7872 = y;
  }
}
