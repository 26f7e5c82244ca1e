// Stands in for Minecraft's GUI graphics: records each draw call as one text line.
package net.minecraft;

import java.util.*;

/**
 * Formats colours as lowercase hex and ignores the font, so tests can match exact strings.
 */
public class class_332 {
  public final List<String> lines = new ArrayList<>();

  public void method_25294(final int x1, final int y1, final int x2, final int y2, final int color) {
    this.lines.add(String.format("fill %d %d %d %d %x", x1, y1, x2, y2, color));
  }

  public void method_73198(final int x, final int y, final int width, final int height, final int color) {
    this.lines.add(String.format("outline %d %d %d %d %x", x, y, width, height, color));
  }

  public void method_25303(final class_327 font, final String text, final int x, final int y, final int color) {
    this.lines.add(String.format("text %d %d %x %s", x, y, color, text));
  }

  public void method_27534(final class_327 font, final class_2561 text, final int x, final int y, final int color) {
    this.lines.add(String.format("centred %d %d %x %s", x, y, color, text.string()));
  }

  public void method_51438(final class_327 font, final class_2561 text, final int x, final int y) {
    this.lines.add(String.format("tooltip %d %d %s", x, y, text.string()));
  }
}
