/*
 * Callbacks a chest tracker screen offers for refreshing its display and switching page.
 */
package com.meltavex.masterclashroyale.ui.interfaces;

public interface ChestTrackerActivityInteractions {
    void updateInterface();
    void setCurrentPage(int position);
}
