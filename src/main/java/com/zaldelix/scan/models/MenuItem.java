/*
 * Holds one menu entry mapped from JSON: an image string, a name and an action string.
 */
package com.zaldelix.scan.models;

import com.google.gson.annotations.SerializedName;

public class MenuItem {
    @SerializedName("image")
    public String image;
    @SerializedName("name")
    public String name;
    @SerializedName("action")
    public String action;
}
