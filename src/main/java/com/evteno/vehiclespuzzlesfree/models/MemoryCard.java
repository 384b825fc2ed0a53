package com.evteno.vehiclespuzzlesfree.models;

/**
 * One card of the memory game. The two cards of a pair have ids i and i + stage.
 */
public class MemoryCard {
    public int id;
    public int iconRes;
    public String title;
    public String fullName;
    public boolean isTextMode;

    // Face up, either for a look or for good once matched.
    public boolean turned;
    public boolean matched;

    public MemoryCard(int id, int iconRes, String title, String fullName, boolean isTextMode) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
        this.fullName = fullName;
        this.isTextMode = isTextMode;
    }
}
