/*
 * Callback letting an implementer handle a back press itself.
 */
package com.alvator.milcoscutomer.interfaces;

public interface OnBackPressedListener {
    void onBackPressed();
}
