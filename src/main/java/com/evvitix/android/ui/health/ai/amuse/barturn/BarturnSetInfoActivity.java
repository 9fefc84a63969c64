/*
 * Manages the players of the spinning game, reading and changing the player list held by the main
 * game screen. The user can add a player from a picked photo or from a random preset, delete one
 * by swiping, or open one for editing. A picked photo is compressed, Base64-encoded and uploaded,
 * and the server's imageId and imageUrl become a new player. The caller learns of changes through
 * the result code: OK for presets and edits, and 4098 after an upload or a delete.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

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
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.PlayerInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.BitmapUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuListView;
import com.evvitix.android.widget.custom.CircleImageView;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

import com.nostra13.universalimageloader.core.ImageLoader;

public class BarturnSetInfoActivity extends BaseActivity implements PictureManager.PictureCallback {
    /**
     * Built from barturnActivity.getPlayerList() in its constructor. Each add to that list in this
     * class is followed by notifyDataSetChanged.
     */
    BarturnSetInfoActivity.PlayerAdapter adapter;
    private SwipeMenuListView listView;
    /**
     * The picker calls back into this activity for picked images, and it also uses this activity
     * as the click listener for its choose_save_photo button.
     */
    PictureManager photoPicker;
    /**
     * Taken from the static BarturnActivity.instance in initViews. Every player list read here
     * goes through it.
     */
    BarturnActivity barturnActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        loginRequired = true;
        super.onCreate(savedInstanceState);
        setLayout(R.layout.set_player, R.string.player_set);
        initViews();
    }

    /**
     * Order matters: photoPicker and barturnActivity must be set before the adapter and
     * updateViews read the player list.
     */
    private void initViews() {
        photoPicker = new PictureManager(this, this, 5);
        photoPicker.setButtonListener(R.id.choose_save_photo, this);
        barturnActivity = BarturnActivity.instance;
        listView = (SwipeMenuListView) findViewById(R.id.player_list);
        adapter = new BarturnSetInfoActivity.PlayerAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new UserInfoItemClickListener(this));
        SwipeMenuCreatorImpl creator = new SwipeMenuCreatorImpl(this);
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuItemListener(this));

        findViewById(R.id.right_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.right_add_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.right_btn).setOnClickListener(new AddPlayerClickListener(this));
        // The skip button opens the photo picker with the same configure(true, 1) call that the
        // add button uses.
        findViewById(R.id.skip).setOnClickListener(this);
        updateViews();
    }

    /**
     * There are three states by player count. Eight or more shows the limit banner and disables
     * the add button. Zero shows the empty view and hides both the add button and the list. Any
     * count in between shows the list with the add button enabled.
     */
    final void updateViews() {
        if (barturnActivity.getPlayerList().size() >= 8) {
            findViewById(R.id.beyond_limit).setVisibility(View.VISIBLE);
            findViewById(R.id.right_btn).setEnabled(false);
            findViewById(R.id.right_add_btn).setBackgroundResource(R.mipmap.top_add_disable);
            findViewById(R.id.empty_view).setVisibility(View.GONE);
            findViewById(R.id.right_btn).setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.beyond_limit).setVisibility(View.GONE);
            if (barturnActivity.getPlayerList().size() == 0) {
                findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                findViewById(R.id.right_btn).setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                findViewById(R.id.empty_view).setVisibility(View.GONE);
                findViewById(R.id.right_btn).setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                findViewById(R.id.right_btn).setEnabled(true);
                findViewById(R.id.right_add_btn).setBackgroundResource(R.mipmap.top_add_dark);
            }
        }

    }

    private void uploadHeadImage(Uri imageUri) {
        // A null Uri from the picker ends here, with no dialog and no request.
        if (imageUri != null) {
            showProgressDialog(R.string.waiting);
            Bitmap bitmap = BitmapUtils.decodeFile(imageUri.getPath());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 80 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
            try {
                CommonParams params = new CommonParams();
                params.put("headImage", Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP));
                params.put("picFormat", 5);
                params.put("evvitixId", AppDataCache.getCurrentUserInfo(BarturnSetInfoActivity.this).evvitixId);
                // The loading dialog replaces the waiting dialog shown above, and onTaskResult
                // dismisses it.
                showProgressDialog(R.string.explain_loading);
                // The activity is passed as the handler, so the reply arrives in onTaskResult
                // under TASK_TYPE_UpdPlayerImage.
                sendRequest(TaskType.TASK_TYPE_UpdPlayerImage, params, this);
            } catch (Exception e) {
                showErrorAndDismiss(R.string.picture_process_fail);
            }
        }
    }

    @Override
    public void onResult2(Uri imageUri, Intent data) {
        uploadHeadImage(imageUri);
    }

    @Override
    public void onTaskResult(TaskType taskType, Object response, boolean isSuccess) {
        dismissProgress();
        if (response instanceof Throwable) {
            showTextAndDismiss(((Throwable) response).getMessage());
        } else {
            switch (taskType) {
                case TASK_TYPE_UMUpdUser:
                    showToastRes(R.string.text_modify_success);
                    setResult(RESULT_OK);
                    finish();
                    break;
                case TASK_TYPE_UpdPlayerImage:
                    JSONObject jo = (JSONObject) response;
                    // Both keys must be present. The new player gets the returned id, the URL and
                    // the default user name string, and result 4098 tells the caller the list
                    // grew.
                    if (jo.has("imageId") && jo.has("imageUrl")) {
                        barturnActivity.getPlayerList().add(new PlayerInfo(jo.optInt("imageId"), jo.optString("imageUrl"), getString(R.string.user)));
                        setResult(4098);
                        dismissProgress();
                        updateViews();
                        adapter.notifyDataSetChanged();

                    } else {
                        showErrorAndDismiss(R.string.picture_process_fail);
                    }
                    break;
            }
        }
    }

    @Override
    public void onStatus(int status, String log) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoPicker.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                setResult(RESULT_OK);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * List adapter for the player rows, each showing the player's name and a round head image.
     */
    class PlayerAdapter extends BaseListAdapter<PlayerInfo> {
        // 外部 Activity，供图片加载回调使用
        final BarturnSetInfoActivity activity = BarturnSetInfoActivity.this;

        public PlayerAdapter(Context context) {
            super(context);
            setItems(barturnActivity.getPlayerList());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_player_list;
        }


        @Override
        public void bindView(int position, ViewHolder holder) {
            PlayerInfo playerInfo = getItem(position);
            CircleImageView networkImageView = (CircleImageView) holder.findView(R.id.img);
            TextView nameView = (TextView) holder.findView(R.id.tv_name);
            nameView.setText(playerInfo.name);
            if (playerInfo.imageBitmap != null) {
                networkImageView.setImageBitmap(playerInfo.imageBitmap);
            } else {
                ImageLoader.getInstance().loadImage(playerInfo.imageUrl, MyApp.fittedDisplayOptions, new PlayerImageLoadListener(this, networkImageView, position));
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_save_photo:
                if (barturnActivity.getDefaultPlayers() == null || barturnActivity.getDefaultPlayers().size() <= 0) {
                    ;
                } else {
                    setResult(RESULT_OK);
                    // Math.random() * 10 falls in [0, 10), and % size keeps the index below size.
                    // With 3 presets, 7.4 % 3 = 1.4, which casts to index 1.
                    int random = (int) (Math.random() * 10 % barturnActivity.getDefaultPlayers().size());
                    PlayerInfo preset = barturnActivity.getDefaultPlayers().get(random);
                    // Only the bitmap, id and URL are copied into a fresh PlayerInfo, so renaming
                    // this player leaves the preset unchanged.
                    PlayerInfo playerInfo = new PlayerInfo();
                    playerInfo.imageBitmap = preset.imageBitmap;
                    playerInfo.imageId = preset.imageId;
                    playerInfo.imageUrl = preset.imageUrl;
                    playerInfo.name = getString(R.string.user);
                    barturnActivity.getPlayerList().add(playerInfo);
                    photoPicker.dismiss();
                    updateViews();
                    adapter.notifyDataSetChanged();
                }

                break;
            case R.id.skip:
                photoPicker.configure(true, 1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == reserveRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoPicker.findViewById(R.id.choose_photo).performClick();
            }
        }
    }

}
