/*
 * Callback asking the implementer to show or hide a back button.
 */
package com.alvator.milcoscutomer.interfaces;

public interface ToggleButtonIconChangeListener {
    void showBackButton(boolean isShow);
}
