/*
 * Hashes the UTF-8 bytes of a string with MD5 and writes each byte as two hex digits, high nibble
 * first.
 */
package com.evvitix.android.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex digits (passwords are sent as md5(md5(pw) + "1a3"), request
 * signatures as md5(signature + token)).
 */
public class Md5Utils {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The 0xF mask drops the sign bits that >> copies in for negative bytes; byte 0xA5
                // (-91) gives nibbles 10 and 5 and is written "a5".
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must provide both MD5 and UTF-8, so this is not expected to be
            // reached. A null text throws NullPointerException at getBytes.
            throw new IllegalStateException(e);
        }
    }

    public static String md5Encode(String text) {
        return md5(text);
    }
}
