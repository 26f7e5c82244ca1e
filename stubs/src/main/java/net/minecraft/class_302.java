// Stands in for Minecraft's hotbar manager: saved hotbars in a text file, one line of item names each.
package net.minecraft;

import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * Loads up to nine comma-separated lines of item names from hotbar.txt at construction and
 * rewrites all nine on method_1409.
 */
public class class_302 {
  private final Path file;
  private final class_748[] hotbars = new class_748[9];

  public class_302(final Path directory) {
    this.file = directory.resolve("hotbar.txt");
    Arrays.setAll(this.hotbars, index -> new class_748());
    this.method_1411();
  }

  public class_748 method_1410(final int index) {
    return this.hotbars[index];
  }

  private void method_1411() {
    try {
      final List<String> lines = Files.exists(this.file) ? Files.readAllLines(this.file) : List.of();
      for (int i = 0; i < 9 && i < lines.size(); ++i) {
        this.hotbars[i].stacks = Arrays.stream(lines.get(i).split(","))
            .map(name -> new class_1799(new class_1792(name))).toList();
      }
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void method_1409() {
    final List<String> lines = new ArrayList<>();
    for (int i = 0; i < 9; ++i) {
      lines.add(String.join(",", this.hotbars[i].stacks.stream().map(class_1799::toString).toList()));
    }
    try {
      Files.createDirectories(this.file.getParent());
      Files.write(this.file, lines);
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
