// Stands in for Minecraft's player inventory: only its 9-stack hotbar.
package net.minecraft;

import java.util.*;

public class class_1661 {
  public final List<class_1799> hotbar = new ArrayList<>(Collections.nCopies(9, class_1799.field_8037));
}
