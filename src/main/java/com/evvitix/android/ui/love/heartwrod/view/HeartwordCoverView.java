/*
 * Non-cancelable export dialog that drives a VideoEngine. startExport shows the dialog, sets the 0
 * percent text and hands the work to ExportRunnable on the thread pool. The engine reports
 * progress back through onProgress, and the final result goes to the StatusListener set with
 * setListener. The cancel button asks the engine to stop, which ExportRunnable reports as status 3
 * when the engine is idle afterwards.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.ui.love.heartwrod.audio.VideoEngine;
import com.evvitix.android.utils.colors.ThreadPoolManager;

import java.util.List;

public class HeartwordCoverView extends BaseDialog implements VideoEngine.ExportListener {
    StatusListener statusListener;
    VideoEngine engine;
    private HwProgressBar progressBar;

    public HeartwordCoverView(Context context) {
        super(context, false, false);
        this.dialog.setCancelable(false);
        applyLayout(true, -1, -1);
        this.engine = new VideoEngine();
        // Engine progress reaches onProgress because the dialog registers itself here.
        this.engine.setListener(this);
        findViewById2(R.id.hw_cover_cancel).setOnClickListener(this);
        this.progressBar = ((HwProgressBar) findViewById2(R.id.hw_cover_progress));
    }

    @Override
    public View createContentView() {
        return View.inflate(this.context, R.layout.dialog_heartword_cover, null);
    }

    @Override
    public void onProgress(int state, int progress, String msg) {
        // States 0 and 1 show the export percent; e.g. progress 40 shows the 40 percent text, and
        // the bar clears a 216-degree wedge.
        if ((state == 0) || (state == 1)) {
            this.progressBar.setProgress(progress);
            ((TextView) findViewById2(R.id.hw_cover_progress_text)).setText(String.format(getString(R.string.hw_export_progress), new Object[]{Integer.valueOf(progress)}));
        }
        // Acts as an if: every state other than 2 returns here, so unknown states change nothing.
        while (state != 2) {
            return;
        }
        // State 2 keeps moving the bar but swaps the percent text for the merging message.
        this.progressBar.setProgress(progress);
        ((TextView) findViewById2(R.id.hw_cover_progress_text)).setText(R.string.hw_export_merging);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == R.id.hw_cover_cancel) {
            this.engine.cancel();
        }
    }

    public void setListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void startExport(HeartWordBean heartWordBean) {
        startExport(heartWordBean.getImagePaths(), heartWordBean.getVoicePath());
    }

    public void startExport(List<String> imagePaths, String voicePath) {
        super.show2();
        // HwProgressBar.setProgress ignores 0, so only the text changes to the 0 percent message
        // here.
        onProgress(1, 0, "");
        ThreadPoolManager.getInstance().execute(new ExportRunnable(this, imagePaths, voicePath));
    }

    public static abstract interface StatusListener {
        public abstract void onStatus(int status, String data);
    }
}
