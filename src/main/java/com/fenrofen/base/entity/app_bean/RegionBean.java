/*
 * Groups region entries under their first letters. It keeps two lists in step: initialsNames holds
 * each letter once, in order of first arrival, and regionGroupList holds a matching RegionGroup
 * for each letter. addRegion is the only method that fills initialsNames.
 */
package com.fenrofen.base.entity.app_bean;

import java.util.ArrayList;
import java.util.List;

public class RegionBean {

    /**
     * Stays null until the first addRegion call.
     */
    private List<String> initialsNames;

    private List<RegionGroup> regionGroupList;

    public List<RegionGroup> getRegionGroupList() {
        return regionGroupList;
    }

    /**
     * Returns null if addRegion has never been called, even after setRegionGroupList.
     */
    public List<String> getinitialsNames() {
        return initialsNames;
    }

    public void setRegionGroupList(List<RegionGroup> regionGroupList) {
        this.regionGroupList = regionGroupList;
    }

    /**
     * Trace: add("A", x), add("B", y), add("A", z) gives initialsNames [A, B] and groups A:[x, z],
     * B:[y].
     */
    public void addRegion(String firstLetter, RegionInfo RegionInfo) {
        // A null letter also takes this branch, which replaces both lists with new ones holding
        // only a group keyed by null.
        if (getRegionGroupList() == null || firstLetter == null) {
            regionGroupList = new ArrayList<>();
            initialsNames = new ArrayList<>();
            initialsNames.add(firstLetter);
            RegionGroup RegionGroup = new RegionGroup();
            RegionGroup.setFirstLetter(firstLetter);
            // If a new RegionGroup already has a list it is used; otherwise a new list is made
            // first.
            if (RegionGroup.getRegions() != null) {
                RegionGroup.getRegions().add(RegionInfo);
            } else {
                RegionGroup.setRegions(new ArrayList<>());
                RegionGroup.getRegions().add(RegionInfo);
            }
            regionGroupList.add(RegionGroup);
        } else {
            // Reaching here assumes initialsNames was built by the first branch;
            // setRegionGroupList alone does not create it. contains uses equals, so letters match
            // by value and case.
            if (!initialsNames.contains(firstLetter)) {
                initialsNames.add(firstLetter);
                RegionGroup RegionGroup = new RegionGroup();
                RegionGroup.setFirstLetter(firstLetter);
                if (RegionGroup.getRegions() != null) {
                    RegionGroup.getRegions().add(RegionInfo);
                } else {
                    RegionGroup.setRegions(new ArrayList<>());
                    RegionGroup.getRegions().add(RegionInfo);
                }
                regionGroupList.add(RegionGroup);
            } else {
                // Adds to every group whose letter equals firstLetter.
                for (RegionGroup RegionGroup : regionGroupList) {
                    String firstLetterTemp = RegionGroup.getFirstLetter();
                    // A group created with a null letter is simply skipped here, since firstLetter
                    // is never null on this path.
                    if (firstLetter.equals(firstLetterTemp)) {
                        RegionGroup.getRegions().add(RegionInfo);
                    }
                }
            }
        }
    }
}
