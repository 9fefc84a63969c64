/*
 * Custom View that runs a falling-target game. loadBitmaps decodes and scales every image by
 * resource id, then derives column centers, places the fixed sprites and builds the rising-heart
 * frames, so it must run before the first draw. start sets status to 1 and invalidates. Each
 * onDraw spawns a sprite when the newest one has fallen far enough, moves and draws falling
 * sprites and flying kisses, and tests collisions. It then invalidates again while still playing,
 * so drawing itself is the game loop. Kisses fly from the bottom sprite toward the first sprite in
 * the list, and sounds and game events go to a SoundPlayer and an optional GameEventListener.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.evvitix.android.ui.health.ai.amuse.throwkiss.core.Accumulator;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.core.Chooser;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.core.GameEventListener;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.core.GameMarker;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.core.PeriodicAccumulator;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.core.RandomChooser;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite.BadgeSprite;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite.CenterSprite;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite.IconSprite;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite.MovingSprite;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite.PanelSprite;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite.Sprite;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.sprite.ToggleSprite;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.view.KissItemConfig;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扔飞吻游戏的主视图
 */
public class ThrowKissController extends View implements GameMarker {

    /**
     * Images keyed by resource id. drawSprite looks each sprite up by getBackgroundRes, so every
     * sprite's resource must be in the list given to loadBitmaps.
     */
    private HashMap<Integer, Bitmap> bitmaps;

    // 列数
    private int columnCount = 3;
    // 所有精灵
    private List<Sprite> sprites;
    // 飞行中的飞吻
    private List<Sprite> flyingKisses;
    // 需要删除的元素列表
    private List<Sprite> removedSprites;

    // 底部爱心精灵
    private CenterSprite bottomSprite;
    // 底部气泡精灵
    private IconSprite bubbleSprite;
    // 中部其他游戏精灵的移动速度
    private int speed;
    // 最新精灵下落超过该距离则加载新精灵
    private int bottomLimit = 200;
    /**
     * 0 means stopped (stop, release), 1 playing (start), 2 finished (finish); only 1 keeps the
     * redraw loop in onDraw going.
     */
    private int status = 0;
    // 不同列的中心X坐标
    private int[] columnCenters;
    //每个精灵的画笔
    private Paint spritePaint;
    // 游戏事件监听
    private GameEventListener controllerListener;
    // 精灵创建方式
    private Chooser peopleCreator = new RandomChooser();
    // 精灵速度加速方式
    private Accumulator peopleSpeedProvider = new PeriodicAccumulator();
    // 第一个精灵
    private Sprite leadSprite;
    // 精灵的速度转换系数
    private int velocityScale = 5;
    // 精灵发生的数量
    private int spawnCount;
    // 是否处于测试环节
    private boolean debugMode = true;

    /**
     * Both constructors run init, which converts bottomLimit from dp to px in place, so init must
     * run exactly once per instance.
     */
    public ThrowKissController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThrowKissController(Context context) {
        super(context);
        init();
    }

    /**
     * Paint used only for the rising-heart frames; its alpha is changed on every frame.
     */
    private Paint framePaint;
    /**
     * Heart images of growing height, built by buildFrames and replayed by drawRisingFrame.
     */
    private List<Bitmap> frameBitmaps;
    // 帧动画
    private int index;
    /**
     * Drawn around the lead sprite to mark the current target.
     */
    private BadgeSprite cursorSprite;
    private PanelSprite heartSprite;
    // 帧动画的边距
    private int frameMargin;
    /**
     * Zero means not yet computed; it is set once, on the first draw that has a lead sprite.
     */
    private int cursorOffset;
    private SoundPlayer effects;

    // 绘制加长版心
    private void drawRisingFrame(Canvas canvas) {
        if (index < frameBitmaps.size()) {
            // Alpha rises from 0 toward 255 across the sequence; with 5 frames the values are 0,
            // 51, 102, 153 and 204.
            framePaint.setAlpha((int) (index * 1.0f / frameBitmaps.size() * 255));
            Bitmap frame = frameBitmaps.get(index);
            // The frame's bottom edge stays frameMargin above the view's bottom, so each taller
            // frame reaches further up.
            heartSprite.setPositionY(getHeight() - frame.getHeight() - frameMargin);
            canvas.drawBitmap(frame, heartSprite.getPositionX(), heartSprite.getPositionY(), framePaint);
            // Once index reaches the frame count nothing is drawn until restartFrames sets it back
            // to 0.
            index++;
        }
    }

    // 根据精灵信息绘制精灵图案
    private void drawSprite(Canvas canvas, Sprite sprite) {
        canvas.drawBitmap(bitmaps.get(sprite.getBackgroundRes()), sprite.getPositionX(), sprite.getPositionY(), spritePaint);
    }

    // 精灵碰撞检测
    private boolean spritesOverlap(Sprite sprite1, Sprite sprite2) {
        // Only the top-left corner of sprite1 is tested against sprite2's box here; the return
        // below widens both tests to sprite1's full width and height.
        boolean overlap1 = sprite1.getPositionX() > sprite2.getPositionX() && sprite1.getPositionX() < sprite2.getPositionX() + sprite2.getWidth();
        boolean overlap2 = sprite1.getPositionY() > sprite2.getPositionY() && sprite1.getPositionY() < sprite2.getPositionY() + sprite2.getHeight();
        if (overlap1 && overlap2) {
            return true;
        }
        // Standard rectangle intersection with strict comparisons, so touching edges do not count.
        // For example, sprite1 at x 0 with width 100 and sprite2 at x 100 gives 100 > 100, which
        // is false.
        return (sprite1.getPositionX() + sprite1.getWidth() > sprite2.getPositionX() && sprite1.getPositionX() < sprite2.getPositionX() + sprite2.getWidth())
                && (sprite1.getPositionY() + sprite1.getHeight() > sprite2.getPositionY() && sprite1.getPositionY() < sprite2.getPositionY() + sprite2.getHeight());
    }

    // 初始化画笔、音效与列表
    private void init() {
        // 开启硬件加速
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        effects = new SoundPlayer(getContext());
        // Converted once here; needsNewSprite compares sprite Y in pixels against it.
        bottomLimit = AppUtils.dpToPx(getContext(), bottomLimit);
        setBackgroundColor(Color.TRANSPARENT);
        spritePaint = new Paint();
        framePaint = new Paint();
        resetLists();
    }

    /**
     * Clears rather than reallocates so that existing list references stay valid. It also returns
     * speed to 6 and spawnCount to 0 for a fresh round.
     */
    private void resetLists() {
        if (sprites == null) {
            sprites = new ArrayList<>();
        } else {
            sprites.clear();
        }
        if (flyingKisses == null) {
            flyingKisses = new ArrayList<>();
        } else {
            flyingKisses.clear();
        }
        if (removedSprites == null) {
            removedSprites = new ArrayList<>();
        } else {
            removedSprites.clear();
        }
        speed = 6;
        spawnCount = 0;
    }

    // 初始化
    private void initColumns() {
        columnCenters = new int[columnCount];
        // Uses the screen width, not the view's width. With a 1080px screen and 3 columns, each
        // column is 360px and the centers are 180, 540 and 900.
        double columnWidth = AppUtils.getScreenWidth(getContext()) * 1.0 / columnCount;
        for (int i = 0; i < columnCenters.length; i++) {
            columnCenters[i] = (int) (i * columnWidth + columnWidth / 2);
        }
    }

    // 布局各种精灵
    private void layoutSprites() {
        bottomSprite = new CenterSprite(getContext());
        bottomSprite.setPositionX((int) ((getWidth() - bottomSprite.getWidth()) * 1.0f / 2));
        // Adding 25dp pushes the bottom sprite partly below the view's bottom edge. If the view
        // height is still 0, the Y comes out negative whenever the sprite is taller than 25dp,
        // which onDraw detects.
        bottomSprite.setPositionY(getHeight() - bottomSprite.getHeight() + AppUtils.dpToPx(getContext(), 25));
        bubbleSprite = new IconSprite(getContext());
        if (getWidth() > 0) {
            // The scaled copy replaces the loaded bitmap in the map, so later draws use the
            // view-width version. This is skipped while the view has no width yet.
            bitmaps.put(bubbleSprite.getBackgroundRes(), BitmapUtils.scaleToWidth(bitmaps.get(bubbleSprite.getBackgroundRes()), getWidth()));
            bubbleSprite.setPositionY(getHeight() - bitmaps.get(bubbleSprite.getBackgroundRes()).getHeight() - AppUtils.dpToPx(getContext(), 72 + 11));
            bubbleSprite.setPositionX((int) ((getWidth() - bitmaps.get(bubbleSprite.getBackgroundRes()).getWidth() * 1.0f) / 2));
        }
        cursorSprite = new BadgeSprite(getContext());
        heartSprite = new PanelSprite(getContext());
        // Needs the heart bitmap already in the map, so loadBitmaps must include it.
        heartSprite.setPositionX((int) ((getWidth() - bitmaps.get(heartSprite.getBackgroundRes()).getWidth()) * 1.0f / 2));
    }

    private void buildFrames() {
        frameBitmaps = new ArrayList<>();
        Bitmap heart = bitmaps.get(heartSprite.getBackgroundRes());
        int virtualWidth = AppUtils.dpToPx(getContext(), 18);
        // Heights start at 100dp and grow by 18dp up to the heart's own height. At density 3 with
        // a 500px heart this gives 300, 354, 408 and 462. A heart shorter than 100dp gives no
        // frames.
        for (int height = AppUtils.dpToPx(getContext(), 100); height <= heart.getHeight(); height += virtualWidth) {
            frameBitmaps.add(BitmapUtils.scaleBitmap(heart, heart.getWidth(), height));
        }

        // Starts at the end so no frames play until restartFrames.
        index = frameBitmaps.size();
        frameMargin = AppUtils.dpToPx(getContext(), 91);
    }

    /**
     * 飞吻与精灵的状态不一致时，在该点通知监听
     */
    public void startPress(Point point) {
        effects.playHitSound(null);
        if (controllerListener != null) {
            controllerListener.onPointDown(point);
        }
    }

    /**
     * 可能需要压缩bitmap
     *
     * @param list 图片列表
     */
    public void loadBitmaps(List<KissItemConfig> list) {
        bitmaps = new HashMap<>();
        for (KissItemConfig config : list) {
            Bitmap bitmap = BitmapUtils.decodeResource(getContext(), config.getResId());
            if (config.getWidth() > 0 && config.getHeight() > 0) {
                bitmaps.put(config.getResId(), BitmapUtils.scaleBitmap(bitmap, AppUtils.dpToPx(getContext(), config.getWidth()), AppUtils.dpToPx(getContext(), config.getHeight())));
            } else {
                bitmaps.put(config.getResId(), bitmap);
            }
        }
        // Order matters: buildFrames reads heartSprite, which layoutSprites creates.
        initColumns();
        layoutSprites();
        buildFrames();
    }

    // 投掷飞吻
    public void throwKiss(boolean cannel) {
        effects.playMissSound(cannel);
        if (controllerListener != null) {
            controllerListener.setPaused(cannel);
        }
        if (leadSprite == null) return;
        // The kiss starts at the bottom sprite's top-center and targets the lead sprite's center.
        MovingSprite movingSprite = new MovingSprite(getContext(),
                (int) (bottomSprite.getPositionX() + bottomSprite.getWidth() * 1.0f / 2), getHeight() - bottomSprite.getHeight(),
                cannel,
                (int) (leadSprite.getPositionX() + leadSprite.getWidth() * 1.0 / 2),
                (int) (leadSprite.getPositionY() + leadSprite.getHeight() * 1.0 / 2));
        movingSprite.setDeltaX((bottomSprite.getPositionX() + bottomSprite.getWidth() * 1.0f / 2 - (leadSprite.getPositionX() + leadSprite.getWidth() * 1.0 / 2)) / velocityScale);
        // Both steps are the start-to-target distance divided by velocityScale. The Y target is
        // led by speed * velocityScale to allow for the lead sprite's fall. Start (540, 1800),
        // target (180, 400) and speed 6 give deltaX 72 and deltaY (1800 - 430) / 5 = 274.
        movingSprite.setDeltaY((getHeight() - bottomSprite.getHeight() - (leadSprite.getPositionY() + leadSprite.getHeight() * 1.0 / 2 + leadSprite.getSpeed() * velocityScale)) / velocityScale);
        flyingKisses.add(movingSprite);
    }

    /**
     * 检测是否需要新精灵
     *
     * @return true就是需要
     */
    public boolean needsNewSprite() {
        // Returns false after release, true when no sprite exists, and otherwise true once the
        // newest sprite has fallen below bottomLimit.
        if (sprites != null) {
            if (sprites.size() > 0) {
                // 如果最后一个精灵移动到一定距离以下
                return sprites.get(sprites.size() - 1).getPositionY() > bottomLimit;
            } else return true;
        } else return false;
    }

    /**
     * 飞吻与精灵的状态一致时，在该点通知监听
     */
    public void endPress(Point point) {
        effects.playBoomSound(null);
        if (controllerListener != null) {
            controllerListener.onPointUp(point);
        }
    }

    public boolean isPlaying() {
        return status == 1;
    }

    public void stop() {
        status = 0;
        effects.onReset();
        if (controllerListener != null) {
            controllerListener.onRoundEnd();
        }
    }

    public void restartFrames() {
        // Rewinds the rising-heart animation and notifies the listener; onDraw calls it whenever a
        // sprite falls too low.
        effects.playStartSound();
        index = 0;
        if (controllerListener != null) {
            controllerListener.onGameOver();
        }
    }

    public void finish() {
        status = 2;
        effects.onPause();
        if (controllerListener != null) {
            controllerListener.onReset();
        }
    }

    public void spawnKiss() {
        spawnCount++;
        // Speed is recomputed before each spawn, so every new sprite can be faster than the last;
        // sprites already falling keep their own speed.
        speed = peopleSpeedProvider.accumulate(speed, spawnCount);
        ToggleSprite sprite = new ToggleSprite(getContext(), peopleCreator.choose(spawnCount));
        // Math.random() is below 1, so column stays within 0 to columnCount - 1.
        int column = (int) (Math.random() * columnCount);
        sprite.setPositionX((int) (columnCenters[column] - sprite.getWidth() * 1.0 / 2));
        sprite.setSpeed(speed);
        // Starts fully above the view and falls into sight.
        sprite.setPositionY(-sprite.getHeight());
        sprites.add(sprite);
        if (debugMode && leadSprite != null) {
            // In debug mode, which is on by default, each spawn fires a kiss whose type equals the
            // lead sprite's selected state. The cast holds because spawnKiss only ever adds
            // ToggleSprites to sprites.
            throwKiss(((ToggleSprite) leadSprite).isSelected());
        }
    }

    public void reset() {
        resetLists();
        start();
    }

    public int getStatus() {
        return status;
    }

    public void start() {
        status = 1;
        effects.onResume();
        if (controllerListener != null) {
            controllerListener.onGameStart();
        }
        invalidate();
    }

    /**
     * After this, sprites is null, so onDraw returns early through needsNewSprite and the null
     * check instead of touching the recycled bitmaps.
     */
    public void release() {
        status = 0;
        sprites.clear();
        sprites = null;
        removedSprites.clear();
        removedSprites = null;
        for (Map.Entry<Integer, Bitmap> entry : bitmaps.entrySet()) {
            entry.getValue().recycle();
        }
        bitmaps.clear();
        bitmaps = null;
        frameBitmaps.clear();
        frameBitmaps = null;
        effects.release();
    }

    public void stopAndReset() {
        stop();
        resetLists();
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Runs on every draw, including the single frame from stopAndReset.
        if (needsNewSprite()) {
            spawnKiss();
        }
        if (sprites == null || sprites.size() == 0) return;
        int i = 0;
        for (Sprite sprite : sprites) {
            sprite.update();
            // The first sprite in the list is the oldest, so it becomes the lead target for
            // throwKiss and the cursor.
            if (i == 0) {
                leadSprite = sprite;
                if (cursorOffset == 0) {
                    cursorOffset = (int) (1.0f * (cursorSprite.getWidth() - sprite.getWidth()) / 2);
                }
                cursorSprite.setPositionX(leadSprite.getPositionX() - cursorOffset);
                cursorSprite.setPositionY(leadSprite.getPositionY() - cursorOffset);
                drawSprite(canvas, cursorSprite);
            }
            // A sprite whose bottom passes 120dp above the view's bottom ends the turn. Removal is
            // deferred through removedSprites because changing sprites inside this for-each would
            // throw ConcurrentModificationException.
            if (sprite.getPositionY() + sprite.getHeight() > getHeight() - AppUtils.dpToPx(getContext(), 120)) {
                // 中途游戏结束
                restartFrames();
                removedSprites.add(sprite);
            } else {
                drawSprite(canvas, sprite);
            }
            i++;
        }
        // Re-runs layout once a real size exists, if loadBitmaps ran while the view height was
        // still 0.
        if (bottomSprite.getPositionY() < 0) {
            layoutSprites();
        }
        drawRisingFrame(canvas);
        drawSprite(canvas, bubbleSprite);
        for (Sprite sprite : flyingKisses) {
            sprite.update();
            // Kisses are dropped once their top leaves the top of the view.
            if (sprite.getPositionY() < 0) {
                removedSprites.add(sprite);
            } else {
                drawSprite(canvas, sprite);
            }
        }
        if (bottomSprite.getPositionY() < 0) {
            layoutSprites();
        }
        drawSprite(canvas, bottomSprite);
        // Applying removals before the collision pass keeps escaped sprites and spent kisses from
        // scoring.
        sprites.removeAll(removedSprites);
        flyingKisses.removeAll(removedSprites);
        removedSprites.clear();
        for (Sprite kiss : flyingKisses) {
            for (Sprite sprite : sprites) {
                if (spritesOverlap(kiss, sprite)) {
                    // Removal is deferred, so the enabled flag ensures that a sprite hit by
                    // several kisses in one pass is scored only once.
                    if (!sprite.isEnabled()) {
                        sprite.setEnabled(true);
                        // 精灵的选中状态与飞吻的类型一致
                        if (((ToggleSprite) sprite).isSelected() && ((MovingSprite) kiss).isReversed() || (!((ToggleSprite) sprite).isSelected() && !((MovingSprite) kiss).isReversed())) {
                            // A match (selected with a reversed kiss, or unselected with a normal
                            // one) goes to endPress, and any other hit goes to startPress. The
                            // point is the cursor's top-left.
                            endPress(new Point(sprite.getPositionX() - cursorOffset, sprite.getPositionY() - cursorOffset));
                        } else {
                            startPress(new Point(sprite.getPositionX() - cursorOffset, sprite.getPositionY() - cursorOffset));
                        }
                        removedSprites.add(kiss);
                        removedSprites.add(sprite);
                    }
                }
            }
        }
        sprites.removeAll(removedSprites);
        flyingKisses.removeAll(removedSprites);
        removedSprites.clear();
        // stop, finish and release all move status away from 1, which ends this loop.
        if (isPlaying()) {
            invalidate();
        }
    }

    public void setControllerInterface(GameEventListener controllListener) {
        this.controllerListener = controllListener;
    }

    public void setDebug(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setPeopleCreateInterface(Chooser peopleCreator) {
        // Null restores the default RandomChooser, so spawnKiss never sees a null chooser.
        this.peopleCreator = peopleCreator == null ? new RandomChooser() : peopleCreator;
    }

    public void setPeopleSpeedInterface(Accumulator peopleSpeedProvider) {
        this.peopleSpeedProvider = peopleSpeedProvider == null ? new PeriodicAccumulator() : peopleSpeedProvider;
    }
}
