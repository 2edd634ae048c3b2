// Stand-in for the Baidu location SDK's point of interest.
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
    public String getId() {
        return id;
    }

    /** Rank. */
    public double getRank() {
        return rank;
    }

    /** Name. */
    public String getName() {
        return name;
    }
}
