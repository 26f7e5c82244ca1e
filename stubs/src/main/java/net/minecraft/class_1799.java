// Stands in for Minecraft's item stack: one item, no count.
package net.minecraft;

/**
 * Equality here is by item, as a record. The game's stacks compare by identity.
 */
public record class_1799(class_1792 item) {
  public static final class_1799 field_8037 = new class_1799(new class_1792("air"));

  public boolean method_31574(final class_1792 other) {
    return this.item.equals(other);
  }

  @Override
  public String toString() {
    return this.item.name();
  }
}
