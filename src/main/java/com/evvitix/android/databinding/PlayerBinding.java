/*
 * Holds twenty-five views of an inflated layout as public final fields, including a
 * CircleImageView, a RecordButton, a SeekBar and a ProgressBar. A subclass passes the views
 * positionally, and the constructor assigns each parameter to exactly one field. The field a
 * parameter lands in is fixed by the assignment list, not by matching names, so callers should go
 * by the fields. Reordering the parameters means updating the subclass call and the assignments
 * together.
 */
package com.evvitix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvitix.android.widget.RecordButton;
import com.evvitix.android.widget.custom.CircleImageView;

public abstract class PlayerBinding extends ViewDataBinding {

    public final LinearLayout infoContainer;
    public final RelativeLayout playerContainer;
    public final TextView timeText;
    public final ImageView nextImage;
    public final LinearLayout controlsContainer;
    public final ImageView shuffleImage;
    public final TextView durationText;
    public final RelativeLayout bottomContainer;
    public final TextView albumText;
    public final TextView artistText;
    public final ImageView prevImage;
    public final TextView positionText;
    public final ImageView pauseImage;
    public final RecordButton recordButton;
    public final ImageView moreImage;
    public final ProgressBar loadingBar;
    public final ImageView coverImage;
    public final CircleImageView avatarImage;
    public final TextView lengthText;
    public final TextView nameText;
    public final ImageView repeatImage;
    public final SeekBar seekBar;
    public final TextView lyricText;
    public final ImageView playImage;
    public final TextView descText;

    protected PlayerBinding(Object bindingComponent, View root, int localFieldCount
        , com.evvitix.android.widget.custom.CircleImageView avatar, android.widget.LinearLayout info, android.widget.TextView album, android.widget.TextView artist, android.widget.ImageView cover, com.evvitix.android.widget.RecordButton record, android.widget.RelativeLayout sheet, android.widget.ImageView pause, android.widget.ImageView more, android.widget.TextView time, android.widget.ProgressBar loading, android.widget.ImageView next, android.widget.LinearLayout player, android.widget.TextView lyric, android.widget.ImageView play, android.widget.RelativeLayout panel, android.widget.ImageView prev, android.widget.ImageView repeat, android.widget.SeekBar progress, android.widget.TextView name, android.widget.TextView duration, android.widget.TextView position, android.widget.TextView desc, android.widget.TextView length, android.widget.ImageView shuffle) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatar;
        this.infoContainer = info;
        // Several parameters feed fields of another name: album goes to nameText, artist to
        // descText, pause to playImage, more to pauseImage, time to durationText, play to
        // prevImage, prev to repeatImage, repeat to shuffleImage, name to lengthText, duration to
        // artistText, position to albumText, desc to timeText, length to positionText and shuffle
        // to moreImage.
        this.nameText = album;
        this.descText = artist;
        this.coverImage = cover;
        this.recordButton = record;
        // sheet fills playerContainer; below, player fills controlsContainer and panel fills
        // bottomContainer.
        this.playerContainer = sheet;
        this.playImage = pause;
        this.pauseImage = more;
        this.durationText = time;
        this.loadingBar = loading;
        this.nextImage = next;
        this.controlsContainer = player;
        this.lyricText = lyric;
        this.prevImage = play;
        this.bottomContainer = panel;
        this.repeatImage = prev;
        this.shuffleImage = repeat;
        this.seekBar = progress;
        this.lengthText = name;
        this.artistText = duration;
        this.albumText = position;
        this.timeText = desc;
        this.positionText = length;
        this.moreImage = shuffle;
    }

}
