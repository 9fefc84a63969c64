/*
 * Holds an id and a tutorial's name and URL, and uses kotlin.jvm.internal.Intrinsics to enforce
 * non-null rules on the two strings.
 */
package com.evvitix.android.model;

import kotlin.jvm.internal.Intrinsics;

public final class NewVideoBean {
    private int id;
    public String tutorialName;
    public String tutorialUrl;

    public final int getId() {
        return this.id;
    }

    public final String getTutorialName() {
        String tutorialName = this.tutorialName;
        if (tutorialName != null) {
            return tutorialName;
        }
        // Reading the name before it has been set throws UninitializedPropertyAccessException
        // naming the field. The throw null after it is never reached; it only ends the method
        // without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("tutorialName");
        throw null;
    }

    public final String getTutorialUrl() {
        String tutorialUrl = this.tutorialUrl;
        if (tutorialUrl != null) {
            return tutorialUrl;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tutorialUrl");
        throw null;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTutorialName(String tutorialName) {
        // A null argument throws at once, so the setters never store null. The fields are public,
        // though, and a direct assignment skips this check.
        Intrinsics.checkParameterIsNotNull(tutorialName, "<set-?>");
        this.tutorialName = tutorialName;
    }

    public final void setTutorialUrl(String tutorialUrl) {
        Intrinsics.checkParameterIsNotNull(tutorialUrl, "<set-?>");
        this.tutorialUrl = tutorialUrl;
    }
}
