// Stands in for Minecraft's creative tab: its type, icon and items.
package net.minecraft;

import java.util.List;

public record class_1761(class_7916 method_47312, class_1799 method_7747, List<class_1799> items) {
  public enum class_7916 {
    CATEGORY, field_41054
  }
}
