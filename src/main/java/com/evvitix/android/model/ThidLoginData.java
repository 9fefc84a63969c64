/*
 * Public string fields for a token, a user id, a name, a head image, a platform name and a gender.
 */
package com.evvitix.android.model;

public class ThidLoginData {
    public String token;
    public String userId;
    public String UserName;
    public String headImage;
    public String PlatName;
    public String Gender;
}
