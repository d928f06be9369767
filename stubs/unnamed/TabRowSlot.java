// Stand-in for Material's TabSlots (library piece the decompiled code calls).
package unnamed;

/** The parts of a tab row that are composed while it measures. */
public enum TabRowSlot {
    Tabs,
    Divider,
    Indicator
}
