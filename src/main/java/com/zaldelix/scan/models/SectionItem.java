/*
 * One text entry of a section, with a selected flag that starts false.
 */
package com.zaldelix.scan.models;

public class SectionItem {
    public String text;
    public boolean selected = false;
}
