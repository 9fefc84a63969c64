/*
 * Turns text into a flat list of device click codes through a fixed Morse table. codeOf maps a
 * character to its dot-dash string, and getPattern turns that string into a five-slot array of
 * ClickType values. encode joins the non-zero slots of every character in order.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import java.util.ArrayList;
import java.util.Locale;

import app.bluetooth.action.DeviceActions;

/**
 * International Morse code as device clicks: a dot is a single click, a dash a double click.
 */
public final class MorseEncoder {

    /** Longest code (digits): shorter ones are padded with 0. */
    private static final int PATTERN_LENGTH = 5;

    private static final String[] LETTERS = {".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..",
            ".---", "-.-", ".-..", "--", "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--",
            "-..-", "-.--", "--.."};
    private static final String[] DIGITS = {"-----", ".----", "..---", "...--", "....-", ".....", "-....",
            "--...", "---..", "----."};

    private MorseEncoder() {
    }

    /** The letter's symbols as ClickType values, padded with 0; all 0 for a character with no code. */
    public static int[] getPattern(char letter) {
        // Slots past the code's length stay 0. For example, 'e' has the code "." and gives one
        // SINGLE_CLICK value followed by four zeros.
        int[] pattern = new int[PATTERN_LENGTH];
        String code = codeOf(letter);
        for (int i = 0; i < code.length(); i++) {
            pattern[i] = code.charAt(i) == '.' ? DeviceActions.ClickType.SINGLE_CLICK.getValue()
                    : DeviceActions.ClickType.DOUBLE_CLICK.getValue();
        }
        return pattern;
    }

    /** The clicks that enter the text, letter after letter. */
    public static ArrayList<Integer> encode(String text) {
        ArrayList<Integer> clicks = new ArrayList<>();
        // No separator click goes between letters, so "SOS" yields nine clicks in a row with
        // nothing marking where each letter ends. A null text throws at toCharArray.
        for (char c : text.toCharArray()) {
            for (int symbol : getPattern(c)) {
                if (symbol != 0) {
                    clicks.add(symbol);
                }
            }
        }
        return clicks;
    }

    private static String codeOf(char letter) {
        // Upper-casing with the ROOT locale keeps 'i' mapping to 'I' in any device language. The
        // subtraction then indexes the table, with 'A' giving 0 and '0' giving 0.
        char c = String.valueOf(letter).toUpperCase(Locale.ROOT).charAt(0);
        if (c >= 'A' && c <= 'Z') {
            return LETTERS[c - 'A'];
        }
        if (c >= '0' && c <= '9') {
            return DIGITS[c - '0'];
        }
        // Spaces, punctuation and other characters get an empty code, so getPattern returns all
        // zeros and encode adds nothing for them.
        return "";
    }
}
