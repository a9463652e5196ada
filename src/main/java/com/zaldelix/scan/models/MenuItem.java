package com.zaldelix.scan.models;

/**
 * image, name and action are plain strings and stay null when not set.
 */
public class MenuItem {
    @t.c("image")
    public String image;
    @t.c("name")
    public String name;
    @t.c("action")
    public String action;
}
