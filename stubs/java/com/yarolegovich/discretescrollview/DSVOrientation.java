/*
 * Stand-in for DiscreteScrollView's DSVOrientation (com.yarolegovich:discrete-scrollview is not
 * served by any registry this build can reach). The scroll direction of a DiscreteScrollView.
 */
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL,
    VERTICAL
}
