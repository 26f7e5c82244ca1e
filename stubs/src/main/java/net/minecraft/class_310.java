// Stands in for the Minecraft client: its player and hotbar manager.
package net.minecraft;

import java.nio.file.Path;

public class class_310 {
  private static class_310 instance;
  public class_746 field_1724;
  private final class_302 hotbarManager;

  public class_310(final Path runDirectory) {
    instance = this;
    this.hotbarManager = new class_302(runDirectory);
  }

  public static class_310 method_1551() {
    return instance;
  }

  public class_302 method_1571() {
    return this.hotbarManager;
  }
}
