/*
 * Declares two abstract hooks, one taking a front-card flag, for subclasses to implement.
 */
package com.megvii;

public abstract class IFaceIdCard {
    public abstract void toIdCrad(boolean isFrontCard);
    public abstract void toFaceLiveness();
}
