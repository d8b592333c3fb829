package com.fenvobex.commonlib.util;

import com.fenvobex.commonlib.bean.CityBean;
import com.fenvobex.commonlib.xutilsdb.DbDaoXutils3;

/**
 * Looks cities up in the local city table.
 */
public class CityDBUtil {
    private static CityDBUtil instance;

    public static CityDBUtil getInstance() {
        if (instance == null) {
            instance = new CityDBUtil();
        }
        return instance;
    }

    /**
     * The city_id of the city with this name (e.g. "北京市"), or "" when the table has none.
     */
    public String GetCityId(String cityName) {
        for (CityBean city : DbDaoXutils3.getInstance().selectAll(CityBean.class)) {
            if (city.getCity_name().equals(cityName)) {
                return city.getCity_id();
            }
        }
        return "";
    }
}
