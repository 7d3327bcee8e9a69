package com.fenrofen.base.entity.app_bean;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * The region picker: RegionPresenter.dealData hands each sorted region to addRegion under its
 * index letter ("A"-"Z", else "#"); the side index shows getinitialsNames and scrolls to the
 * group of the same letter, so both lists must stay in step.
 */
public class RegionBeanTest {

    private static RegionInfo region(String name) {
        RegionInfo info = new RegionInfo();
        info.setRegionName(name);
        info.setRegionDisplayName(name);
        return info;
    }

    @Test
    public void lettersOpenGroupsInOrderAndAKnownLetterJoinsItsGroup() {
        RegionBean bean = new RegionBean();
        RegionInfo hash1 = region("1Land");
        RegionInfo albania = region("Albania");
        RegionInfo austria = region("Austria");
        RegionInfo hash2 = region("\u00c5land Islands");
        bean.addRegion("#", hash1);
        bean.addRegion("A", albania);
        bean.addRegion("A", austria);
        bean.addRegion("#", hash2);

        assertEquals(Arrays.asList("#", "A"), bean.getinitialsNames());
        assertEquals(2, bean.getRegionGroupList().size());
        assertEquals("#", bean.getRegionGroupList().get(0).getFirstLetter());
        assertEquals(Arrays.asList(hash1, hash2), bean.getRegionGroupList().get(0).getRegions());
        assertEquals("A", bean.getRegionGroupList().get(1).getFirstLetter());
        assertEquals(Arrays.asList(albania, austria), bean.getRegionGroupList().get(1).getRegions());
    }
}
