package com.landeria.library.flow;

/**
 * The picture of a flow step: its address and size, whose ratio sizes the banner.
 */
public class Image {
    private String url;
    private float width, height;

    public String getUrl() {
        return url;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
