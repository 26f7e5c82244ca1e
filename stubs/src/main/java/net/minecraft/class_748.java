// Stands in for Minecraft's saved hotbar: its 9 stacks, kept as they are.
package net.minecraft;

import java.util.*;

public class class_748 {
  List<class_1799> stacks = Collections.nCopies(9, class_1799.field_8037);

  public boolean method_56835() {
    return this.stacks.stream().allMatch(class_1799.field_8037::equals);
  }

  public void method_56836(final class_1661 inventory, final class_5455 registries) {
    this.stacks = List.copyOf(inventory.hotbar);
  }

  public List<class_1799> method_56839(final class_5455 registries) {
    return this.stacks;
  }
}
