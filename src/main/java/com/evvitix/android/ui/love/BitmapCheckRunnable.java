/*
 * Checks whether a bitmap is dark and reports the answer to a ThemeHandler.
 */
package com.evvitix.android.ui.love;

import android.graphics.Bitmap;
import android.os.Message;

import com.evvitix.android.utils.BitmapUtils;

public final class BitmapCheckRunnable implements Runnable {

	@Override
	public void run() {
		boolean isDark = BitmapUtils.isDarkBitmap(bitmap);
		Message message = Message.obtain();
		// The answer travels as a string in obj, "1" for dark and "0" otherwise, so the handler
		// must compare strings.
		message.obj = isDark ? "1" : "0";
		handler.sendMessage(message);
	}

	BitmapCheckRunnable(Bitmap bitmap, ThemeHandler handler) {
		this.bitmap = bitmap;
		this.handler = handler;
	}

	final Bitmap bitmap;
	final ThemeHandler handler;
}
