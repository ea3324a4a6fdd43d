/*
 * Lets one layoutBoard sizing step drive either measuring or layout.
 */
package com.brivenix.simplechessboard;

interface LandscapePass {
    void applyPass(int width, int height, int adHeight, int adWidth, int panelHeight);
}
