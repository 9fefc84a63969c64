/*
 * Edits the player list held by the running BarturnActivity, reached through its static instance,
 * and adds players in two ways. A picked image is compressed to PNG, Base64-encoded and uploaded,
 * and a successful reply becomes a new PlayerInfo carrying the server's imageId and imageUrl. The
 * random-avatar view instead copies the image of an existing player. After either path,
 * refreshSlots updates the empty view, the add button and the 8-player limit tip, and the adapter
 * is notified to redraw its rows. initViews must run after the layout is set, because it looks up
 * views.
 */
package com.evvitix.android.ui.home.amuse.barturn;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.PlayerInfo;
import com.evvitix.android.utils.ImageLoader;
import com.evvitix.android.utils.ImageUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuListView;
import com.evvitix.android.utils.task.TaskType;
import com.evvitix.android.widget.custom.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONObject;

public class BarturnSetInfoActivity extends BaseActivity implements ImageLoader.ImagePickListener {
    ImageLoader imagePicker;
    BarturnSetInfoActivity.PlayerInfoAdapter adapter;
    private SwipeMenuListView menuList;
    BarturnActivity barturnActivity;

    private void initViews() {
        imagePicker = new ImageLoader(BarturnSetInfoActivity.this, BarturnSetInfoActivity.this, 5);
        // Taps on the random-avatar view are routed to this activity's onClick, into its
        // home_user_cirimg_random case.
        imagePicker.bindClickListener(R.id.home_user_cirimg_random, BarturnSetInfoActivity.this);
        // A live BarturnActivity is required here, because refreshSlots dereferences this field
        // straight away at the end of initViews.
        barturnActivity = BarturnActivity.instance;
        menuList = (SwipeMenuListView) this.findViewById(R.id.menulist);
        // The adapter takes its rows from barturnActivity.getPlayers() when it is built. Later
        // additions to that list are followed by notifyDataSetChanged.
        adapter = new PlayerInfoAdapter(BarturnSetInfoActivity.this);
        menuList.setAdapter(adapter);
        menuList.setOnItemClickListener(new ItemClickListener(BarturnSetInfoActivity.this));
        MenuCreator creator = new MenuCreator(BarturnSetInfoActivity.this);
        menuList.setMenuCreator(creator);
        menuList.setOnMenuItemClickListener(new MenuItemClickListener(BarturnSetInfoActivity.this));
        this.findViewById(R.id.iconfont_add).setVisibility(View.VISIBLE);
        this.findViewById(R.id.btn_add).setVisibility(View.VISIBLE);
        this.findViewById(R.id.iconfont_add).setOnClickListener(new AddClickListener(BarturnSetInfoActivity.this));
        this.findViewById(R.id.btn_confirm).setOnClickListener(BarturnSetInfoActivity.this);
        // Runs last because it reads menuList and views that are looked up above.
        refreshSlots();
    }

    /**
     * 每次显示玩家的个数发生变化时，调用此方法刷新，比如第一次添加一个了，就要刷新一次
     */
    final void refreshSlots() {
        // At 8 or more players the limit tip shows and the add icon is disabled. For example, 7
        // players take the else branch with adding enabled, and one more add brings the count to
        // 8, which lands here.
        if (barturnActivity.getPlayers().size() >= 8) {
            this.findViewById(R.id.add_limit_tip).setVisibility(View.VISIBLE);
            this.findViewById(R.id.iconfont_add).setEnabled(false);
            this.findViewById(R.id.btn_add).setBackgroundResource(R.drawable.shape_bg_btn_add);
            this.findViewById(R.id.empty).setVisibility(View.GONE);
            this.findViewById(R.id.iconfont_add).setVisibility(View.VISIBLE);
            menuList.setVisibility(View.VISIBLE);
        } else {
            this.findViewById(R.id.add_limit_tip).setVisibility(View.GONE);
            // With zero players, the empty view replaces the list and the add icon is hidden. This
            // branch leaves the icon's enabled state and the button background as they were.
            if (barturnActivity.getPlayers().size() == 0) {
                this.findViewById(R.id.empty).setVisibility(View.VISIBLE);
                this.findViewById(R.id.iconfont_add).setVisibility(View.GONE);
                menuList.setVisibility(View.GONE);
            } else {
                this.findViewById(R.id.empty).setVisibility(View.GONE);
                this.findViewById(R.id.iconfont_add).setVisibility(View.VISIBLE);
                menuList.setVisibility(View.VISIBLE);
                this.findViewById(R.id.iconfont_add).setEnabled(true);
                this.findViewById(R.id.btn_add).setBackgroundResource(R.drawable.shape_bg_btn_done);
            }
        }
    }

    /**
     * A null Uri does nothing. Otherwise the file at the Uri's path is loaded and compressed as
     * PNG, where Android ignores the 80 quality hint because PNG is lossless. NO_WRAP Base64 keeps
     * the image as a single line for the headImage parameter. The server reply arrives in
     * onTaskResult.
     */
    private void uploadHeadImage(Uri imageUri) {
        if (imageUri != null) {
            showProgress(R.string.image_processing);
            Bitmap upBitmap = ImageUtils.loadBitmap(imageUri.getPath());
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            upBitmap.compress(Bitmap.CompressFormat.PNG, 80, byteStream);
            try {
                RequestParams param = new RequestParams();
                String img = Base64.encodeToString(byteStream.toByteArray(), Base64.NO_WRAP);
                param.put("headImage", img);
                param.put("picFormat", 5);
                param.put("evvitixId", LanguageUtils.getUserInfo(this).evvitixId);
                // This replaces the image-processing progress message with the committing message
                // for the upload itself.
                showProgress(R.string.is_commiting_dia);
                startTask(TaskType.TASK_TYPE_UpdPlayerImage, param, this);
            } catch (Exception e) {
                showToast(R.string.head_img_upload_fail);
            }
        }
    }

    @Override
    public void onImagePicked(Uri path, Intent data) {
        uploadHeadImage(path);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean isResultObjct) {
        // Any Throwable result ends here with its message shown, so the cases below only ever see
        // a successful result object.
        dismissProgress();
        if (result instanceof Throwable) {
            showMessage(((Throwable) result).getMessage());
            return;
        }
        switch (taskType) {
            case TASK_TYPE_UpdPlayerImage:
                JSONObject jsonObject = (JSONObject)result;
                if (jsonObject.has("imageId") && jsonObject.has("imageUrl")) {
                    barturnActivity.getPlayers().add(new PlayerInfo(jsonObject.optInt("imageId"),
                            jsonObject.optString("imageUrl"),
                            getString(R.string.set_info_auto_generate_name)));
                    setResult(4098);
                    dismissProgress();
                    refreshSlots();
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(R.string.head_img_upload_fail);
                }
                break;
            // A saved profile update ends the screen with RESULT_OK.
            case TASK_TYPE_UMUpdUser:
                showSuccessToast(R.string.common_save_success);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onPickError(int errorCode, String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker sees every result first, whatever the result code, so it can finish its own
        // requests. Only RESULT_OK for request 100 marks this screen's result and redraws the
        // list.
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 100) {
            setResult(RESULT_OK);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The confirm button opens the image picker; the upload then starts from
                // onImagePicked.
                imagePicker.show(true,1);
                break;
            case R.id.home_user_cirimg_random:
                List<PlayerInfo> playerList = barturnActivity.getPlayerList();
                // The source list is getPlayerList(), while the copy is appended to getPlayers().
                // An empty or null source does nothing.
                if (playerList != null && playerList.size()>0){
                    setResult(RESULT_OK);
                    // j is 0..9 and i = j % size. For example, with 3 players and j = 7, i is 1,
                    // so the second player's image is copied.
                    int j = (int)(Math.random()*10);
                    int i = j % barturnActivity.getPlayerList().size();
                    PlayerInfo player = (PlayerInfo) barturnActivity.getPlayerList().get(i);
                    PlayerInfo playerNew = new PlayerInfo();
                    playerNew.imageBitmap = player.imageBitmap;
                    playerNew.imageId = player.imageId;
                    playerNew.imageUrl = player.imageUrl;
                    playerNew.name = getString(R.string.set_info_auto_generate_name);
                    barturnActivity.getPlayers().add(playerNew);
                    imagePicker.dismiss();
                    refreshSlots();
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it while it builds the screen.
        isShowGridView = true;
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_barturn_set_info, R.string.set_info);
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Once the requested permission is granted, clicking the picker's camera view resumes the
        // camera action that needed it.
        if (requestCode == permissionRequestCode
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imagePicker.findView(R.id.home_user_cirimg_camera).performClick();
        }
    }

    class PlayerInfoAdapter extends BaseListAdapter<PlayerInfo> {

        public PlayerInfoAdapter(Context context) {
            super(context);
            setData(barturnActivity.getPlayers());
        }

        @Override
        public int getItemLayout() {
            return R.layout.item_info_setting;
        }

        @Override
        public void fillView(int positio, ViewHolder holder) {
            PlayerInfo player = (PlayerInfo) getItem(positio);
            CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.barturn_player_photo);
            TextView textView = (TextView) holder.getView(R.id.barturn_player_name);
            textView.setText(player.name);
            // A cached bitmap is used directly. Otherwise player.imageUrl and MyApp.imageOptions
            // go to c.d.a.b.e_2.a().a, with an ImageLoadCallback that holds this view and
            // position.
            if (player.imageBitmap != null) {
                circleImageView.setImageBitmap(player.imageBitmap);
            } else {
                c.d.a.b.e_2.a().a(player.imageUrl, MyApp.imageOptions, new ImageLoadCallback(this, circleImageView, positio));
            }
        }
    }


}
