// Stands in for Fabric Loader: a system class loader applying the mods' mixins, and a start calling their client entry points.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;

public final class ModClassLoader extends ClassLoader {
  public ModClassLoader(final ClassLoader parent) {
    super(parent);
  }

  public static void main(final String[] args) throws Exception {
    initializeClients();
    // Reflective, so the game is loaded through this loader, with the mixins applied.
    Class.forName("net.minecraft.client.main.Main", true, getSystemClassLoader())
        .getMethod("main", String[].class).invoke(null, (Object) args);
  }

  public static void initializeClients() throws ReflectiveOperationException {
    for (final JsonObject mod : mods()) {
      // Only string entry points are read, and a mod must list client ones. Fabric Loader also
      // takes objects, and mods without them.
      for (final JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
        ((ClientModInitializer) Class.forName(entrypoint.getAsString(), true, getSystemClassLoader())
            .getConstructor().newInstance()).onInitializeClient();
      }
    }
  }

  public static List<JsonObject> mods() {
    final List<JsonObject> mods = new ArrayList<>();
    try {
      for (final URL url : Collections.list(getSystemClassLoader().getResources("fabric.mod.json"))) {
        try (InputStream in = url.openStream()) {
          mods.add(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
      }
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
    return mods;
  }

  @Override
  protected Class<?> loadClass(final String name, final boolean resolve) throws ClassNotFoundException {
    synchronized (this.getClassLoadingLock(name)) {
      Class<?> loaded = this.findLoadedClass(name);
      if (loaded == null) {
        final byte[] bytes = this.mixedBytes(name);
        loaded = bytes == null ? super.loadClass(name, false) : this.defineClass(name, bytes, 0, bytes.length);
      }
      return loaded;
    }
  }

  private byte[] mixedBytes(final String name) throws ClassNotFoundException {
    final URL url = this.getParent().getResource(name.replace('.', '/') + ".class");
    try {
      // Classes of class-path folders are defined here, child-first, so that the mixins reach them.
      if (url != null && "file".equals(url.getProtocol()) && !name.startsWith("net.fabricmc.")) {
        try (InputStream in = url.openStream()) {
          final byte[] bytes = in.readAllBytes();
          // Started at the first class defined here: in the constructor the VM is still starting.
          if (LoaderMixinService.transformer == null) {
            startMixin();
          }
          return LoaderMixinService.transformer.transformClassBytes(name, name, bytes);
        }
      }
      // Mixin makes some classes itself, such as its copy of a mixin's nested class.
      return url == null && LoaderMixinService.transformer != null
          ? LoaderMixinService.transformer.transformClassBytes(name, name, null) : null;
    } catch (final IOException | ReflectiveOperationException e) {
      throw new ClassNotFoundException(name, e);
    }
  }

  private static void startMixin() throws ReflectiveOperationException {
    MixinBootstrap.init();
    // Without the side, Mixin skips the configs' client lists.
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    for (final JsonObject mod : mods()) {
      // Only string configs are read, and the list must exist. Fabric Loader also takes objects,
      // and mods without mixins.
      for (final JsonElement config : mod.getAsJsonArray("mixins")) {
        Mixins.addConfiguration(config.getAsString());
      }
    }
    // Mixin applies nothing, and says nothing, before the DEFAULT phase.
    final Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
  }
}
