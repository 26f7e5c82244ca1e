/*
 * Drives the creative inventory screen with the mod's mixins applied and checks four things: saved
 * hotbars grow to 27 rows, saved rows are read back by a new hotbar manager, the saved-hotbars tab
 * lists and scrolls those rows, and each row draws and handles Load and Save buttons. Before each
 * test the setup builds a new client over a JUnit temporary folder, puts stone in hotbar slot 0
 * and resets the static remembered scroll, so one test's scroll does not carry into the next. The
 * helpers open the tab, scroll to a row and click, or render and collect the recorded draw lines.
 */
package com.fendavel.moresavedhotbars;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Surefire's argLine starts the loader stand-in, so these game classes carry the mod's mixins.
class MoreSavedHotbarsTest {
  /**
   * The one non-empty stack the tests save and load. Stacks and items are records, so any stone
   * stack compares equal to this one.
   */
  private static final class_1799 STONE = new class_1799(new class_1792("stone"));
  /**
   * A tab of the field_41054 type, which class_481 fills from the hotbar manager instead of from
   * the tab's own empty item list.
   */
  private static final class_1761 SAVED_HOTBARS =
      new class_1761(class_1761.class_7916.field_41054, new class_1799(class_1802.field_8536), List.of());

  @TempDir
  Path directory;
  private class_310 client;
  private List<class_1799> hotbar;

  @BeforeEach
  void startClient() {
    this.client = new class_310(this.directory);
    this.client.field_1724 = new class_746();
    this.hotbar = this.client.field_1724.inventory.hotbar;
    this.hotbar.set(0, STONE);
    MoreSavedHotbars.lastScrollOffs = 0.0F;
  }

  private class_481 open(final class_1761 tab) {
    return new class_481(this.client.field_1724, tab);
  }

  /**
   * Scrolls down by row rows and left-clicks (245, 21), the top row's Save button, so the player's
   * hotbar is saved as row number row, counting from 0.
   */
  private void save(final int row) {
    final class_481 screen = this.open(SAVED_HOTBARS);
    screen.method_25401(0, 0, 0, -row);
    screen.method_25402(new class_11909(245, 21, 0), false);
  }

  /**
   * Returns the draw lines in call order, which lets tests compare that order with indexOf.
   */
  private List<String> render(final int mouseX, final int mouseY) {
    final class_332 graphics = new class_332();
    this.open(SAVED_HOTBARS).method_25394(graphics, mouseX, mouseY, 0.0F);
    return graphics.lines;
  }

  @Test
  void loadingLogsTheSavedHotbarCount() throws Exception {
    // System.err is swapped for a buffer only around the entry-point call and is restored in
    // finally, so a failing initializer cannot leave the stream redirected.
    final PrintStream err = System.err;
    final ByteArrayOutputStream log = new ByteArrayOutputStream();
    System.setErr(new PrintStream(log, true));
    try {
      ModClassLoader.initializeClients();
    } finally {
      System.setErr(err);
    }
    assertTrue(log.toString().contains("More Saved Hotbars loaded with 27 saved hotbar slots."));
  }

  @Test
  void savedHotbarPastNineSurvivesANewHotbarManager() {
    // Row 19 lies past the game's nine rows. Restarting builds a new class_302 over the same
    // folder, so row 19 can only come back from the saved file.
    this.save(19);
    this.startClient();
    // Clearing slot 0 first means the assertion proves the restore rather than the setup.
    this.hotbar.set(0, class_1799.field_8037);
    class_481.method_2462(this.client, 19, true, false);
    assertEquals(STONE, this.hotbar.get(0));
  }

  @Test
  void savedHotbarsTabListsAll27InOrder() {
    // 243 stacks is 27 rows of 9. Row 22 starts at 22 * 9 = 198, and the unsaved row 0 stays nine
    // airs.
    this.save(22);
    final List<class_1799> items = this.open(SAVED_HOTBARS).field_2797.field_2897;
    assertEquals(243, items.size());
    assertEquals(STONE, items.get(22 * 9));
    assertEquals(Collections.nCopies(9, class_1799.field_8037), items.subList(0, 9));
  }

  @Test
  void otherTabsAndNoPlayerLeaveTheListAlone() {
    // A category tab keeps its own items. A screen opened while the client has no player still
    // lists 81 stacks, nine rows of nine, as the plain loop in method_2466 fills.
    assertEquals(List.of(STONE), this.open(new class_1761(class_1761.class_7916.CATEGORY, STONE, List.of(STONE)))
        .field_2797.field_2897);
    final class_746 player = this.client.field_1724;
    // The player is kept in a local because class_481 still needs its inventory; only the client's
    // field is cleared.
    this.client.field_1724 = null;
    assertEquals(81, new class_481(player, SAVED_HOTBARS).field_2797.field_2897.size());
  }

  @Test
  void scrollIsRememberedAndClamped() {
    // Saves the stone hotbar as row 1, then scrolls one row on one screen. A newly opened screen
    // that shows stone in its first slot proves the scroll was carried over rather than reset by
    // method_2466.
    class_481.method_2462(this.client, 1, false, true);
    this.open(SAVED_HOTBARS).method_25401(0, 0, 0, -1);
    assertEquals(STONE, this.open(SAVED_HOTBARS).field_2797.method_7611(0).stack);
    // An out-of-range remembered value of 5 must be clamped to 1 when the tab opens.
    MoreSavedHotbars.lastScrollOffs = 5.0F;
    this.open(SAVED_HOTBARS);
    assertEquals(1.0F, MoreSavedHotbars.lastScrollOffs);
  }

  @Test
  void rowPanelsShowNumberButtonsAndHoveredTooltip() {
    // Point (219, 21) lies on the top row's Load button. The test expects the row number at x 209,
    // a fill from 219 to 243 and from 21 to 31, Load drawn before Save, and a tooltip naming saved
    // hotbar 1. Point (268, 93) is four 18-pixel rows lower, on the fifth row's Save button.
    final List<String> lines = this.render(219, 21);
    assertTrue(lines.contains("text 209 22 ffe0e0e0 1"));
    assertTrue(lines.contains("fill 219 21 243 31 fff6f0da"));
    assertTrue(lines.indexOf("centred 231 22 ffffffff Load") < lines.indexOf("centred 257 22 ffffffff Save"));
    assertTrue(lines.contains("tooltip 219 21 Load saved hotbar 1"));
    assertTrue(this.render(268, 93).contains("tooltip 268 93 Save hotbar as saved hotbar 5"));
  }

  @Test
  void onlyLeftClicksOnTheButtonsSaveAndLoadTheRowAtTheSameScroll() {
    final class_481 screen = this.open(SAVED_HOTBARS);
    screen.method_25401(0, 0, 0, -1);
    // A right click (button 1) and a left click at x 243, just left of Save, are both refused and
    // change nothing. A left click at 245 saves into row 1, which still shows because the scroll
    // stays put. A left click at 219 then loads that row back.
    assertFalse(screen.method_25402(new class_11909(245, 21, 1), false));
    assertFalse(screen.method_25402(new class_11909(243, 21, 0), false));
    assertEquals(class_1799.field_8037, screen.field_2797.method_7611(0).stack);
    assertTrue(screen.method_25402(new class_11909(245, 21, 0), false));
    assertEquals(STONE, screen.field_2797.method_7611(0).stack);
    this.hotbar.set(0, class_1799.field_8037);
    assertTrue(screen.method_25402(new class_11909(219, 21, 0), false));
    assertEquals(STONE, this.hotbar.get(0));
  }
}
