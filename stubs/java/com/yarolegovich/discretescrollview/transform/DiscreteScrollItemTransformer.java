/*
 * Stand-in for DiscreteScrollView's transform.DiscreteScrollItemTransformer (the library is not
 * served by any registry this build can reach). position is 0 for the centred item and -1/1 one
 * item width (or height) before/after the centre.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
