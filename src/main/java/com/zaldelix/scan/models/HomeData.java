package com.zaldelix.scan.models;

import java.util.List;

/**
 * items stays null when never set. Each HomeItem fills one HomeItemBinding row.
 */
public class HomeData {
    @t.c("homeList")
    public List<HomeItem> items;

    public class HomeItem {
        @t.c("left_ico")
        public String leftIco;

        @t.c("right_ico")
        public String rightIco;

        @t.c("info")
        public String info;

        @t.c("describe")
        public String describe;
    }
}
