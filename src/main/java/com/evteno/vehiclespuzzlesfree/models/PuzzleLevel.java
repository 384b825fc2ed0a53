package com.evteno.vehiclespuzzlesfree.models;

/**
 * One entry of the puzzle list: its grid, its picture and title, and the screen it opens.
 * PuzzleListGameActivity builds them as subclasses that set the fields in their initializers.
 */
public class PuzzleLevel {
    public int id;
    public int rows;
    public int columns;
    public int group;
    public int imageRes;
    public String title;
    public Class<?> activityClass;
}
