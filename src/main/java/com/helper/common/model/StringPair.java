/*
 * Holds two strings fixed at construction and returns them unchanged through its two getters;
 * either may be null.
 */
package com.helper.common.model;

public class StringPair {
    private String first;
    private String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return this.first;
    }

    public String getSecond() {
        return this.second;
    }
}
