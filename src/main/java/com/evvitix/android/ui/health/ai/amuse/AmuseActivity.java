/*
 * Runs the amusement screen: a list of five mini-game entries, plus five option cards that each
 * have a background image and a mask overlay that a user picture can replace. onCreate binds the
 * views, loads an optional shared font, sets up the picture picker, fills the list and asks the
 * server for saved card backgrounds. Tapping a card's image stores the option code in
 * selectedOption and asks for permissions. The chosen picture then comes back through onResult2,
 * which previews it through loadPhotoAsync and uploads it. Games started with request code 11
 * refresh the cached Morse templates and passwords when they return, and the replies are stored in
 * onTaskResult.
 */
package com.evvitix.android.ui.health.ai.amuse;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.R;
import com.evvitix.android.adapter.AmuseAdapter;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.AmuseItem;
import com.evvitix.android.model.MorsePasswordSortComparator;
import com.evvitix.android.model.UserEvvitixPasswordBean;
import com.evvitix.android.ui.health.ai.amuse.barturn.BarturnActivity;
import com.evvitix.android.ui.health.ai.amuse.colorfulLights.AmuseColorfulLightsActivity;
import com.evvitix.android.ui.health.ai.amuse.morse.AmuseMorseCodeActivity;
import com.evvitix.android.ui.health.ai.amuse.takephoto.BeautyCameraActivity;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.ThrowKissGameActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.quote.photoalbum.ImageEncoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class AmuseActivity extends BaseActivity implements PictureManager.PictureCallback
{
    /**
     * Bound by the ViewBinding to the same id that initListView looks up, so this field and
     * itemListView point at one view.
     */
    ListView amuseListview;

    /**
     * Static, so once loaded the font is shared by every instance and later screens skip the file
     * read; it stays null if the font file is absent or fails to load.
     */
    public static Typeface amuseTypeface;

    /**
     * Built in initAmuseItems; the adapter and ItemClickListener both read it by position.
     */
    private List<AmuseItem> amuseItems;

    private ListView itemListView;

    /**
     * Same value as the literal 11 checked in onActivityResult and used when starting the games.
     */
    public final int requestCode = 11;

    /**
     * Created in onCreate and used by the option images, PermissionCallback, ClearClickListener
     * and onActivityResult.
     */
    PictureManager pictureHelper;

    // options
    ImageView photographImg;

    ImageView colorImg;

    ImageView kissImg;

    ImageView pwdImg;

    ImageView clubImg;

    QMUIRelativeLayout photographLy;

    QMUIRelativeLayout colorLy;

    QMUIRelativeLayout kissLy;

    QMUIRelativeLayout pwdLy;

    QMUIRelativeLayout clubLy;

    ImageView photoBg;

    ImageView colorBg;

    ImageView kissBg;

    ImageView pwdBg;

    ImageView clubBg;

    ImageView photoMask;

    ImageView colorMask;

    ImageView kissMask;

    ImageView pwdMask;

    ImageView clubMask;

    // option whose background is being changed: 1001 photograph, 1002 color, 1003 kiss, 1004 pwd, 1005 club
    int selectedOption = 0;

    /**
     * Created by the field initializers, before onCreate runs, and attached to the list in
     * initListView.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.fragment_amuse, R.string.amuse_title_p11a, false);
        // Must run before initLayoutsAndLoadOptions, which uses the card layouts this binding
        // fills in; without it those fields would be null.
        ButterKnife.bind(this);

        // load custom font
        if( amuseTypeface == null )
        {
            // Only tried while the static font is still null; a missing file leaves it null so the
            // next onCreate tries again, and any exception while reading is ignored.
            String fontPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Evvitix"
                              + "/minitiejin.ttf";
            try
            {
                File choiceFont = new File(fontPath);
                if( choiceFont.exists() )
                    amuseTypeface = Typeface.createFromFile(fontPath);
            }
            catch( Exception e )
            {
            }
        }

        // Passes this activity both as the context and as the PictureCallback that receives
        // onResult2 and onStatus.
        pictureHelper = new PictureManager(this, this, 6);
        pictureHelper.setTitleRes(R.string.amuse_change_card_bg_p11a);
        // The picker's delete button clears the background of whichever option is in
        // selectedOption.
        pictureHelper.setButtonListener(R.id.choose_delete, new ClearClickListener(this));

        // Items are built before the list view, since the adapter is created over amuseItems.
        initAmuseItems();
        initListView();
        initLayoutsAndLoadOptions();
    }

    /**
     * Goes through a permission library; on grant PermissionCallback calls
     * pictureHelper.configure(true, 1), and on denial it only shows a toast.
     */
    private void requestCameraPermission()
    {
        com.yxp.permission.util.lib.PermissionUtil.getInstance().request(this, new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE },
                                  new PermissionCallback(this));
    }

    /**
     * Order matters: ItemClickListener treats position 0 as the camera entry, so
     * BeautyCameraActivity must stay first.
     */
    private void initAmuseItems()
    {
        amuseItems = new ArrayList<>();
        amuseItems.add(new AmuseItem(R.drawable.amuse_takephoto, R.string.amuse_camera_title_p11a, R.string.amuse_camera_desc_p11a,
                        BeautyCameraActivity.class));
        amuseItems
        .add(new AmuseItem(R.drawable.amuse_colorful, R.string.amuse_lights_title_p11a, R.string.amuse_lights_desc_p11a, AmuseColorfulLightsActivity.class));
        amuseItems
        .add(new AmuseItem(R.drawable.amuse_allkiss, R.string.amuse_kiss_title_p11a, R.string.amuse_kiss_desc_p11a, ThrowKissGameActivity.class));
        amuseItems
        .add(new AmuseItem(R.drawable.amuse_wenwencode, R.string.morse_code_label, R.string.amuse_morse_desc_p11a, AmuseMorseCodeActivity.class));
        amuseItems.add(new AmuseItem(R.drawable.amuse_barturn, R.string.amuse_turntable_title_p11a, R.string.amuse_turntable_desc_p11a, BarturnActivity.class));
    }

    private void initListView()
    {
        itemListView = (ListView) findViewById(R.id.amuse_listview);

        itemListView.setOnItemClickListener(itemClickListener);
        itemListView.setAdapter(new AmuseAdapter(this, amuseItems));
    }

    private void initLayoutsAndLoadOptions()
    {
        // Each card gets the same corner radius, 12 dp converted to pixels, and the same shadow
        // elevation and alpha.
        photographLy.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 12), 14, 0.6f);
        colorLy.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 12), 14, 0.6f);
        kissLy.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 12), 14, 0.6f);
        pwdLy.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 12), 14, 0.6f);
        clubLy.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 12), 14, 0.6f);

        // Saved backgrounds arrive asynchronously in OptionImgCallback, which feeds each one into
        // loadPhotoAsync; until then the cards keep their layout images.
        ApiRequests.instance.getOptionImages().enqueue(new OptionImgCallback(this));
    }

    /**
     * The thread only posts ImageMaskRunnable back to the UI thread, which draws the URI into the
     * card for the option and shows its mask; codes outside 1001 to 1005 change nothing.
     */
    void loadPhotoAsync(Uri uri, int option)
    {
        new PhotoLoadThread(this, option, uri).start();
    }

    /**
     * Reverse of ImageMaskRunnable: puts the built-in drawable back on the card and hides its
     * mask, e.g. 1003 restores amusement_kiss on kissBg and hides kissMask. Unknown codes return
     * without touching any view.
     */
    final void hideOptionMask(int option) {
        ImageView maskImage;
        switch (option)
        {
        case 1001:
            photoBg.setImageResource(R.drawable.amusement_photo);
            maskImage = photoMask;
            break;

        case 1003:
            kissBg.setImageResource(R.drawable.amusement_kiss);
            maskImage = kissMask;
            break;

        case 1005:
            clubBg.setImageResource(R.drawable.amusement_bar);
            maskImage = clubMask;
            break;

        case 1002:
            colorBg.setImageResource(R.drawable.amusement_jewl);
            maskImage = colorMask;
            break;

        case 1004:
            pwdBg.setImageResource(R.drawable.amusement_code);
            maskImage = pwdMask;
            break;
        default:
            return;
        }
        maskImage.setVisibility(View.GONE);
    }

    @Override
    public void onResult2(Uri pictureUri, Intent intent)
    {
        int userId = AppDataCache.getEvvitixIdType(this);
        // Without a picture address there is nothing to preview or upload.
        if (pictureUri == null)
            return;
        // The preview runs first so the card changes at once; the upload then sends the encoded
        // file with the same option code and the user id read above.
        loadPhotoAsync(pictureUri, selectedOption);
        try
        {
            pictureHelper.uploadAmuseBackground(ImageEncoder.encode(pictureUri.getPath()), selectedOption, userId, this);
        }
        catch( IOException e )
        {
            // An encoding failure is only printed; the local preview stays shown and no upload is
            // sent.
            e.printStackTrace();
        }
    }

    /**
     * Required by PictureCallback; status reports are ignored here.
     */
    @Override
    public void onStatus(int status, String msg)
    {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 with RESULT_OK means a game started from this screen finished normally; both
        // Morse queries are sent again and their replies are stored in onTaskResult.
        if( requestCode == 11 && resultCode == RESULT_OK )
        {
            sendRequest(TaskType.TASK_TYPE_MorseTemplateQry, new CommonParams(), this);
            sendRequest(TaskType.TASK_TYPE_MorseWenwnePasswordQry, new CommonParams(), this);
        }

        // Forwarded for every result, not only code 11, so the picker can handle the results of
        // its own requests.
        if (pictureHelper != null)
            pictureHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean success)
    {
        // Every reply ends the progress indicator first, errors included.
        dismissProgress();
        // A Throwable result is an error; its message is shown and no cache is touched.
        if( result instanceof Throwable )
        {
            showTextAndDismiss(((Throwable) result).getMessage());
            return;
        }
        switch( taskType )
        {
            case TASK_TYPE_MorseTemplateQry:
            {
                JSONObject data = (JSONObject) result;
                // optString gives an empty string when "records" is missing, so an empty template
                // is saved and no exception is thrown.
                String templateJsonStr = data.optString("records");
                AppDataCache.saveMorseTemplate(this, templateJsonStr);
                break;
            }
            case TASK_TYPE_MorseWenwnePasswordQry:
            {
                JSONObject data = (JSONObject) result;
                String pwdJsonStr = data.optString("records");

                ArrayList<UserEvvitixPasswordBean> jsonList;

                // Empty text and unparseable JSON both fall back to an empty list, so a serialized
                // list is always saved, sorted by MorsePasswordSortComparator first.
                if( TextUtils.isEmpty(pwdJsonStr) )
                {
                    jsonList = new ArrayList<UserEvvitixPasswordBean>();
                }
                else
                {
                    try
                    {
                        // The token subclass keeps the element type, so Gson builds
                        // UserEvvitixPasswordBean objects rather than plain maps.
                        jsonList = (ArrayList<UserEvvitixPasswordBean>) GsonUtils.fromJsonType(pwdJsonStr, new PasswordListTypeToken(this).getType());
                    }
                    catch( Exception e )
                    {
                        jsonList = new ArrayList<UserEvvitixPasswordBean>();
                    }
                }
                Collections.sort(jsonList, new MorsePasswordSortComparator());
                AppDataCache.saveMorsePassword(this, GsonUtils.toJson(jsonList));
                break;
            }
            case TASK_TYPE_UPLOAD_AMUSE_BG:
                // Upload replies are only logged; the card was already updated by the preview in
                // onResult2.
                LogUtils.a("rogue", taskType.name());
                break;
        }
    }

    /**
     * Called for all ten bound views through the ViewBinding's click listeners, which tell them
     * apart only by id.
     */
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            // The photograph card opens the camera only when camera and both storage permissions
            // are held; otherwise request code 100 asks for them, and onRequestPermissionsResult
            // opens the camera once all are granted.
            case R.id.photograph_ly:
                // Camera permission request
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )) {
                    startActivityForResultAnim(new Intent(this, BeautyCameraActivity.class));
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 100);
                    showLongToastRes(R.string.amuse_camera_permission_p11a);
                }
                return;

            // Image taps set selectedOption before the permission request, because the picker
            // result in onResult2 and the delete button both read it later.
            case R.id.club_img:
                selectedOption = 1005;
                requestCameraPermission();
                return;

            case R.id.kiss_img:
                selectedOption = 1003;
                requestCameraPermission();
                return;

            case R.id.color_img:
                selectedOption = 1002;
                requestCameraPermission();
                return;

            case R.id.pwd_img:
                selectedOption = 1004;
                requestCameraPermission();
                return;

            case R.id.photograph_img:
                selectedOption = 1001;
                requestCameraPermission();
                return;

            // The remaining cards start their game with request code 11, so returning from one
            // refreshes the Morse caches in onActivityResult.
            case R.id.club_ly:
                startActivityWithRequestCode(new Intent(this, BarturnActivity.class), 11);
                return;
            case R.id.color_ly:
                startActivityWithRequestCode(new Intent(this, AmuseColorfulLightsActivity.class), 11);
                return;
            case R.id.kiss_ly:
                startActivityWithRequestCode(new Intent(this, ThrowKissGameActivity.class), 11);
                return;
            case R.id.pwd_ly:
                startActivityWithRequestCode(new Intent(this, AmuseMorseCodeActivity.class), 11);
                return;
        }
    }

    protected int storagePermissionRequestCode = 0x1113;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 100 comes from onViewClicked and ItemClickListener; any denied entry shows the
        // permission toast and stops, otherwise the camera screen opens.
        if (100 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    showLongToastRes(R.string.amuse_camera_permission_p11a);
                    return;
                }
            }
            startActivityForResultAnim(new Intent(this, BeautyCameraActivity.class));
        } else if( storagePermissionRequestCode == requestCode ) {
            // For the storage code only the first result is checked; a grant opens the picker the
            // same way PermissionCallback does.
            if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                if( pictureHelper != null )
                    pictureHelper.configure(true, 1);
            }
        }
    }
}
