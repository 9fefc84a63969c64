/*
 * Compound view that shows one MediaItem video with a cover, play button, seek bar and
 * remaining-time text. play either starts the VideoView or, for a remote URL not yet cached,
 * starts a DownloadTask that reports back through the DownloadListener methods; onSuccess then
 * calls play again, which now finds the cached file. While playing, a per-view Timer runs
 * ProgressTask every 300 ms, and its posted runnable updates the seek bar. setMediaItem must be
 * called before play or a click, since both read mediaItem.path.
 */
package com.evvitix.android.ui.home.timealbum.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.net.download.DownloadListener;
import com.evvitix.android.utils.net.download.DownloadTask;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;
import com.evvitix.android.widget.custom.KissImageView;

import java.util.Timer;
import java.util.TimerTask;

public class ATVideoView
  extends RelativeLayout
  implements DownloadListener, View.OnClickListener
{
  /**
   * Static, so all instances share it; each view runs its progress updates on its own
   * progressTimer instead.
   */
  protected static Timer timer;
  private Timer progressTimer;
  public KissImageView coverImage;
   CenterVideoView videoView;
  // 0 idle, 1 playing, 2 downloading, 3 paused
  int state = 0;
  private DownloadTask downloadTask;
  private ProgressTask progressTask;
  private MediaItem mediaItem;
  private TextView timeText;
  private ImageView playButton;
  private SeekBar seekBar;
  private NumberCircleProgressBar progressBar;
  
  public ATVideoView(Context context)
  {
    super(context);
    initViews();
  }
  
  public ATVideoView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }
  
  /**
   * Cancelling is final for a java.util.Timer, which is why startTimer builds a new Timer and task
   * each time.
   */
  private void stopTimer()
  {
    Timer timer1 = progressTimer;
    if (timer1 != null) {
      timer1.cancel();
    }
    ProgressTask progressTask1 = progressTask;
    if (progressTask1 != null) {
      progressTask1.cancel();
    }
  }
  
  private void initViews()
  {
    RelativeLayout.inflate(getContext(), 2131493498, this);
    coverImage = ((KissImageView)findViewById(2131296451));
    videoView = ((CenterVideoView)findViewById(2131298993));
    videoView.setOnPreparedListener(new PreparedListener(this));
    videoView.setOnCompletionListener(new CompletionListener(this));
    playButton = ((ImageView)findViewById(2131296452));
    playButton.setOnClickListener(this);
    timeText = ((TextView)findViewById(2131296455));
    seekBar = ((SeekBar)findViewById(2131296454));
    findViewById(2131296456).setOnClickListener(this);
    seekBar.setOnSeekBarChangeListener(new SeekListener(this));
    progressBar = ((NumberCircleProgressBar)findViewById(2131296453));
    updateCover();
  }
  
  private boolean isRemoteUrl()
  {
    MediaItem mediaItem = this.mediaItem;
    return (mediaItem != null) && ((mediaItem.path.startsWith("http://")) || (this.mediaItem.path.startsWith("https://")));
  }
  
  private void startTimer()
  {
    progressTimer = new Timer();
    progressTask = new ProgressTask();
    progressTimer.schedule(progressTask, 0L, 300L);
  }
  
  final void resetState()
  {
    state = 0;
    // Shows the full length as remaining time, for example 95000 ms gives 95 seconds passed to
    // DateUtils.formatSeconds.
    timeText.setText(DateUtils.formatSeconds((long)(videoView.getDuration() / 1000)));
    playButton.setImageResource(2131232752);
    seekBar.setProgress(0);
  }
  
  /**
   * Float math gives the percentage: duration 60000 ms and position 15000 ms give progress 25 and
   * 45 seconds remaining.
   */
  final void updateProgress()
  {
    int i = videoView.getDuration();
    int j = videoView.getCurrentPosition();
    seekBar.setProgress((int)(j * 1.0F / i * 100.0F));
    timeText.setText(DateUtils.formatSeconds((long)((i - j) / 1000)));
  }
  
  /**
   * The cover overlay is visible only in the playing state; play calls this after every change of
   * state.
   */
  private void updateCover()
  {
    findViewById(2131296450).setVisibility(state == 1 ? 0 : 8);
  }
  
  @Override
  public void onPaused()
  {
    Logger.logWithTag("ATVideoView", "onPaused");
  }
  
  /**
   * Returns to idle and hides the download ring, so the next play click retries the download.
   */
  @Override
  public void onFailed()
  {
    Logger.logWithTag("ATVideoView", "onFailed");
    state = 0;
    progressBar.setVisibility(8);
  }
  
  public void pause()
  {
    state = 3;
    videoView.pause();
    playButton.setImageResource(2131232752);
    stopTimer();
  }
  
  /**
   * Stops only the current activity: while downloading it cancels the download and leaves the rest
   * alone; when idle it does nothing.
   */
  public void release()
  {
    Logger.logWithTag("ATVideoView", "onRelease");
    if ((state == 2) && (downloadTask != null))
    {
      downloadTask.cancelDownload();
      return;
    }
    if ((state == 1) || (state == 3))
    {
      stopTimer();
      videoView.stopPlayer();
      videoView.setVisibility(8);
      coverImage.setVisibility(0);
    }
  }
  
  /**
   * From paused (3) the path is not set again, so playback resumes where VideoView stopped.
   */
  public void play()
  {
    // A remote video that is not cached yet is downloaded first
    boolean firstPlay = (isRemoteUrl()) && (!AppUtils.isCached(mediaItem.path));
    if (!firstPlay)
    {
      videoView.setVisibility(0);
      progressBar.setVisibility(8);
      if (state == 0)
      {
        String path;
        if (isRemoteUrl()) {
          // Remote videos always play from their cache file, never streamed from the URL.
          path = AppUtils.getCachePath(mediaItem.path);
        } else {
          path = mediaItem.path;
        }
        videoView.setVideoPath(path);
        Logger.logWithTag("ATVideoView", "startVideo url = " + path);
      }
      state = 1;
      startTimer();
      videoView.start();
      playButton.setImageResource(2131232751);
    }
    else
    {
      state = 2;
      progressBar.setVisibility(0);
      progressBar.setProgress(0);
      downloadTask = new DownloadTask(this, 1);
      downloadTask.execute(new String[] { mediaItem.path });
    }
    updateCover();
  }
  
  @Override
  public void onCanceled()
  {
    Logger.logWithTag("ATVideoView", "onCanceled");
  }
  
  @Override
  public void onClick(View v)
  {
    int id = v.getId();
    if (id != 2131296452)
    {
      if (id == 2131296456)
      {
        // Asks the media scanner to index the file, using the cache path for remote videos and the
        // own path for local ones.
        getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + (isRemoteUrl() ? AppUtils.getCachePath(mediaItem.path) : mediaItem.path))));
        Toast.makeText(getContext(), String.format(getContext().getString(2131757016), new Object[] { AppUtils.getCachePath(mediaItem.path) }), 0).show();
      }
    }
    else
    {
      int i = state;
      // Toggles playback: idle or paused plays, playing pauses, and clicks during a download
      // (state 2) are ignored.
      if ((i != 0) && (i != 3))
      {
        if (i == 1) {
          pause();
        }
      }
      else {
        play();
      }
    }
  }
  
  @Override
  public void onProgress(int progress)
  {
    Logger.logWithTag("ATVideoView", "onProgress progress = " + progress);
    progressBar.setProgress(progress);
  }
  
  @Override
  public void onSuccess(String path)
  {
    // Resets to idle before calling play so that play sets the video path, now pointing to the
    // downloaded cache file.
    Logger.logWithTag("ATVideoView", "onProgress progress = onSuccess");
    progressBar.setVisibility(8);
    state = 0;
    play();
  }
  
  public void setMediaItem(MediaItem mediaItem)
  {
    this.mediaItem = mediaItem;
    // This child is VISIBLE (0) only for remote videos and GONE (8) for local ones or a null item.
    findViewById(2131297932).setVisibility(isRemoteUrl() ? 0 : 8);
  }

  /**
   * Runs on the Timer's background thread, so it only posts ProgressRunnable to the view's UI
   * thread instead of touching views itself.
   */
  class ProgressTask extends TimerTask {
    private ProgressTask() {
    }

    @Override
    public void run() {
      post(new ProgressRunnable(this));
    }
  }
}
