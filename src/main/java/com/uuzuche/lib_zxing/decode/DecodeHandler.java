package com.uuzuche.lib_zxing.decode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.ReaderException;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;

import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.uuzuche.lib_zxing.camera.PlanarYUVLuminanceSource;

import java.util.Hashtable;

final class DecodeHandler extends Handler {

	private static final String TAG = "";

	private final CaptureActivity activity;
	private final MultiFormatReader reader;

	DecodeHandler(CaptureActivity activity,
			Hashtable<DecodeHintType, Object> hints) {
		reader = new MultiFormatReader();
		reader.setHints(hints);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.decode) {
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == R.id.quit) {
			Looper.myLooper().quit();
		}
	}

	/**
	 * Decode the data of the preview frame, and time how long it
	 * took. For efficiency, reuse the same reader objects from one decode to
	 * the next.
	 * 
	 * @param data
	 *            The YUV preview frame.
	 * @param width
	 *            The width of the preview frame.
	 * @param height
	 *            The height of the preview frame.
	 */
	private void decode(byte[] data, int width, int height) {
		long start = System.currentTimeMillis();
		Result rawResult = null;

		// rotate the frame by 90 degrees
		byte[] rotatedData = new byte[data.length];  
		for (int y = 0; y < height; y++) {  
			for (int x = 0; x < width; x++)  
				rotatedData[x * height + height - y - 1] = data[x + y * width];  
		}  
		int tmp = width; // the rotated frame has width and height swapped
		width = height;  
		height = tmp;  

		PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(  
				rotatedData, width, height);  
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));  
		try {
			rawResult = reader.decodeWithState(bitmap);
		} catch (ReaderException e) 
		{ 
			// no barcode in this frame
		} 
		finally 
		{ 
			reader.reset(); 
		}
		if (rawResult != null) {
			long end = System.currentTimeMillis();
			Log.d(TAG, "Found barcode ("
					+ (end - start)+""
					+ rawResult.toString());
			Message message = Message.obtain(activity.getHandler(), R.id.decode_succeeded,
					rawResult);
			Bundle bundle = new Bundle();
			bundle.putParcelable("barcode_bitmap",
					source.renderCroppedGreyscaleBitmap());
			message.setData(bundle);
			message.sendToTarget();
		} else {
			Message message = Message.obtain(activity.getHandler(), R.id.decode_failed);
			message.sendToTarget();
		}
	}

}
