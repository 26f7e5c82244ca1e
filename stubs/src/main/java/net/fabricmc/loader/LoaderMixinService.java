// Stands in for Fabric Loader's Mixin service: the system class loader's classes, and the transformer.
package net.fabricmc.loader;

import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/**
 * Serves Mixin's class, bytecode and global-property lookups from the system class loader and a
 * plain map. It keeps the transformer that Mixin offers in a static field, which ModClassLoader
 * runs on each class it defines.
 */
public final class LoaderMixinService extends MixinServiceAbstract
    implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
  static IMixinTransformer transformer;
  private final Map<IPropertyKey, Object> properties = new HashMap<>();

  @Override
  public void offer(final IMixinInternal internal) {
    super.offer(internal);
    if (internal instanceof IMixinTransformerFactory factory) {
      transformer = factory.createTransformer();
    }
  }

  @Override
  public String getName() {
    return "ModClassLoader";
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public IClassProvider getClassProvider() {
    return this;
  }

  @Override
  public IClassBytecodeProvider getBytecodeProvider() {
    return this;
  }

  @Override
  public ITransformerProvider getTransformerProvider() {
    return null;
  }

  @Override
  public IClassTracker getClassTracker() {
    return null;
  }

  @Override
  public IMixinAuditTrail getAuditTrail() {
    return null;
  }

  @Override
  public Collection<String> getPlatformAgents() {
    return List.of();
  }

  @Override
  public IContainerHandle getPrimaryContainer() {
    return new ContainerHandleVirtual(this.getName());
  }

  @Override
  public InputStream getResourceAsStream(final String name) {
    return ClassLoader.getSystemClassLoader().getResourceAsStream(name);
  }

  @Override
  public URL[] getClassPath() {
    return new URL[0];
  }

  @Override
  public Class<?> findClass(final String name) throws ClassNotFoundException {
    return this.findClass(name, true);
  }

  @Override
  public Class<?> findClass(final String name, final boolean initialize) throws ClassNotFoundException {
    return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
  }

  @Override
  public Class<?> findAgentClass(final String name, final boolean initialize) throws ClassNotFoundException {
    return this.findClass(name, initialize);
  }

  @Override
  public ClassNode getClassNode(final String name) throws ClassNotFoundException, IOException {
    return this.getClassNode(name, true, 0);
  }

  @Override
  public ClassNode getClassNode(final String name, final boolean runTransformers) throws ClassNotFoundException, IOException {
    return this.getClassNode(name, runTransformers, 0);
  }

  @Override
  public ClassNode getClassNode(final String name, final boolean runTransformers, final int readerFlags) throws ClassNotFoundException, IOException {
    try (InputStream in = this.getResourceAsStream(name.replace('.', '/') + ".class")) {
      if (in == null) {
        throw new ClassNotFoundException(name);
      }
      final ClassNode node = new ClassNode();
      new ClassReader(in).accept(node, readerFlags);
      return node;
    }
  }

  @Override
  public IPropertyKey resolveKey(final String name) {
    return new Key(name);
  }

  @Override
  public <T> T getProperty(final IPropertyKey key) {
    return (T) this.properties.get(key);
  }

  @Override
  public void setProperty(final IPropertyKey key, final Object value) {
    this.properties.put(key, value);
  }

  @Override
  public <T> T getProperty(final IPropertyKey key, final T defaultValue) {
    return (T) this.properties.getOrDefault(key, defaultValue);
  }

  @Override
  public String getPropertyString(final IPropertyKey key, final String defaultValue) {
    return Objects.toString(this.properties.get(key), defaultValue);
  }

  private record Key(String name) implements IPropertyKey {
  }
}
