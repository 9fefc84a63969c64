/*
 * Lets an Activity obtain an image from the camera or gallery through an action sheet, optionally
 * crop it, and upload it as Base64 through HttpUtils task requests. It also offers static helpers
 * for loading images into views and reading a video cover frame. The constructor fixes pickMode
 * and derives uploadType from it. The Activity must forward its results to onActivityResult, which
 * either reports the Uri through PictureCallback.onResult2 or launches a crop (4098) that writes
 * to cameraUri. Upload methods report status 1 before sending and -1 on empty input or failure.
 */
package com.evvitix.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.PicInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.model.VideoInfo;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskRequest;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.quote.photoalbum.ActionSheetDialog;
import com.evvitix.android.utils.quote.photoalbum.ImageEncoder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class PictureManager {

	/**
	 * Takes the frame from getVideoFrame as the cover; if no frame can be read, an IOException
	 * is thrown.
	 */
	public static VideoInfo buildVideoInfo(String videoPath) throws IOException {
		VideoInfo videoInfo = new VideoInfo();

		Bitmap coverBmp = PictureManager.getVideoFrame(videoPath);
		if (coverBmp == null) {
			throw new IOException("Cannot read video frame: " + videoPath);
		}
		// The cover is encoded as JPEG at quality 80 in Base64. Width and height come from the
		// decoded frame before it is recycled.
		String base64 = PictureManager.encodeBitmapToBase64(coverBmp);
		videoInfo.setCoverBase64(base64);
		videoInfo.setWidth(coverBmp.getWidth());
		videoInfo.setHeight(coverBmp.getHeight());
		// Recycled once its size is read; the bitmap must not be touched after this line.
		coverBmp.recycle();
		return videoInfo;
	}

	/**
	 * Compresses to JPEG at quality 80 and encodes with NO_WRAP, so the string contains no line
	 * breaks. Returns null for a null bitmap or after an IOException.
	 */
	public static String encodeBitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream baos = null;
		String base64 = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
				baos.flush();
				baos.close();
				byte[] bitmapBytes = baos.toByteArray();
				base64 = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return base64;
	}

	/**
	 * Shared with PickerClickListener, which sets it to the capture target before launching the
	 * camera. cropImage then overwrites it with the crop output file, which the 4098 result
	 * reports.
	 */
	Uri cameraUri;

	/**
	 * Selects the crop shape and result handling: mode 2 skips cropping and returns paths
	 * directly.
	 */
	private int pickMode = -1;

	/**
	 * Sent as the type parameter by uploadPicture and passed to pickerView.setMode in configure.
	 */
	private int uploadType = 1;

    // 上下文
    Activity activity;
    
    // 回调
	private PictureCallback callback;

    // Holds Action Sheet
    ActionSheetDialog pickerView;

    /**
     * Clears the shared ImageEncoder selection first. It then maps pickMode to uploadType as 3→2,
     * 4→4, 5→3, 6→5, 7→6 and anything else →1; for example, pickMode 6 gives uploadType 5.
     */
    public PictureManager(Activity activity, PictureCallback callback, int pickMode) {

        this.activity = activity;
		this.callback = callback;

        resetAlbum();

        this.pickMode = pickMode;

        // 按选择模式确定上传类型
        if (pickMode == 3)
            uploadType = 2;
        else if (pickMode == 4)
            uploadType = 4;
        else if (pickMode == 5)
            uploadType = 3;
        else if (pickMode == 6)
            uploadType = 5;
        else if (pickMode == 7)
            uploadType = 6;
        else
            uploadType = 1;

		initPicker();

	}

	private void notifyResult(Uri uri, Intent data) {
		// With no callback, the result is dropped without notice.
		if(callback != null){
			callback.onResult2(uri, data);
		}
	}

    /**
     * Actiosheet Init
     */
	private void initPicker() {
        // The sheet is created once, so repeated calls keep the existing dialog and its listener.
        if (pickerView == null) {
            pickerView = new ActionSheetDialog(activity, 1);
            pickerView.setOnClickListener2(new PickerClickListener(this));
        }
	}

	public static void displayImage(String uri, ImageView imageView) {
		// Uses the app-wide options from MyApp; URI normalisation and duplicate skipping happen in
		// displayImageWithOptions.
		displayImageWithOptions(uri, imageView, MyApp.displayOptions);
	}

	public static void displayImageWithDefault(String uri, ImageView imageView){
		displayImageWithOptions(uri, imageView, MyApp.fittedDisplayOptions);
	}

	public static void displayImageWithOptions(String uri, ImageView imageView,
			DisplayImageOptions options) {
		if (TextUtils.isEmpty(uri))
			return;
		if (!uri.startsWith("http://") && !uri.startsWith("https://") && !uri.startsWith("file://") && !uri.startsWith("drawable://")) {
			uri = "file://" + uri;
		}
        // The view's tag records the last requested URI. A repeat request for the same URI,
        // ignoring case, is skipped so rebinding the view does not reload it.
        if (imageView.getTag() == null || !uri.equalsIgnoreCase(imageView.getTag().toString())) {
            imageView.setTag(uri);
            ImageLoader.getInstance().displayImage(uri, imageView, options);
        }
	}

	public static void displayImageWithListener(String uri, ImageView imageView, ImageLoadingListener listener) {
		if (TextUtils.isEmpty(uri))
			return;
		if (!uri.startsWith("http://") && !uri.startsWith("https://") && !uri.startsWith("file://") && !uri.startsWith("drawable://")) {
			uri = "file://" + uri;
		}
		if (imageView.getTag() == null || !uri.equalsIgnoreCase(imageView.getTag().toString())) {
			imageView.setTag(uri);
			// Options are built fresh on each call, with the error placeholder for loading, empty
			// and failed states, memory and disk caching, power-of-2 downsampling and RGB_565
			// pixels. new Handler() binds to the calling thread's Looper, so this must run on a
			// thread that has one, normally the main thread.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_error)
					.showImageForEmptyUri(R.drawable.default_error)
					.showImageOnFail(R.drawable.default_error).resetViewBeforeLoading(true)
					.cacheInMemory(true).cacheOnDisk(true).considerExifParams(false)
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565)
					.handler(new Handler()).build();

			ImageLoader.getInstance().displayImage(uri, imageView, options, listener);
		}

	}

	public View findViewById(int viewId) {
        // Looks the id up inside the action sheet, not the Activity.
        return pickerView.findViewById2(viewId);
    }

    // 消失
	public void dismiss() {
        if(pickerView != null)
            pickerView.dismiss();
	}

    // Activity Result
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

        LogUtils.a("PictureManagerTAG", "onActivityResult");

		// Any result other than RESULT_OK, including cancellation, returns without notifying the
		// callback.
		if(resultCode != Activity.RESULT_OK)
			return;

		switch (requestCode) {

			//选择相册
            case 4096:

                try {
                    // Get the Image from data
                    Uri selectedImage = data.getData();
                    // Resolves the picked content Uri to a file path through the DATA column,
                    // because cropping and uploading work with file paths.
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };

                    // Get the cursor
                    Cursor cursor = activity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    cursor.moveToFirst();

                    // Retrive album's Path
                    String imgPath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));

                    // Mode 2 reports the plain path without cropping.
                    if (pickMode == 2) {
                    	notifyResult(Uri.parse(imgPath), null);
    					return;
                    }

                    cropImage(Uri.parse(imgPath));
                } catch (Exception e) {
                    // Any failure in the lookup, such as a null cursor or a missing column, is
                    // reported as a null Uri together with the raw intent.
                    notifyResult(null, data);
                }
                break;
            //相机
            case 4097:

                // Mode 2 adds the captured file path to the shared ImageEncoder.selectedPhotos
                // once, skipping duplicates. It reports the intent rather than a Uri.
                if (pickMode == 2) {
                    if (!ImageEncoder.selectedPhotos.contains(cameraUri.getPath())) {
                        ImageEncoder.selectedPhotos.add(cameraUri.getPath());
                    }
                    notifyResult(null, data);
                    return;
                }
                cropImage(cameraUri);
                
                break;

            // Crop result: the cropped image is at the cameraUri set by cropImage, and it is
            // reported only when the intent is non-null.
            case 4098:
			
                if(data != null)
    				notifyResult(cameraUri, data);
    			
    			break;
		}

	}

	public void setButtonListener(int viewId, View.OnClickListener listener){
		// Replaces the click listener on one sheet button, overriding PickerClickListener for that
		// view.
		pickerView.findViewById2(viewId).setOnClickListener(listener);
	}

    // 裁剪图片
	public void cropImage(Uri uri) {
		
		// call the standard crop action intent
		Intent intent = new Intent("com.android.camera.action.CROP");
		
		Uri realUri = uri;
		String scheme = uri.getPath();
		if (!scheme.startsWith("file://")) {
			realUri = Uri.parse("file://" + uri.getPath());
		}
	    
	    intent.setDataAndType(realUri, "image/*");
	    intent.putExtra("crop", "true");
	    intent.putExtra("scale", true);
	    intent.putExtra("scaleUpIfNeeded", true);
	    
	    //The Size of the image
	    int screenWidth = ScreenUtils.getScreenWidth();

		int height;
		// Modes 1, 4 and 5 crop square at 750 by 750. Modes not listed here send no aspect or
		// output size, leaving those to the crop activity.
		if (pickMode == 1 || pickMode == 4 || pickMode == 5) {
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 750);
			intent.putExtra("outputY", 750);
		} else if (pickMode == 3 || pickMode == 7) {

			// Full screen width by screen height less 60 dp.
			height = ScreenUtils.getScreenHeight() - QMUIDisplayHelper.dp2px(activity, 60);

			// The aspect equals the output size, so the crop box matches the output. For example,
			// a 1080×1920 screen at 3x density loses 180 px for 60 dp and yields 1080×1740.
			intent.putExtra("aspectX", screenWidth);
			intent.putExtra("aspectY", height);
			intent.putExtra("outputX", screenWidth);
			intent.putExtra("outputY", height);
		} else if (pickMode == 6) {
			intent.putExtra("aspectX", screenWidth);

			// Mode 6 makes a wide strip about a third of the width; a 1080 width gives 359.64,
			// which is truncated to 359.
			double scaledHeight = screenWidth * 0.333;
			LogUtils.a("rogue", "height = " + scaledHeight);
			height = (int) scaledHeight;
			intent.putExtra("aspectY", height);
			intent.putExtra("outputX", screenWidth);
			intent.putExtra("outputY", height);
		}
	    // Points cameraUri at a new timestamped file in the image cache directory. The 4098 result
	    // reports this file, so the earlier capture Uri is no longer held.
	    cameraUri = Uri.parse("file://" + EvvitixFileUtils.getImageCacheDir() + "/" + System.currentTimeMillis() + ".jpg");
	    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
	    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

	    activity.startActivityForResult(intent, 4098);
	}

	/**
	 * Upload Picture
	 */
	public void uploadPhoto(Uri imgPath, int imgFormat, int pickMode,
			TaskCallback callback) {

		// Status goes to this.callback, the constructor's PictureCallback, and is not null-checked
		// here. The TaskCallback parameter only receives the network task result.
		if (imgPath == null) {
			this.callback.onStatus(-1, "null");
			return;
		}

		try {
			// ImageEncoder.encode turns the file at this path into a Base64 string; an IOException
			// is reported as status -1.
			String base64StrPath = ImageEncoder
					.encode(imgPath.getPath());

			this.uploadPicture(base64StrPath, imgFormat, pickMode, callback);

		} catch (java.io.IOException e) {
			this.callback.onStatus(-1, "null");
			e.printStackTrace();
		}
		
	}

	/**
	 * Upload Picture
	 */
	public void uploadUserProfile(Uri imgPath, UserProd userProd,
								  TaskCallback callback) {
		if (imgPath == null) {
			this.callback.onStatus(-1, "null");
			return;
		}

		try {
			String base64StrPath = ImageEncoder
					.encode(imgPath.getPath());

			this.uploadUserProd(base64StrPath, userProd, callback);
		} catch (java.io.IOException e) {
			this.callback.onStatus(-1, "null");
			e.printStackTrace();
		}
	}

	public static Bitmap getVideoFrame(String videoPath) {
		// Asks for a frame at 1 microsecond, which is near the start of the video. Returns null if
		// the source cannot be opened or no frame is available, and releases the retriever in
		// every case.
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		Bitmap result = null;
		try {
			retriever.setDataSource(videoPath);
			result = retriever.getFrameAtTime(1);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (RuntimeException | IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 上传用户产品图标
	 */
	private void uploadUserProd(String imgPath, UserProd userProd, TaskCallback callback){
		// An empty or null encoded string reports -1 without sending.
		if (!TextUtils.isEmpty(imgPath)) {
			try {
				// Mutates the caller's UserProd, or a new one when null. Any existing icon is
				// replaced with a Base64 PicInfo of format 5 whose picId and storePath are
				// cleared, so only the Base64 data identifies the image.
				UserProd prod = userProd;
				if (prod == null) {
					prod = new UserProd();
				}
				HashMap<String, Object> params = new CommonParams();

				params.put("operType", 2);

				prod.icon = new PicInfo();
				prod.icon.base64Data = imgPath;
				prod.icon.format = 5;

				prod.icon.picId = null;
				prod.icon.storePath = null;

				params.put("userProd", prod);

				// Status 1 is sent before the request goes out, so it marks the start of the
				// upload, not its success.
				if(this.callback != null)
					this.callback.onStatus(1, "ok");

				HttpUtils.execute4(new TaskRequest(TaskType.TASK_TYPE_DealUserProd,
						params, callback));
			} catch (Exception e) {

				if(this.callback != null)
					this.callback.onStatus(-1, e.getMessage());
			}
		} else {
			this.callback.onStatus(-1, "null");
		}
	}

	// 按 imgFormat 上传球员图片或头像
	private void uploadPicture(String imgPath, int imgFormat, int pickMode,
			TaskCallback callback) {
		if (!TextUtils.isEmpty(imgPath)) {
			try {
				HashMap<String, Object> reqParams = new CommonParams();
				TaskType taskType = TaskType.TASK_TYPE_UpdPlayerImage;

				reqParams.put("headImage", imgPath);

				reqParams.put("picFormat", 5);

				// Sends the uploadType fixed in the constructor, independent of the pickMode
				// argument.
				reqParams.put("type", this.uploadType);

				// The pickMode argument is sent as evvitixId; the field of the same name is not
				// used here.
				reqParams.put("evvitixId", pickMode);

				if(this.callback != null)
					this.callback.onStatus(1, "ok");

				// start upload here!

				switch (imgFormat) {

				// Player Picture
				case 3:
					taskType = TaskType.TASK_TYPE_UpdPlayerImage;
					break;
				// User HeadShot
				case 5:
					taskType = TaskType.TASK_TYPE_UpdHeadImage;
					break;
				default:
					return;
				}

				HttpUtils.execute4(new TaskRequest(taskType,
						reqParams, callback));
			} catch (Exception e) {

				if(this.callback != null)
					this.callback.onStatus(-1, e.getMessage());
			}
		} else {
			this.callback.onStatus(-1, "null");
		}
	}

	// 上传娱乐背景图
	public void uploadAmuseBackground(String image, int optionId, int evvitixId,
			TaskCallback callback) {
		// Takes an image string that is already encoded; an empty or null string reports -1
		// without sending.
		if (!TextUtils.isEmpty(image)) {
			try {
				HashMap<String, Object> reqParams = new CommonParams();

				reqParams.put("image", image);

				reqParams.put("optionId", optionId);

				reqParams.put("picFormat", 5);

				reqParams.put("evvitixId", evvitixId);

				if(this.callback != null)
					this.callback.onStatus(1, "ok");

				HttpUtils.execute4(new TaskRequest(TaskType.TASK_TYPE_UPLOAD_AMUSE_BG,
						reqParams, callback));
			} catch (Exception e) {

				if(this.callback != null)
					this.callback.onStatus(-1, e.getMessage());
			}
		} else {
			this.callback.onStatus(-1, "null");
		}
	}

	// 上传情侣背景图
	public void uploadLoverBackground(String image, String picFormat, int evvitixId,
			TaskCallback callback) {
		// Unlike the other uploads, this one does not reject an empty image, and it sends
		// picFormat as the caller's string.
		try {
			LogUtils.a("image = --" + image);
			HashMap<String, Object> reqParams = new CommonParams();

			reqParams.put("image", image);

			reqParams.put("picFormat", picFormat);

			reqParams.put("evvitixId", evvitixId);

			if(this.callback != null)
				this.callback.onStatus(1, "ok");

			HttpUtils.execute4(new TaskRequest(TaskType.TASK_TYPE_UPLOAD_LOVER_BG,
					reqParams, callback));
		} catch (Exception e) {

			if(this.callback != null)
				this.callback.onStatus(-1, e.getMessage());
		}
	}

	// Set Whether Use Multiselect
	public void configure(boolean multiSelect, int type) {
		
		// Multi-select clears the shared ImageEncoder selection first. selectType is static, so it
		// is shared by every PictureManager. Relies on the sheet created in the constructor.
		this.multiSelect = multiSelect;
		if(this.multiSelect)
			ImageEncoder.release();

		ImageEncoder.selectType = type;
		
		pickerView.setMode(uploadType);
		
	}
	
	public static boolean toggleSelection(String objId){
		
		boolean selected = false;
		
		// Toggles objId in the app-wide queuedIds. Returns true when it was already queued and is
		// now removed, and false when it has just been added.
		if (MyApp.instance.queuedIds.contains(objId)) {
			MyApp.instance.queuedIds.remove(objId);
			selected = true;
		} else {
			MyApp.instance.queuedIds.add(objId);
			selected = false;
		}
		
		return selected;
		
	}

	//reset
	public void resetAlbum() {
		ImageEncoder.release();
	}

	/**
	 * Written only by configure and read only there.
	 */
	private boolean multiSelect;

	public void setTitleRes(int titleRes){
		((TextView) findViewById(R.id.choose_photo_title)).setText(titleRes);
	}

	/**
	 * onStatus receives 1 when an upload starts and -1 with a message on empty input or failure.
	 * onResult2 receives the picked or cropped Uri, or null with the raw intent when the path
	 * lookup fails or a mode 2 capture completes.
	 */
	public interface PictureCallback{
		void onStatus(int status, String errMsg);
		void onResult2(Uri uri, Intent data);
	}
	
}
