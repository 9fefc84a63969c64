/*
 * Immutable value holding one row of a character table: the character, its number and its group
 * character, fixed at construction and only read through the getters.
 */
package com.evvitix.android.ui.mine.settings.index;

/**
 * One row of PinyinLookup's table: a character, its stroke number and its group character.
 */
public class PinyinEntry {
    private final String character;
    private final int number;
    private final String group;

    public PinyinEntry(String character, int number, String group) {
        this.character = character;
        this.number = number;
        this.group = group;
    }

    public String getCharacter() {
        return character;
    }

    public int getNumber() {
        return number;
    }

    public String getGroup() {
        return group;
    }
}
