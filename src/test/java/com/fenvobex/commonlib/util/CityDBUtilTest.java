/*
 * Checks that GetCityId returns the id of every city the map library lists, and an empty string
 * both for a city it does not list and for a name without its 市 suffix.
 */
package com.fenvobex.commonlib.util;

import static org.junit.Assert.assertEquals;

import com.amap.api.services.core.AMapData;
import com.fenvobex.commonuser.AppTestBase;

import org.junit.Test;

public class CityDBUtilTest extends AppTestBase {

    @Test
    public void givesTheIdOfAKnownCityAndEmptyForAnUnknownOne() {
        for (AMapData.City city : AMapData.cities()) {
            assertEquals(city.cityId, CityDBUtil.getInstance().GetCityId(city.name));
        }
        assertEquals("", CityDBUtil.getInstance().GetCityId("拉萨市"));
        assertEquals("", CityDBUtil.getInstance().GetCityId("北京"));
    }
}
