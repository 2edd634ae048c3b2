/*
 * Top of the address tree: a province name and its cities, read-only since the class has no
 * setters.
 */
package com.prilavan.biaoke.address;

import java.util.List;

/**
 * One province of assets/address.txt, with its cities.
 */
public class Province {
    private String areaName;
    private List<City> cities;

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
