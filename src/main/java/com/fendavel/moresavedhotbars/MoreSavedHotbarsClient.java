/*
 * Client entry point; on init it only logs SAVED_HOTBAR_COUNT through the shared logger.
 */
package com.fendavel.moresavedhotbars;

import net.fabricmc.api.ClientModInitializer;

public final class MoreSavedHotbarsClient implements ClientModInitializer {
  @Override
  public void onInitializeClient() {
    MoreSavedHotbars.LOGGER.info(
        "More Saved Hotbars loaded with {} saved hotbar slots.", MoreSavedHotbars.SAVED_HOTBAR_COUNT);
  }
}
