/*
 * A hub of mini-game screens, shown both as a ListView of AmuseItem entries and as fixed card
 * layouts. Tapping a card opens its game, mostly with launchForResult. A RESULT_OK return reruns
 * the Morse template and password queries, and onTaskResult saves their results through
 * LanguageUtils. Tapping a card's background stores a code from 1001 to 1006 in currentIndex and
 * opens the image picker. The picked image is cropped on a separate thread and uploaded under that
 * same code. A custom typeface is read once from external storage into a static field that later
 * instances share.
 */
package com.evvitix.android.ui.home.amuse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.evvitix.android.R;
import com.evvitix.android.adapter.AmuseItemAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.http.ApiHelper;
import com.evvitix.android.model.AmuseItem;
import com.evvitix.android.model.MorsePasswordSortComparator;
import com.evvitix.android.ui.home.amuse.barturn.BarturnActivity;
import com.evvitix.android.ui.home.amuse.buddha.PrayToBuddhaStartActivity;
import com.evvitix.android.ui.home.amuse.morse.AmuseMorseCodeActivity;
import com.evvitix.android.ui.home.amuse.takephoto.BeautyCameraActivity;
import com.evvitix.android.ui.home.amuse.throwkiss.ThrowKissGameActivity;
import com.evvitix.android.utils.ImageLoader;
import com.evvitix.android.utils.JsonUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.quote.photoalbum.PhotoAlbumUtils;
import com.evvitix.android.utils.task.TaskType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Registers itself as the ImageLoader callback, so picked images arrive in onImageSelected and
 * failures in onImageError.
 */
public class AmuseActivity extends BaseActivity implements ImageLoader.Callback {

	@BindView(R.id.color_bg)
	ImageView colorBg;
	@BindView(R.id.color_mask)
	ImageView colorMask;
	ImageView colorImg;

	/**
	 * 照相馆bg
	 */
	@BindView(R.id.photo_bg)
	ImageView photoBg;
	/**
	 * 照相馆mask
	 */
	@BindView(R.id.photo_mask)
	ImageView photoMask;
	ImageView photographImg;

	@BindView(R.id.pwd_bg)
	ImageView pwdBg;
	@BindView(R.id.pwd_mask)
	ImageView pwdMask;
	ImageView pwdImg;

	@BindView(R.id.club_bg)
	ImageView clubBg;
	@BindView(R.id.club_mask)
	ImageView clubMask;
	ImageView clubImg;

	/**
	 * 电子祈福bg
	 */
	@BindView(R.id.pray_bg)
	ImageView prayBg;
	/**
	 * 电子祈福mask
	 */
	@BindView(R.id.pray_mask)
	ImageView prayMask;
	ImageView prayImg;

	/**
	 * 飞吻传情bg
	 */
	@BindView(R.id.kiss_bg)
	ImageView kissBg;
	/**
	 * 飞吻传情mask
	 */
	@BindView(R.id.kiss_mask)
	ImageView kissMask;
	ImageView kissImg;


	/**
	 * Code of the last tapped background, from 1001 to 1006. It is 0 until a background is tapped,
	 * and onImageSelected reads it, so a pick targets the card tapped most recently.
	 */
	int currentIndex = 0;
	/**
	 * 照相馆
	 */
	@BindView(R.id.photograph_ly)
	QMUIRelativeLayout photographLy;
	/**
	 * 飞吻传情
	 */
	@BindView(R.id.kiss_ly)
	QMUIRelativeLayout kissLy;
	@BindView(R.id.club_ly)
	QMUIRelativeLayout clubLy;
	/**
	 * 电子祈福
	 */
	@BindView(R.id.pray_ly)
	QMUIRelativeLayout prayLy;
	/**
	 * 色彩魔术师
	 */
	@BindView(R.id.color_ly)
	QMUIRelativeLayout colorLy;
	@BindView(R.id.pwd_ly)
	QMUIRelativeLayout pwdLy;

	ImageLoader mediaHelper;
	@BindView(R.id.amuse_listview)
	ListView amuseListview;
	/**
	 * Looked up again in initListView with the same id as amuseListview, so both fields refer to
	 * one view.
	 */
	private ListView listView;
	private List<AmuseItem> amuseItems;

	/**
	 * Request code 11 for the game launches; onActivityResult compares against this field, not its
	 * parameter of the same name.
	 */
	public final int requestCode = 11;

	/**
	 * Static, so a font loaded once is reused by every later instance in the process; it stays
	 * null if the file is missing or fails to load.
	 */
	public static Typeface typeface = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(2131493210, 2131756864, false);
		ButterKnife.bind(this);
		// The load is attempted only while the field is null, so if the file is absent each new
		// instance checks for it again.
		if (typeface == null) {
			String fontPath = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/Evvitix/minitiejin.ttf";
			try {
				// Any exception from createFromFile is swallowed, which leaves typeface null.
				if (new File(fontPath).exists()){
					typeface = Typeface.createFromFile(fontPath);
				}
			}catch (Exception e){

			}

		}

		// The activity is passed both as host and as the callback that receives picked images.
		mediaHelper = new ImageLoader(this, this, 6);
		mediaHelper.setTitle(2131755335);
		mediaHelper.setItemClickListener(2131297026, new AmuseMenuClickListener(this));

		// initAmuseItems must follow ButterKnife.bind because it may show prayLy, and must precede
		// initListView, which hands amuseItems to the adapter.
		initAmuseItems();
		initListView();
		initStyles();
	}

	private void initAmuseItems() {
		amuseItems = new ArrayList<>();

		// Five entries are added unconditionally in this order; the sixth depends on the switch
		// below.
		amuseItems.add(new AmuseItem(2131230858, 2131756987, 2131755184, BeautyCameraActivity.class));

		amuseItems.add(new AmuseItem(2131230853, 2131755400, 2131755403, AmuseColorfulLightsActivity.class));
		amuseItems.add(new AmuseItem(2131230846, 2131757109, 2131757110, ThrowKissGameActivity.class));
		amuseItems.add(new AmuseItem(2131230860, 2131757024, 2131757025, AmuseMorseCodeActivity.class));
		amuseItems.add(new AmuseItem(2131230849, 2131755220, 2131755222, BarturnActivity.class));

		// The "foswitch" value defaults to "0". Only "1" adds the prayer entry and makes prayLy
		// visible; any other value leaves the card as the layout defines it.
		if ("1".equalsIgnoreCase(LanguageUtils.getString(this, "foswitch", "0"))) {
			amuseItems.add(new AmuseItem(2131230848, 2131756957, 2131756958, PrayToBuddhaStartActivity.class));

			prayLy.setVisibility(View.VISIBLE);
		}


	}

	private void initListView() {
		listView = (ListView) findViewById(R.id.amuse_listview);
		listView.setOnItemClickListener(itemClickListener);
		listView.setAdapter(new AmuseItemAdapter(this, amuseItems));
	}

	/**
	 * A field initializer runs at construction, so this listener already exists when onCreate
	 * calls initListView.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AmuseItemClickListener(this);

	private void initStyles() {

		// All six cards get the same radius, shadow size 14 and alpha 0.6, prayLy included even
		// when it is not made visible.
		int cornerSize = com.qmuiteam.qmui.a.c_2.a(this, 12);
		int shadowSize = 14;
		float shadowAlpha = 0.6f;
		photographLy.setRadiusAndShadow(cornerSize, shadowSize, shadowAlpha);
		colorLy.setRadiusAndShadow(cornerSize, shadowSize, shadowAlpha);
		kissLy.setRadiusAndShadow(cornerSize, shadowSize, shadowAlpha);
		pwdLy.setRadiusAndShadow(cornerSize, shadowSize, shadowAlpha);
		clubLy.setRadiusAndShadow(cornerSize, shadowSize, shadowAlpha);
		prayLy.setRadiusAndShadow(cornerSize, shadowSize, shadowAlpha);


		ApiHelper.apiManager.queryAmuseState().a(new MotionStepCallback(this));
	}


	@OnClick({R.id.photo_bg, R.id.kiss_bg, R.id.club_bg, R.id.color_bg, R.id.pwd_bg, R.id.pray_bg,
			R.id.photograph_ly, R.id.kiss_ly, R.id.club_ly, R.id.color_ly, R.id.pwd_ly, R.id.pray_ly})
	public void onViewClicked(View view) {
		// Card taps (_ly ids) launch a screen and return early. Background taps (_bg ids) break
		// out of the switch to set currentIndex and then open the picker below. Any other id
		// returns without showing it.
		switch (view.getId()) {
			//彩色灯
			case R.id.color_ly: {
				Intent intent = new Intent(this, AmuseColorfulLightsActivity.class);
				// Launched with requestCode, so a RESULT_OK return triggers the Morse refresh in
				// onActivityResult; club, pwd, kiss and pray use the same path.
				launchForResult(intent, requestCode);
			}
			return;
			case R.id.club_ly: {
				Intent intent = new Intent(this, BarturnActivity.class);
				launchForResult(intent, requestCode);
			}
			return;
			case R.id.pwd_ly: {
				Intent intent = new Intent(this, AmuseMorseCodeActivity.class);
				launchForResult(intent, requestCode);
			}
			return;
			//相机
			case R.id.photograph_ly: {

				// All three permissions are required. If any is missing, the request is made and
				// the toast shows at once, and the camera opens later from
				// onRequestPermissionsResult only if every permission is granted.
				if (!PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
					//摄像头权限失败
					showToastRes(2131756325);
					return;
				}
				Intent intent = new Intent(this, BeautyCameraActivity.class);
				// Started with launch rather than launchForResult, so returning from the camera
				// never triggers the Morse refresh.
				launch(intent);
			}
			return;
			//飞吻传情
			case R.id.kiss_ly: {
				Intent intent = new Intent(this, ThrowKissGameActivity.class);
				launchForResult(intent, requestCode);
			}
			return;
			//电子祈福
			case R.id.pray_ly: {
				Intent intent = new Intent(this, PrayToBuddhaStartActivity.class);
				launchForResult(intent, requestCode);
			}
			return;
			// 点击背景时选择图片
			case R.id.photo_bg:
				// The codes 1001 to 1006 match updateMask's cases and are passed on to cropImage
				// and uploadImage.
				currentIndex = 1001;
				break;
			case R.id.color_bg:
				currentIndex = 1002;
				break;
			case R.id.kiss_bg:
				currentIndex = 1003;
				break;
			case R.id.pwd_bg:
				currentIndex = 1004;
				break;
			case R.id.club_bg:
				currentIndex = 1005;
				break;
			case R.id.pray_bg:
				currentIndex = 1006;
				break;
			default:
				return;
		}
		// Only background taps reach this call.
		mediaHelper.show(true, 1);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request 100, sent by the camera card, is handled here.
		if (100 == requestCode) {
			boolean hasPermission = true;
			for (int i = 0; i < grantResults.length; i++) {
				// -1 is PackageManager.PERMISSION_DENIED, so one denied permission is enough to
				// block the camera.
				if (grantResults[i] == -1) {
					hasPermission = false;
					break;
				}
			}
			if (!hasPermission) {
				//摄像头权限失败
				showToastRes(2131756325);
				return;
			}
			Intent intent = new Intent(this, BeautyCameraActivity.class);
			launch(intent);
		}
	}


	/**
	 * Swaps in the card's fixed image for the given code and hides its mask; for example, 1001
	 * updates photoBg and hides photoMask. Codes outside 1001 to 1006 change nothing.
	 */
	final void updateMask(int type) {


		switch (type) {
			case 1003: {
				kissBg.setImageResource(2131230874);
				kissMask.setVisibility(View.GONE);
			}
			break;
			case 1001: {
				photoBg.setImageResource(2131230876);
				photoMask.setVisibility(View.GONE);
			}

			break;
			case 1004: {
				pwdBg.setImageResource(2131230867);
				pwdMask.setVisibility(View.GONE);
			}
			break;
			case 1005: {
				clubBg.setImageResource(2131230863);
				clubMask.setVisibility(View.GONE);
			}
			break;
			case 1002: {
				colorBg.setImageResource(2131230872);
				colorMask.setVisibility(View.GONE);
			}
			break;
			case 1006: {
				prayBg.setImageResource(2131230870);
				prayMask.setVisibility(View.GONE);
			}
			break;
		}
	}

	@Override
	public void onTaskResult(TaskType type, Object result, boolean flag) {
		// Loading is dismissed before the checks, so an error or an unhandled type does not leave
		// it showing.
		this.dismissLoading();

		// A Throwable result shows its message and stops; any other result is handled by task
		// type.
		if (result instanceof Throwable) {
			this.showToast(((Throwable) result).getMessage());
			return;
		}

		switch (type) {
			case TASK_TYPE_UPLOAD_AMUSE_BG:
				Logger.log("rogue", (Object) "TASK_TYPE_UPLOAD_AMUSE_BG");
				break;
			// The passwords under "records" are parsed into a list, which is sorted with
			// MorsePasswordSortComparator and saved back as JSON. A missing key, an empty value or
			// a parse failure each save an empty list.
			case TASK_TYPE_MorseWenwnePasswordQry:
				JSONObject pswdJson = (JSONObject) result;
				String pswdString = pswdJson.optString("records");
				ArrayList morsePasswordList;
				if (TextUtils.isEmpty(pswdString)) {
					morsePasswordList = new ArrayList<>();
				} else {
					try {
						morsePasswordList = (ArrayList) JsonUtils.fromJson(pswdString, new MorsePasswordListType(this).getType());
					} catch (Exception e) {
						morsePasswordList = new ArrayList<>();
					}
				}
				Collections.sort(morsePasswordList, new MorsePasswordSortComparator());
				LanguageUtils.saveMorsePasswords(this, JsonUtils.toJson(morsePasswordList));
				break;

			case TASK_TYPE_MorseTemplateQry:
				JSONObject tempJson = (JSONObject) result;
				String tempString = tempJson.optString("records");
				// Templates are stored as the raw "records" string, without parsing.
				LanguageUtils.saveMorseTemplates(this, tempString);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only returns from launches made with requestCode 11 that end with RESULT_OK rerun both
		// queries, and each query reports back through onTaskResult.
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
			runTask(TaskType.TASK_TYPE_MorseTemplateQry, new RequestParams(), this);
			runTask(TaskType.TASK_TYPE_MorseWenwnePasswordQry, new RequestParams(), this);
		}
		// Every activity result, including those that trigger the refresh, is also forwarded to
		// mediaHelper.
		if (mediaHelper != null) {
			mediaHelper.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onImageSelected(Uri uri, Intent data) {
		int half = LanguageUtils.getHalfWidth(this);
		// A null uri skips both cropping and the upload.
		if (uri == null) {
			return;
		}
		// The crop thread is started and the upload begins right after on this thread, with the
		// same uri and currentIndex; neither waits for the other.
		cropImage(uri, currentIndex);
		try {
			// 获取拍取到的照片
			mediaHelper.uploadImage(PhotoAlbumUtils.loadImage(uri.getPath()), currentIndex, half, this);
		} catch (IOException e) {
			// An IOException while loading the image is printed and the upload is skipped, but the
			// crop thread has already started.
			e.printStackTrace();
		}
	}

	@Override
	public void onImageError(int requestCode, String msg) {

	}

	private void cropImage(Uri path, int type) {
		// A new thread for each pick, given the card code and the image uri.
		CropImageThread imageCenter = new CropImageThread(this, type, path);
		imageCenter.start();
	}
}
