/*
 * Stand-in for DiscreteScrollView's transform.Pivot (the library is not served by any registry
 * this build can reach). Where on an item ScaleTransformer scales around.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {

    public enum X {
        LEFT, CENTER, RIGHT;

        void setOn(View view) {
            view.setPivotX(this == LEFT ? 0 : this == CENTER ? view.getWidth() / 2f : view.getWidth());
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        void setOn(View view) {
            view.setPivotY(this == TOP ? 0 : this == CENTER ? view.getHeight() / 2f : view.getHeight());
        }
    }
}
