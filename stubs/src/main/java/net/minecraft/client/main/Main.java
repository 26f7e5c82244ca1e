// Stands in for Minecraft's start: a client whose player is on the creative saved-hotbars tab, run by the arguments.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.*;

/**
 * Opens the saved-hotbars tab, then runs the arguments in order: hotbar sets nine slots from
 * names, tab reopens, scroll wheels, render prints draw lines and click prints its result. Any
 * other word throws.
 */
public final class Main {
  public static void main(final String[] args) {
    final class_310 client = new class_310(Path.of("run"));
    client.field_1724 = new class_746();
    final List<class_1799> hotbar = client.field_1724.inventory.hotbar;
    final class_1761 tab = new class_1761(class_1761.class_7916.field_41054, new class_1799(class_1802.field_8536), List.of());
    class_481 screen = open(client, tab);
    for (int i = 0; i < args.length; ++i) {
      switch (args[i]) {
        case "hotbar" -> {
          final String[] names = args[++i].split(",");
          for (int slot = 0; slot < 9; ++slot) {
            hotbar.set(slot, slot < names.length ? new class_1799(new class_1792(names[slot])) : class_1799.field_8037);
          }
        }
        case "tab" -> screen = open(client, tab);
        case "scroll" -> screen.method_25401(0, 0, 0, Integer.parseInt(args[++i]));
        case "render" -> {
          final class_332 graphics = new class_332();
          screen.method_25394(graphics, Integer.parseInt(args[++i]), Integer.parseInt(args[++i]), 0.0F);
          graphics.lines.forEach(System.out::println);
        }
        case "click" -> System.out.println("click taken: " + screen.method_25402(new class_11909(
            Integer.parseInt(args[++i]), Integer.parseInt(args[++i]), Integer.parseInt(args[++i])), false)
            + ", hotbar: " + hotbar);
        default -> throw new IllegalArgumentException("unknown action: " + args[i]);
      }
    }
  }

  private static class_481 open(final class_310 client, final class_1761 tab) {
    final class_481 screen = new class_481(client.field_1724, tab);
    System.out.println("tab: " + screen.field_2797.field_2897.size() + " stacks");
    return screen;
  }
}
