/*
 * Leaf of the address tree; it holds only the county name.
 */
package com.prilavan.biaoke.address;

/**
 * One county of assets/address.txt.
 */
public class County {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
