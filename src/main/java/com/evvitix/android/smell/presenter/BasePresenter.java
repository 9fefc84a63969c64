/*
 * Declares no methods, so implementing it adds nothing beyond the type itself.
 */
package com.evvitix.android.smell.presenter;

public interface BasePresenter {
}
