/*
 * Declares a single callback that takes every portrait size and offset in one call, so each
 * implementation receives the same values in the same parameter order.
 */
package com.brivenix.simplechessboard;

/**
 * Receives the portrait geometry. One implementation measures and the other lays out.
 */
interface PortraitPass {
    void applyPass(int width, int height, int adHeight, int adWidth, int boardSize, int margin,
                   int buttonsHeight, int boardLeft, int panelWidth, int panelLeft,
                   int dialogWidth, int dialogLeft);
}
