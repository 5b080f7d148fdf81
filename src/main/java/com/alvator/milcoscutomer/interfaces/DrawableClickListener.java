/*
 * Callback reporting a tap at one of the four DrawablePosition values.
 */
package com.alvator.milcoscutomer.interfaces;

public interface DrawableClickListener {
    void onClick(DrawablePosition target);
    enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT };
}
