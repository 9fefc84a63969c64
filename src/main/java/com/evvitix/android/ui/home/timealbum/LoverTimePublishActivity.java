/*
 * Lets the user write text and attach either several photos or one video, then builds a
 * TimeAlbumModel.UserTimeAlbum and hands it to LanguageUtils.publishAlbum. Photos live in the
 * shared MyApp.instance.selectedImages list, which is both the adapter's data and the publish
 * source, so edits in the grid change what gets published. publishType and mediaItem come from the
 * launching intent or from onActivityResult; refreshViews re-derives the UI from them and from
 * hasContent. The listeners created in the constructor call back into this activity, and initViews
 * must run before anything reads recyclerView, adapter or bottomView.
 */
package com.evvitix.android.ui.home.timealbum;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.adapter.MediaAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.TimeAlbumModel;
import com.evvitix.android.ui.home.heartwrod.helper.SelectionWrapper;
import com.evvitix.android.ui.home.sweetword.SpacingDecoration;
import com.evvitix.android.ui.home.timealbum.view.PickerDialog;
import com.evvitix.android.utils.AnimationUtils2;
import com.evvitix.android.utils.DensityUtils;
import com.evvitix.android.utils.ImageLoader;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;
import com.evvitix.android.widget.custom.ConfirmDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Publish screen; the back and publish clicks reach onSingleClick, and leaving with unsaved
 * content goes through confirmDialog.
 */
public class LoverTimePublishActivity
  extends BaseActivity
{
  MediaAdapter adapter;
  View bottomView;
  private DialogInterface.OnDismissListener dismissListener;
  private ImageView iconView;
  /**
   * Picks the darker colour, text and icon in updateBottom; set outside the code shown here.
   */
  boolean highlighted;
  MediaItem mediaItem;
  PickerDialog photoPicker;
  private RecyclerView recyclerView;
  private RecyclerView.OnScrollListener scrollListener;
  private SelectionWrapper.SelectionListener selectionListener;
  private TextWatcher textWatcher;
  ItemTouchHelper itemTouchHelper;
  private TextView titleView;
  private PickerDialog videoPicker;
  private PickerDialog.PickerListener pickerListener;
  int pendingCount;
  /**
   * 0 publishes the selected photos, 1 publishes mediaItem as a single video.
   */
  int publishType;
  private ConfirmDialog confirmDialog;
  
  /**
   * Each handler gets this activity so it can call refreshViews, updateBottom or the other
   * package-private methods.
   */
  public LoverTimePublishActivity()
  {

    scrollListener = new ScrollHandler(this);
    selectionListener = new SelectHandler(this);
    dismissListener = new DismissHandler(this);

    textWatcher = new TextWatcherImpl(this);

    pickerListener = new PickerCallback(this);
  }
  
  /**
   * True when there is anything to lose or publish: at least one photo, non-empty text, or a
   * chosen video in video mode. Text alone counts in either mode.
   */
  private boolean hasContent()
  {
    String content = getContent();
    return (MyApp.instance.selectedImages.size() > 0) || (!TextUtils.isEmpty(content)) || (publishType == 1) && (mediaItem != null);
  }
  
  /**
   * Builds the album locally, with operType 1 and the user's nick and head image, then sends it,
   * posts the completion event and closes the screen.
   */
  private void publish()
  {
    TimeAlbumModel.UserTimeAlbum album = new TimeAlbumModel.UserTimeAlbum();
    album.content = getContent();
    album.createTime = System.currentTimeMillis();
    album.operType = 1;
    album.nick = userInfo.nick;
    album.headImage = userInfo.headImage;
    List<TimeAlbumModel.UserTimeAlbumItem> localArrayList = new ArrayList();
    int i;
    if (publishType == 0) {
      i = 0;
      // Photos keep their grid order: three selected images become items with sortId 0, 1 and 2,
      // all resType 0.
      while (i < MyApp.instance.selectedImages.size())
      {
        TimeAlbumModel.UserTimeAlbumItem timeAlbumItem = new TimeAlbumModel.UserTimeAlbumItem();
        timeAlbumItem.resType = 0;
        timeAlbumItem.res = ((String)MyApp.instance.selectedImages.get(i));
        timeAlbumItem.sortId = i;
        localArrayList.add(timeAlbumItem);
        i += 1;
      }
    } else if (mediaItem != null) {
      // A single video: its path also serves as the cover, length in whole seconds (at least 1)
      TimeAlbumModel.UserTimeAlbumItem timeAlbumItem = new TimeAlbumModel.UserTimeAlbumItem();
      // Video mode adds an item only when a video is chosen; text alone is published without one.
      MediaItem selected = mediaItem;
      String path = timeAlbumItem.res = selected.path;
      timeAlbumItem.sortId = 0;
      timeAlbumItem.firstImg = path;
      timeAlbumItem.resType = 1;
      // Integer division truncates, so 2500 ms gives 2 seconds and 400 ms gives 0, raised to 1
      // below.
      i = (int)(selected.duration / 1000L);
      if (i < 1) {
        i = 1;
      }
      timeAlbumItem.mediaLength = i;
      timeAlbumItem.mediaType = "mp4";
      localArrayList.add(timeAlbumItem);
    }
    album.timeAlbumItemList = localArrayList;
    LanguageUtils.publishAlbum(this, album);
    EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_TIMEABLUM_PUBLISH_COMPLETE));
    // The list is shared through MyApp, so it is cleared here or the next publish screen would
    // open with these photos.
    MyApp.instance.selectedImages.clear();
    setResult(Activity.RESULT_OK);
    // Calls the superclass directly to skip this class's onBackPressed, which would otherwise ask
    // to confirm discarding the content just published.
    super.onBackPressed();
  }
  
  private String getContent()
  {
    Editable content = ((EditText)findViewById(2131297936)).getText();
    // Returns "" rather than null, so callers can test it with TextUtils.isEmpty and store it
    // without a null check.
    return TextUtils.isEmpty(content) ? "" : content.toString();
  }
  
  /**
   * Moves bottomView by its own height over 200 ms; unlike showBottom it passes AnimationCallback
   * with the view, so work can follow the animation's end.
   */
  final void hideBottom()
  {
    View localView = bottomView;
    AnimationUtils2.translate(localView, 0.0F, 0.0F, 0.0F, localView.getHeight(), new AnimationCallback(this, localView), 200L);
  }
  
  private void initViews()
  {
    // This view is both the publish button (see onSingleClick) and the one refreshViews enables
    // only when hasContent is true.
    findViewById(2131296504).setOnClickListener(this);
    ((TextView)findViewById(2131296511)).setText(2131756951);
    findViewById(2131296504).setVisibility(0);
    ((TextView)findViewById(2131296511)).setTextColor(getResColor(2131099898));
    ((EditText)findViewById(2131297936)).addTextChangedListener(textWatcher);
    recyclerView = ((RecyclerView)findViewById(2131297939));
    // Three-column grid; the adapter reads MyApp.instance.selectedImages directly rather than a
    // copy.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    recyclerView.setLayoutManager(gridLayoutManager);
    bottomView = findViewById(2131297941);
    iconView = ((ImageView)findViewById(2131297942));
    titleView = ((TextView)findViewById(2131297943));
    recyclerView.addItemDecoration(new SpacingDecoration(DensityUtils.dp2px(this, 7.5F), 2));
    adapter = new MediaAdapter(this, MyApp.instance.selectedImages);
    findViewById(2131297934).setOnClickListener(this);
    recyclerView.setAdapter(adapter);
    // SelectionWrapper wraps the adapter as the ItemTouchHelper callback, so drag handling reaches
    // selectionListener.
    SelectionWrapper selectionWrapper = new SelectionWrapper(adapter);
    selectionWrapper.setSelectionListener(selectionListener);
    itemTouchHelper = new ItemTouchHelper(selectionWrapper);
    itemTouchHelper.attachToRecyclerView(recyclerView);
    GridTouchListener gridTouchListener = new GridTouchListener(this, recyclerView);
    recyclerView.addOnScrollListener(scrollListener);
    recyclerView.addOnItemTouchListener(gridTouchListener);
    // Runs once here so the publish button colour and enabled state match the content passed in
    // the intent.
    refreshViews();
  }
  
  /**
   * Must run after initViews only because onBackPressed and onSingleClick need these dialogs; none
   * of them is used during initViews.
   */
  private void initDialogs()
  {
    confirmDialog = new ConfirmDialog(this, false);
    confirmDialog.setListener(this);
    photoPicker = new PickerDialog(this, 9, 2);
    photoPicker.setOnDismissListener(dismissListener);
    videoPicker = new PickerDialog(this, 1, 4);
    videoPicker.setPickerListener(pickerListener);
  }
  
  /**
   * Recomputes everything that depends on hasContent, publishType and mediaItem; call it after any
   * of these change.
   */
  final void refreshViews()
  {
    boolean bool = hasContent();
    ((TextView)findViewById(2131296511)).setTextColor(getResColor(bool ? 2131099898 : 2131099701));
    findViewById(2131296504).setEnabled(bool);
    // Exactly one of the two containers is VISIBLE (0) and the other GONE (8): video mode shows
    // the first, photo mode the second.
    findViewById(2131297940).setVisibility(publishType == 1 ? 0 : 8);
    findViewById(2131297937).setVisibility(publishType == 1 ? 8 : 0);
    Object mediaItem = this.mediaItem;
    if (mediaItem != null) {
      mediaItem = ((MediaItem)mediaItem).path;
    } else {
      mediaItem = null;
    }
    // Passes null when no video is chosen, leaving the outcome for the preview view to
    // ImageLoader.
    ImageLoader.loadImage((String)mediaItem, (ImageView)findViewById(2131297938));
    View childAt = recyclerView.getChildAt(adapter.getItemCount() - 1);
    Logger.log(childAt != null ? "lastView height = " + childAt.getBottom() : "lastView null");
  }
  
  /**
   * Redraws bottomView's colour, text and icon from highlighted; the fields must already be set by
   * initViews.
   */
  final void updateBottom()
  {
    bottomView.setBackgroundColor(Color.parseColor(highlighted ? "#BA2235" : "#F72E47"));
    titleView.setText(highlighted ? 2131756061 : 2131756058);
    iconView.setImageResource(highlighted ? 2131232797 : 2131232795);
  }
  
  /**
   * Reverse of hideBottom: the height is passed as the first offset instead of the last, with no
   * end callback.
   */
  final void showBottom()
  {
    View localView = bottomView;
    AnimationUtils2.translate(localView, 0.0F, 0.0F, localView.getHeight(), 0.0F, null, 200L);
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK; on any other result the current mode and video are kept.
    if (resultCode == -1)
    {
      publishType = data.getIntExtra("publish_type", 0);
      mediaItem = ((MediaItem)data.getSerializableExtra("publish_mediaItem"));
      // The shared photo list may have changed while the other screen was open, so the whole grid
      // is rebound.
      adapter.notifyDataSetChanged();
      refreshViews();
    }
  }
  
  @Override
  public void onBackPressed()
  {
    // With nothing entered the screen closes at once; otherwise confirmDialog asks first, and this
    // activity is its listener.
    if (hasContent()) {
      confirmDialog.show("", getString(2131756059), getString(R.string.cancel), getString(2131755206));
    } else {
      super.onBackPressed();
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2131492987);
    // Read before initViews, because refreshViews, called at its end, uses both values for
    // visibility and the preview.
    publishType = getIntent().getIntExtra("publish_type", 0);
    mediaItem = ((MediaItem)getIntent().getSerializableExtra("publish_mediaItem"));
    initViews();
    initDialogs();
  }
  
  @Override
  protected void onSingleClick(View paramView)
  {
    int i = paramView.getId();
    // This id is not registered in initViews; clicking it goes straight to the superclass back
    // handling, skipping the unsaved-content confirmation.
    if (i != 2131296398)
    {
      if (i != 2131296504)
      {
        if (i == 2131297934)
        {
          ArrayList localArrayList = new ArrayList();
          // The current video, possibly null, is passed as the picker's initial list.
          localArrayList.add(mediaItem);
          videoPicker.show(localArrayList, 0);
        }
      }
      else {
        publish();
      }
    }
    else {
      super.onBackPressed();
    }
  }
}
