/*
 * Extends class_481 so its saved-hotbar tab lists all 27 stored rows and puts a numbered Load/Save
 * panel beside each visible row. When method_2466 runs for that tab, the injection rebuilds the
 * item list from every row and restores the scroll offset kept in MoreSavedHotbars.lastScrollOffs.
 * Rendering and click handling share one row-to-layout calculation, so each button is clickable
 * exactly where it is drawn. A click saves or restores a row, stores the scroll offset, then calls
 * method_2466 again so the list is rebuilt with the new contents at the same position. Indexes
 * above 8 depend on HotbarManagerMixin enlarging the storage.
 */
package com.fendavel.moresavedhotbars.mixin;

import com.fendavel.moresavedhotbars.MoreSavedHotbars;

import net.minecraft.class_11909;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_302;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_481;
import net.minecraft.class_5455;
import net.minecraft.class_748;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_481.class)
public abstract class CreativeModeInventoryScreenMixin
    extends class_465<class_481.class_483> {

  /**
   * Layout across the 68-wide panel: the row number sits at +4, Load spans +14 to +38, then a gap
   * of 2, then Save spans +40 to +64, which leaves 4 spare at the right edge.
   */
  @Unique
  private static final int ACTION_PANEL_WIDTH = 68;

  /**
   * A 10-high button placed at +2 inside this 14-high panel leaves 2 clear above it and 2 below
   * it.
   */
  @Unique
  private static final int ACTION_PANEL_HEIGHT = 14;

  @Unique
  private static final int ACTION_BUTTON_WIDTH = 24;

  @Unique
  private static final int ACTION_BUTTON_HEIGHT = 10;

  @Unique
  private static final int ACTION_GAP = 2;

  /**
   * Added after the 18 past the ninth slot's x, so each panel starts 52 to the right of that
   * slot's x.
   */
  @Unique
  private static final int ACTION_OFFSET_X = 34;

  @Unique
  private static final class_2561 LOAD_LABEL = class_2561.method_43470("Load");

  @Unique
  private static final class_2561 SAVE_LABEL = class_2561.method_43470("Save");

  @Shadow
  private static class_1761 field_2896;

  @Shadow
  private float field_2890;

  @Shadow
  protected abstract void method_2466(class_1761 creativeModeTab);

  private CreativeModeInventoryScreenMixin(
      final class_481.class_483 menu,
      final class_1661 inventory,
      final class_2561 title) {
    super(menu, inventory, title);
  }

  /**
   * Runs after method_2466 and only for the tab that passes moreSavedHotbars$isSavedHotbarTab.
   * With no player it keeps whatever list method_2466 built.
   */
  @Inject(method = "method_2466", at = @At("TAIL"), cancellable = true)
  private void moreSavedHotbars$populateExtraRows(
      final class_1761 creativeModeTab,
      final CallbackInfo ci) {
    if (!moreSavedHotbars$isSavedHotbarTab()) {
      return;
    }

    final class_310 minecraft = class_310.method_1551();
    if (minecraft.field_1724 == null) {
      return;
    }

    final class_302 hotbarManager = minecraft.method_1571();
    final class_5455 registryAccess = minecraft.field_1724.method_73183().method_30349();
    // The list is cleared first so it holds only the rows added below, in row order, nine entries
    // per empty row.
    this.field_2797.field_2897.clear();

    for (int row = 0; row < MoreSavedHotbars.SAVED_HOTBAR_COUNT; ++row) {
      final class_748 hotbar = hotbarManager.method_1410(row);

      // An empty row is padded with nine copies of the same stack, so the rows after it keep their
      // column alignment. A non-empty row adds whatever method_56839 returns.
      if (hotbar.method_56835()) {
        for (int column = 0; column < 9; ++column) {
          this.field_2797.field_2897.add(class_1799.field_8037);
        }
      } else {
        this.field_2797.field_2897.addAll(hotbar.method_56839(registryAccess));
      }
    }

    // A stored offset outside [0, 1] is pulled back into range first; for example 1.3 becomes 1.0.
    // method_2473 then applies that offset to the rebuilt list.
    MoreSavedHotbars.lastScrollOffs = MoreSavedHotbars.clampScroll(MoreSavedHotbars.lastScrollOffs);
    this.field_2890 = MoreSavedHotbars.lastScrollOffs;
    this.field_2797.method_2473(this.field_2890);
    ci.cancel();
  }

  /**
   * Runs after method_25401 has already updated field_2890. Copying that value into the static
   * field lets the next rebuild, including one after the screen is reopened, return to the same
   * place.
   */
  @Inject(method = "method_25401", at = @At("TAIL"))
  private void moreSavedHotbars$rememberScroll(
      final double mouseX,
      final double mouseY,
      final double horizontalAmount,
      final double verticalAmount,
      final CallbackInfoReturnable<Boolean> cir) {
    if (!moreSavedHotbars$isSavedHotbarTab()) {
      return;
    }

    MoreSavedHotbars.lastScrollOffs = MoreSavedHotbars.clampScroll(this.field_2890);
  }

  @Inject(method = "method_25394", at = @At("TAIL"))
  private void moreSavedHotbars$renderRowActions(
      final class_332 guiGraphics,
      final int mouseX,
      final int mouseY,
      final float partialTick,
      final CallbackInfo ci) {
    // 45 is five rows of nine slots; the layout reads slot indexes up to 4 * 9 + 8 = 44.
    if (!moreSavedHotbars$isSavedHotbarTab() || this.field_2797.field_7761.size() < 45) {
      return;
    }

    for (int visibleRow = 0; visibleRow < MoreSavedHotbars.VISIBLE_ROWS; ++visibleRow) {
      // With offset 0.5 the first row is round(22 * 0.5) = 11, so this loop covers stored rows 11
      // to 15, labelled 12 to 16.
      final int rowIndex = moreSavedHotbars$getFirstVisibleRow() + visibleRow;
      if (rowIndex >= MoreSavedHotbars.SAVED_HOTBAR_COUNT) {
        continue;
      }

      // The layout is placed by on-screen row (visibleRow), while the label and the action use the
      // stored row (rowIndex).
      final RowActionLayout layout = moreSavedHotbars$getRowActionLayout(visibleRow);
      final boolean loadHovered = moreSavedHotbars$isInside(
          layout.loadX(),
          layout.buttonY(),
          ACTION_BUTTON_WIDTH,
          ACTION_BUTTON_HEIGHT,
          mouseX,
          mouseY);
      final boolean saveHovered = moreSavedHotbars$isInside(
          layout.saveX(),
          layout.buttonY(),
          ACTION_BUTTON_WIDTH,
          ACTION_BUTTON_HEIGHT,
          mouseX,
          mouseY);

      // The first call takes opposite corners and the second takes width and height, so both cover
      // the same 68 by 14 box.
      guiGraphics.method_25294(
          layout.panelX(),
          layout.panelY(),
          layout.panelX() + ACTION_PANEL_WIDTH,
          layout.panelY() + ACTION_PANEL_HEIGHT,
          0xB0101010);
      guiGraphics.method_73198(
          layout.panelX(),
          layout.panelY(),
          ACTION_PANEL_WIDTH,
          ACTION_PANEL_HEIGHT,
          0xFF3F3F3F);
      guiGraphics.method_25303(
          this.field_22793,
          Integer.toString(rowIndex + 1),
          layout.panelX() + 4,
          layout.panelY() + 3,
          0xFFE0E0E0);

      moreSavedHotbars$drawActionButton(
          guiGraphics,
          layout.loadX(),
          layout.buttonY(),
          LOAD_LABEL,
          loadHovered,
          0xFF2E6BD9);
      moreSavedHotbars$drawActionButton(
          guiGraphics,
          layout.saveX(),
          layout.buttonY(),
          SAVE_LABEL,
          saveHovered,
          0xFF2D8A57);

      // Only one hover text is drawn per row, and Load is checked first; the two buttons do not
      // overlap.
      if (loadHovered) {
        guiGraphics.method_51438(
            this.field_22793,
            class_2561.method_43469("moresavedhotbars.action.load.slot", rowIndex + 1),
            mouseX,
            mouseY);
      } else if (saveHovered) {
        guiGraphics.method_51438(
            this.field_22793,
            class_2561.method_43469("moresavedhotbars.action.save.slot", rowIndex + 1),
            mouseX,
            mouseY);
      }
    }
  }

  /**
   * Runs at HEAD and only when method_74245 returns 0. setReturnValue(true) cancels the original
   * method, so a click on a button never reaches the slots underneath.
   */
  @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
  private void moreSavedHotbars$handleRowActionClick(
      final class_11909 event,
      final boolean doubleClick,
      final CallbackInfoReturnable<Boolean> cir) {
    if (!moreSavedHotbars$isSavedHotbarTab() || this.field_2797.field_7761.size() < 45
        || event.method_74245() != 0) {
      return;
    }

    final double mouseX = event.comp_4798();
    final double mouseY = event.comp_4799();

    for (int visibleRow = 0; visibleRow < MoreSavedHotbars.VISIBLE_ROWS; ++visibleRow) {
      final int rowIndex = moreSavedHotbars$getFirstVisibleRow() + visibleRow;
      if (rowIndex >= MoreSavedHotbars.SAVED_HOTBAR_COUNT) {
        continue;
      }

      final RowActionLayout layout = moreSavedHotbars$getRowActionLayout(visibleRow);
      // Uses the same layout and hit test as rendering, so the clickable area matches the drawn
      // button.
      if (moreSavedHotbars$isInside(layout.loadX(), layout.buttonY(), ACTION_BUTTON_WIDTH, ACTION_BUTTON_HEIGHT, mouseX, mouseY)) {
        moreSavedHotbars$activateRow(rowIndex, true);
        cir.setReturnValue(true);
        return;
      }

      if (moreSavedHotbars$isInside(layout.saveX(), layout.buttonY(), ACTION_BUTTON_WIDTH, ACTION_BUTTON_HEIGHT, mouseX, mouseY)) {
        moreSavedHotbars$activateRow(rowIndex, false);
        cir.setReturnValue(true);
        return;
      }
    }
  }

  /**
   * All three checks must hold. The null check comes first so that no method is called on an unset
   * tab.
   */
  private static boolean moreSavedHotbars$isSavedHotbarTab() {
    return field_2896 != null
        && field_2896.method_47312() == class_1761.class_7916.field_41054
        && field_2896.method_7747().method_31574(class_1802.field_8536);
  }

  /**
   * With restore true the row's stored contents are loaded; with restore false the current
   * contents are saved into that row. After either one the list is rebuilt.
   */
  @Unique
  private void moreSavedHotbars$activateRow(final int rowIndex, final boolean restore) {
    if (rowIndex < 0 || rowIndex >= MoreSavedHotbars.SAVED_HOTBAR_COUNT) {
      return;
    }

    final class_310 minecraft = class_310.method_1551();
    if (minecraft.field_1724 == null) {
      return;
    }

    // Every load, and any save to rows 0 to 8, goes through the static method_2462, which gets
    // restore and its negation. A save to row 9 or higher is written directly.
    if (restore || rowIndex < 9) {
      class_481.method_2462(minecraft, rowIndex, restore, !restore);
    } else {
      // The game's save names a number key, and only rows 1 to 9 have one.
      final class_302 hotbarManager = minecraft.method_1571();
      hotbarManager.method_1410(rowIndex).method_56836(
          minecraft.field_1724.method_31548(), minecraft.field_1724.method_73183().method_30349());
      // method_1409 loops over SAVED_HOTBAR_COUNT rows because of HotbarManagerMixin, so rows
      // above 8 are included.
      hotbarManager.method_1409();
    }
    // The offset has to be stored before the rebuild, because the rebuild resets field_2890 from
    // lastScrollOffs. Without this step the view would jump back to the last offset stored.
    MoreSavedHotbars.lastScrollOffs = MoreSavedHotbars.clampScroll(this.field_2890);
    this.method_2466(field_2896);
  }

  /**
   * Draws in layers: an outer box in the hover-dependent background colour, an inner box inset by
   * 1 in fillColor, an outline, and then the label at x + 12, which is half the 24 width.
   */
  @Unique
  private void moreSavedHotbars$drawActionButton(
      final class_332 guiGraphics,
      final int x,
      final int y,
      final class_2561 label,
      final boolean hovered,
      final int fillColor) {
    final int backgroundColor = hovered ? 0xFFF6F0DA : 0xFFA0A0A0;
    final int borderColor = hovered ? 0xFFFFFFFF : 0xFF4F4F4F;

    guiGraphics.method_25294(
        x,
        y,
        x + ACTION_BUTTON_WIDTH,
        y + ACTION_BUTTON_HEIGHT,
        backgroundColor);
    guiGraphics.method_25294(
        x + 1,
        y + 1,
        x + ACTION_BUTTON_WIDTH - 1,
        y + ACTION_BUTTON_HEIGHT - 1,
        fillColor);
    guiGraphics.method_73198(
        x,
        y,
        ACTION_BUTTON_WIDTH,
        ACTION_BUTTON_HEIGHT,
        borderColor);
    guiGraphics.method_27534(
        this.field_22793,
        label,
        x + 12,
        y + 1,
        0xFFFFFFFF);
  }

  /**
   * Maps the offset in [0, 1] to a first stored row from 0 to 22; for example 0.3 gives round(6.6)
   * = 7.
   */
  @Unique
  private int moreSavedHotbars$getFirstVisibleRow() {
    return Math.round(MoreSavedHotbars.maxScrollRows() * this.field_2890);
  }

  /**
   * Reads the first and ninth slot of the given on-screen row, so visibleRow must stay between 0
   * and 4, which is what the size check of 45 guarantees.
   */
  @Unique
  private RowActionLayout moreSavedHotbars$getRowActionLayout(final int visibleRow) {
    final class_1735 firstSlot = this.field_2797.method_7611(visibleRow * 9);
    final class_1735 lastSlot = this.field_2797.method_7611(visibleRow * 9 + 8);
    final int panelX = this.field_2776 + lastSlot.field_7873 + 18 + ACTION_OFFSET_X;
    final int panelY = this.field_2800 + firstSlot.field_7872 + 1;
    final int buttonY = panelY + 2;
    return new RowActionLayout(panelX, panelY, buttonY);
  }

  @Unique
  private boolean moreSavedHotbars$isInside(
      final int x,
      final int y,
      final int width,
      final int height,
      final double mouseX,
      final double mouseY) {
    // The ranges are half-open: with x = 100 and width 24, mouseX 123.9 counts as inside but 124
    // does not, so the two buttons 2 apart never both match.
    return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
  }

  /**
   * Only the panel origin and button y are stored; loadX is panelX + 14 and saveX is loadX + 26.
   */
  @Unique
  private record RowActionLayout(int panelX, int panelY, int buttonY) {
    private int loadX() {
      return this.panelX + 14;
    }

    private int saveX() {
      return this.loadX() + ACTION_BUTTON_WIDTH + ACTION_GAP;
    }
  }
}
