/*
 * Eases progress along a curve in x = tension × input: x - 1 + e^-x below x = 1, then an
 * exponential approach to a limit, with both pieces meeting at 1/e. Input 0 maps to 0 and input 1
 * maps to 1.
 */
package com.landaria.panel;

import android.view.animation.Interpolator;

/**
 * 粘滞流体效果的插值器
 */

public final class DecayInterpolator implements Interpolator {

    private final float scale;
    private final float offset;
    private float tension;

    public DecayInterpolator() {
        this(4.5f);
    }

    public DecayInterpolator(float tension) {
        this.tension = tension;
        // Default tension 4.5 gives a raw end value near 0.981, so scale is near 1.02 and offset
        // is zero up to float rounding.
        scale = 1.0f / evaluateCurve(tension, 1.0f);
        offset = 1.0f - scale * evaluateCurve(tension, 1.0f);
    }

    private float evaluateCurve(float tension, float f) {
        final float valueCurve;
        final float x = tension * f;
        if (x < 1.0f) {
            valueCurve = x - (1.0f - (float) Math.exp(-x));
        } else {
            // 1/e
            float start = 0.36787945f;
            valueCurve = start + (1.0f - (float) Math.exp(1.0f - x)) * 0.63212055f;
        }
        return valueCurve;
    }

    @Override
    public float getInterpolation(float input) {
        final float val = scale * evaluateCurve(tension, input);
        return (val > 0) ? val + offset : val;
    }
}
