// Stand-in for the Baidu location SDK's point of interest (members under their ProGuard names).
package com.baidu.location;

public class Poi {
    private final String id;
    private final String name;
    private final double rank;

    public Poi(String id, String name, double rank) {
        this.id = id;
        this.name = name;
        this.rank = rank;
    }

    /** Id. */
    public String a() {
        return id;
    }

    /** Rank. */
    public double b() {
        return rank;
    }

    /** Name. */
    public String c() {
        return name;
    }
}
