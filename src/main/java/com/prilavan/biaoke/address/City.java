/*
 * Read-only city node holding its name and its county list; the class has no setters.
 */
package com.prilavan.biaoke.address;

import java.util.List;

/**
 * One city of assets/address.txt, with its counties.
 */
public class City {
    private String areaName;
    private List<County> counties;

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
