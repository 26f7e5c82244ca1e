// Stands in for Minecraft's container menu: its slots.
package net.minecraft;

import java.util.*;

public class class_1703 {
  public final List<class_1735> field_7761 = new ArrayList<>();

  public class_1735 method_7611(final int index) {
    return this.field_7761.get(index);
  }
}
