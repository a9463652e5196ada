/*
 * Gson maps the JSON array homeList into items, and each HomeItem carries two icon strings and two
 * texts that HomeItemBinding shows, with the icons loaded as image URIs.
 */
package com.zaldelix.scan.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeData {
    @SerializedName("homeList")
    public List<HomeItem> items;

    public class HomeItem {
        @SerializedName("left_ico")
        public String leftIco;

        @SerializedName("right_ico")
        public String rightIco;

        @SerializedName("info")
        public String info;

        @SerializedName("describe")
        public String describe;
    }
}
