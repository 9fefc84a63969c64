/*
 * Runs barcode decoding on its own Looper thread. The constructor turns the formats, character set
 * and result point callback into reader hints. run creates a DecodeHandler on this thread and
 * loops, while getHandler blocks on a latch until that handler exists, so start must be called
 * before anyone waits on getHandler.
 */
package com.uuzuche.lib_zxing.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.DecodeHintType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPointCallback;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

	private final CaptureActivity activity;
	private final Hashtable<DecodeHintType, Object> hints;
	private Handler handler;
	private final CountDownLatch handlerInitLatch;

	DecodeThread(CaptureActivity activity,
			Vector<BarcodeFormat> decodeFormats, String characterSet,
			ResultPointCallback resultPointCallback) {
		this.activity = activity;
		handlerInitLatch = new CountDownLatch(1);
		hints = new Hashtable<DecodeHintType, Object>(3);
		// With no formats given, ten formats are used: eight one-dimensional ones plus QR and Data
		// Matrix.
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<BarcodeFormat>();
			decodeFormats.addAll(DecodeFormats.allOneDFormats);
			decodeFormats.addAll(DecodeFormats.qrFormats);
			decodeFormats.addAll(DecodeFormats.dataMatrixFormats);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		// resultPointCallback must be non-null, since Hashtable rejects null values. The character
		// set above is guarded for the same reason.
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
				resultPointCallback);
	}

	Handler getHandler() {
		try {
			// If the wait is interrupted before run releases the latch, handler may still be null.
			handlerInitLatch.await();
		} catch (InterruptedException ie) {
			// interrupted: return the handler as it is
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new DecodeHandler(activity, hints);
		// Counted down only after the handler is assigned, which releases callers waiting in
		// getHandler. Looper.loop then blocks until DecodeHandler quits the looper.
		handlerInitLatch.countDown();
		Looper.loop();
	}

}
