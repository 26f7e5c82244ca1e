/*
 * Enlarges class_302 to SAVED_HOTBAR_COUNT rows by replacing the literal 9 in its constructor and
 * in method_1411 and method_1409 with 27. The screen mixin fetches rows with method_1410 at
 * indexes up to 26 and calls method_1409 after writing a row above 8.
 */
package com.fendavel.moresavedhotbars.mixin;

import com.fendavel.moresavedhotbars.MoreSavedHotbars;

import net.minecraft.class_302;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_302.class)
public abstract class HotbarManagerMixin {
  @ModifyConstant(
      method = "<init>",
      constant = @Constant(intValue = 9))
  private int moreSavedHotbars$expandConstructorSize(final int original) {
    return MoreSavedHotbars.SAVED_HOTBAR_COUNT;
  }

  @ModifyConstant(
      method = "method_1411",
      constant = @Constant(intValue = 9))
  private int moreSavedHotbars$expandLoadLoop(final int original) {
    return MoreSavedHotbars.SAVED_HOTBAR_COUNT;
  }

  @ModifyConstant(
      method = "method_1409",
      constant = @Constant(intValue = 9))
  private int moreSavedHotbars$expandSaveLoop(final int original) {
    return MoreSavedHotbars.SAVED_HOTBAR_COUNT;
  }
}
