package com.tellalio.ixrotor.model;

import java.util.Vector;

/**
 * A section of the home screen: its title, the shop search filter that fills it and its arts.
 */
public class HomeSection {
    public String title;
    public String filter;
    /**
     * Starts empty with the section, so it is not null at first.
     */
    public Vector<Art> items = new Vector<Art>();

    public HomeSection(String title, String filter) {
        this.title = title;
        this.filter = filter;
    }
}
