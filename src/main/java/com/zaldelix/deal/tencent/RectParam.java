/*
 * Mutable int rectangle, every field 0 until set; setters return this for chaining, and ColorTask
 * reads the package-private fields directly.
 */
package com.zaldelix.deal.tencent;

public class RectParam {
    int left;
    int top;
    int width;
    int height;


    public RectParam setLeft(int left) {
        this.left = left;
        return this;
    }

    public RectParam setHeight(int height) {
        this.height = height;
        return this;
    }

    public RectParam setWidth(int width) {
        this.width = width;
        return this;
    }

    public RectParam setTop(int top) {
        this.top = top;
        return this;
    }
}
