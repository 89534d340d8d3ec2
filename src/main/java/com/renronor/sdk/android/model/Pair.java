package com.renronor.sdk.android.model;

/**
 * Two values held together, e.g. the SDK model and the map model it was made from.
 */
public class Pair<F, S> {

    /**
     * No equals or hashCode: two pairs are equal only when they are the same object.
     */
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
