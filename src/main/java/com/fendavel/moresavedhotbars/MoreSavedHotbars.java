/*
 * Holds the shared constants and the one piece of shared state for the larger saved-hotbar view:
 * 27 stored rows, 5 of them shown at a time.
 */
package com.fendavel.moresavedhotbars;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MoreSavedHotbars {
  public static final String MOD_ID = "moresavedhotbars";
  public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
  public static final int SAVED_HOTBAR_COUNT = 27;
  public static final int VISIBLE_ROWS = 5;

  public static float lastScrollOffs = 0.0F;

  private MoreSavedHotbars() {
  }

  /**
   * The result is 27 - 5 = 22, so the first visible row runs from 0 to 22; the max keeps it from
   * going negative.
   */
  public static int maxScrollRows() {
    return Math.max(0, SAVED_HOTBAR_COUNT - VISIBLE_ROWS);
  }

  public static float clampScroll(final float scrollOffs) {
    return Math.max(0.0F, Math.min(1.0F, scrollOffs));
  }
}
