// Stands in for Minecraft's text: a literal, or a key translated from the mods' en_us lang files.
package net.minecraft;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.loader.ModClassLoader;

/**
 * Translates keys through each mod's en_us file, leaving unknown keys as they are, then applies
 * String.format.
 */
public record class_2561(String string) {
  private static final Map<String, String> TRANSLATIONS = new HashMap<>();

  static {
    for (final JsonObject mod : ModClassLoader.mods()) {
      final InputStream in = ClassLoader.getSystemResourceAsStream(
          "assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
      if (in != null) {
        TRANSLATIONS.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
      }
    }
  }

  public static class_2561 method_43470(final String text) {
    return new class_2561(text);
  }

  public static class_2561 method_43469(final String key, final Object... args) {
    return new class_2561(String.format(TRANSLATIONS.getOrDefault(key, key), args));
  }
}
