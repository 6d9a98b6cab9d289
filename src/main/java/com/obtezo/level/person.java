/*
 * Immutable value: one name, fixed by the constructor and returned by getName.
 */
package com.obtezo.level;

/**
 * A row of the Settings list.
 */
public class person {
    private final String name;

    public person(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
