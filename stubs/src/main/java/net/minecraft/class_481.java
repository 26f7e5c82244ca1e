// Stands in for Minecraft's creative inventory screen: tabs, 5 rows of slots, the wheel, saved hotbars.
package net.minecraft;

import java.util.*;

/**
 * Shows the selected tab's stacks in 45 slots, reading nine saved rows for the field_41054 type.
 * The wheel moves a 0 to 1 offset by one row per unit, and method_2473 turns that offset into the
 * first row shown. method_2462 copies one saved row to or from the player's hotbar, and clicks are
 * refused.
 */
public class class_481 extends class_465<class_481.class_483> {
  private static class_1761 field_2896;
  private float field_2890;

  // Opening the screen selects a tab, as the game's inventory does when it opens.
  public class_481(final class_746 player, final class_1761 tab) {
    super(new class_483(), player.inventory, class_2561.method_43470("Creative"));
    this.method_2466(tab);
  }

  protected void method_2466(final class_1761 tab) {
    field_2896 = tab;
    final List<class_1799> items = this.field_2797.field_2897;
    items.clear();
    if (tab.method_47312() == class_1761.class_7916.field_41054) {
      for (int index = 0; index < 9; ++index) {
        items.addAll(class_310.method_1551().method_1571().method_1410(index).stacks);
      }
    } else {
      items.addAll(tab.items());
    }
    this.field_2890 = 0.0F;
    this.field_2797.method_2473(0.0F);
  }

  public static void method_2462(final class_310 client, final int index, final boolean restore, final boolean save) {
    final class_748 hotbar = client.method_1571().method_1410(index);
    final List<class_1799> playerHotbar = client.field_1724.inventory.hotbar;
    if (restore) {
      Collections.copy(playerHotbar, hotbar.method_56839(client.field_1724.method_73183().method_30349()));
    } else if (save) {
      hotbar.method_56836(client.field_1724.inventory, client.field_1724.method_73183().method_30349());
      client.method_1571().method_1409();
      // The game's message names one of its nine number keys.
      System.out.println("Saved, load with C+" + "123456789".charAt(index));
    }
  }

  public void method_25394(final class_332 graphics, final int mouseX, final int mouseY, final float partialTick) {
    for (final class_1735 slot : this.field_2797.field_7761) {
      if (!class_1799.field_8037.equals(slot.stack)) {
        graphics.method_25303(this.field_22793, slot.stack.toString(),
            this.field_2776 + slot.field_7873, this.field_2800 + slot.field_7872, 0xFFFFFFFF);
      }
    }
  }

  public boolean method_25401(final double mouseX, final double mouseY, final double horizontal, final double vertical) {
    final float step = (float) vertical / Math.max(1, this.field_2797.rowsBeyondView());
    this.field_2890 = Math.max(0.0F, Math.min(1.0F, this.field_2890 - step));
    this.field_2797.method_2473(this.field_2890);
    return true;
  }

  public boolean method_25402(final class_11909 click, final boolean doubleClick) {
    return false;
  }

  public static class class_483 extends class_1703 {
    public final List<class_1799> field_2897 = new ArrayList<>();

    public class_483() {
      for (int index = 0; index < 45; ++index) {
        this.field_7761.add(new class_1735(9 + 18 * (index % 9), 18 + 18 * (index / 9)));
      }
    }

    int rowsBeyondView() {
      return Math.max(0, (this.field_2897.size() + 8) / 9 - 5);
    }

    public void method_2473(final float position) {
      final int first = Math.round(position * this.rowsBeyondView()) * 9;
      for (int index = 0; index < 45; ++index) {
        final int item = first + index;
        this.field_7761.get(index).stack = item < this.field_2897.size() ? this.field_2897.get(item) : class_1799.field_8037;
      }
    }
  }
}
