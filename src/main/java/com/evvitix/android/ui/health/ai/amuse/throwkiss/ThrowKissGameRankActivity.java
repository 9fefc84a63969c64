/*
 * Shows the ranking screen. On create it requests the ranking from the server and parses the reply
 * into kissRankModel. The first three entries fill three fixed podium slots, whose views are found
 * by building resource names from each slot's position, and the remaining entries go to the list
 * adapter. If nothing is left after the top three, the no-data view replaces the list.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.KissRankAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.ThrowKissRankModel;
import com.evvitix.android.model.ThrowKissScoreInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.colors.ThrowableUtils;
import com.evvitix.android.widget.custom.CircleImageView;

/**
 * @Description 飞吻游戏排行榜界面
 **/
public class ThrowKissGameRankActivity extends BaseActivity {

    private ThrowKissRankModel kissRankModel;
    private KissRankAdapter mAdapter;
    private ListView mLvAnnualRanking;


    private void initViews() {
        mLvAnnualRanking = findViewById(R.id.lv_annual_ranking);
        findViewById(R.id.iv_return).setOnClickListener(this);
        mAdapter = new KissRankAdapter(this);
        mLvAnnualRanking.setAdapter(mAdapter);
        findViewById(R.id.tv_register).setOnClickListener(this);
        ImageView imageView = (ImageView) findViewById(R.id.iv_title);
        imageView.setImageResource(AppUtils.getLocalizedDrawableId(this, "kiss_charts", R.drawable.kiss_charts));
        showProgressDialog(R.string.loading);
        // The progress dialog stays up until onTaskResult dismisses it, whether the request
        // succeeds or fails.
        sendRequest(TaskType.TASK_TYPE_QrThrowKissRankInfo, new CommonParams.Builder().build(), this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.iv_return) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_register) {
            // Only stores the value "1" under kiss_rank_tips; nothing else on this screen changes.
            AppDataCache.putValue(this, "kiss_rank_tips", "1");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.throw_kiss_game_rank_layout, -1, false);
        setStatusBarColor(Color.parseColor("#232636"));
        initViews();
    }

    @Override
    public void onTaskResult(TaskType type, Object object, boolean status) {
        dismissProgress();
        // A failed request shows the error message and leaves the screen as laid out.
        if (object instanceof Throwable) {
            showToast(((Throwable) object).getMessage());
            return;
        }
        if (type == TaskType.TASK_TYPE_QrThrowKissRankInfo) {
            try {
                kissRankModel = GsonUtils.fromJson(object.toString(), ThrowKissRankModel.class);
                this.setTaskData();
            } catch (Exception e) {
                com.blankj.utilcode.util.LogUtils.a(ThrowableUtils.getStackTraceText(e));
            }
        }
    }

    private void setTaskData() {
        if(kissRankModel!=null && kissRankModel.allKissRankingList!=null){
            int length =3;
            // Each pass takes entry 0 and then removes it, so slot i gets the i-th entry and the
            // loop stops early on a short list. With five entries, slots 1 to 3 are filled and two
            // remain for the adapter; with two entries, slots 1 and 2 are filled and slot 3 keeps
            // its layout visibility.
            for (int i = 1; i<=length&&!kissRankModel.allKissRankingList.isEmpty(); i++){
                ThrowKissScoreInfo info = kissRankModel.allKissRankingList.get(0);
                // Ids are looked up by name, for example rank_layout_2 and rank_tv_name_2 for the
                // second slot, so the layout must define these names for slots 1 to 3.
                findViewById(getResources().getIdentifier("rank_layout_" + (i), "id", getPackageName())).setVisibility(View.VISIBLE);
                PictureManager.displayImage(info.allKissUserInfo.headImage,(CircleImageView)findViewById(getResources().getIdentifier("rank_iv_head_" + (i), "id", getPackageName())));
                ((TextView) findViewById(getResources().getIdentifier("rank_tv_name_" + (i), "id", getPackageName())))
                        .setText(info.allKissUserInfo.nick);
                ((TextView) findViewById(getResources().getIdentifier("rank_tv_score_" + (i), "id", getPackageName())))
                        .setText(info.score + " " + getString(R.string.scores));
                //移除掉顶部信息
                kissRankModel.allKissRankingList.remove(0);
            }

            // Only entries after the top three remain, so the list starts at fourth place; the
            // adapter gets this same list even when it is empty.
            boolean isContainOthers = !kissRankModel.allKissRankingList.isEmpty();
            findViewById(R.id.throwkiss_rank_list_layout).setVisibility(isContainOthers?View.VISIBLE:View.GONE);
            findViewById(R.id.no_data).setVisibility(!isContainOthers?View.VISIBLE:View.GONE);
            mAdapter.setItems(kissRankModel.allKissRankingList);
        }
    }

}
