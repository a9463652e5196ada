/*
 * Plain section holder: title, subtitle, enabled flag, count and its list of SectionItem entries.
 */
package com.zaldelix.scan.models;

import java.util.List;

public class SectionData {
    public String title;
    public String subtitle;
    public boolean enabled;
    public int count;
    public List<SectionItem> items;
}
