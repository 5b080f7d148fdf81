/*
 * Callback through which another component sets the toolbar title text.
 */
package com.alvator.milcoscutomer.interfaces;

public interface ToolbarTitleChangeListener {
    void setToolbarTitle(String title);
}
