/*
 * Runs a lane-based matching game inside a custom View, driven by onDraw. Each frame it may spawn
 * a falling kiss in a random lane, moves and draws falling and launched sprites, and expires those
 * that pass the bottom band or the top. It then scores each launched sprite against the falling
 * ones it overlaps. loadResources must run before drawing, because onDraw reads the bitmaps,
 * lanes, bottom sprites and frames it builds. onDraw keeps calling invalidate only while state is
 * 1, so stop or end halts the loop after the current frame.
 */
package com.evvitix.android.ui.home.amuse.throwkiss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.evvitix.android.ui.home.amuse.throwkiss.contract.DefaultPeopleFactory;
import com.evvitix.android.ui.home.amuse.throwkiss.contract.DefaultSpeedPolicy;
import com.evvitix.android.ui.home.amuse.throwkiss.contract.PeopleFactory;
import com.evvitix.android.ui.home.amuse.throwkiss.contract.SpeedPolicy;
import com.evvitix.android.ui.home.amuse.throwkiss.contract.ThrowKissControllable;
import com.evvitix.android.ui.home.amuse.throwkiss.contract.ThrowKissListener;
import com.evvitix.android.ui.home.amuse.throwkiss.sprite.BaseSprite;
import com.evvitix.android.ui.home.amuse.throwkiss.sprite.BottomFrame;
import com.evvitix.android.ui.home.amuse.throwkiss.sprite.DriftingKiss;
import com.evvitix.android.ui.home.amuse.throwkiss.sprite.FallingKiss;
import com.evvitix.android.ui.home.amuse.throwkiss.sprite.HandSprite;
import com.evvitix.android.ui.home.amuse.throwkiss.sprite.HeartIndicator;
import com.evvitix.android.ui.home.amuse.throwkiss.sprite.KissSprite;
import com.evvitix.android.ui.home.amuse.throwkiss.view.KissSpec;
import com.evvitix.android.utils.DensityUtils;
import com.evvitix.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThrowKissController extends View implements ThrowKissControllable {
	
	/**
	 * computeLanes splits the screen width into this many equal lanes, and spawnKiss picks one
	 * uniformly.
	 */
	private int laneCount = 3;//通道数
	
	/**
	 * Converted once from dp to pixels in initialize; a new kiss spawns only after the last
	 * spawned kiss's top passes this Y.
	 */
	private int threshold = 200;//多少dp
	
	/**
	 * Example: with 3 lanes on a 1080px screen, laneWidth is 360, so the centers are 180, 540 and
	 * 900.
	 */
	private int[] lanePositions;//通道中点坐标
	
	private int state = 0;// 0 停止状态，1 游戏中，2 结束状态
	
	private Paint bitmapPaint;
	
	private Paint fadePaint;//alphe效果
	
	/**
	 * Kept in spawn order, so index 0 is the oldest kiss and becomes the target.
	 */
	private List<KissSprite> kisses;//还没出现碰撞的吻
	
	private List<KissSprite> movingKisses;

	/**
	 * A scratch list: sprites are collected here during a pass and removed afterwards, because
	 * removing from a list while iterating over it throws ConcurrentModificationException.
	 */
	private List<KissSprite> expiredKisses;//过期的吻（落到底的吻，已经发射并消除的吻）
	
	/**
	 * Keyed by sprite id; every sprite is drawn by looking up its id here.
	 */
	private HashMap<Integer, Bitmap> bitmaps;
	
	/**
	 * Null until the first frame that draws a kiss; launchKiss aims at it.
	 */
	private KissSprite target;
	
	private int spawnCount;
	
	private int speed;//速度
	
	private BaseSprite base;
	
	private HandSprite handItem;
	
	private BottomFrame bottomFrame;
	
	private PeopleFactory peopleFactory = new DefaultPeopleFactory();
	private SpeedPolicy speedPolicy = new DefaultSpeedPolicy();
	
	private HeartIndicator heart;
	
	/**
	 * A frameIndex equal to frames.size() means the frame animation is finished and draws nothing.
	 */
	private int frameIndex;
	private List<Bitmap> frames;
	private int frameOffset;
	
	private int stepCount = 5;//发射的吻到达目标所需的步数
	
	/**
	 * Computed once as half the width difference between hand and kiss, so the hand overlay is
	 * centred on the target.
	 */
	private int iconOffset;
	
	private ThrowKissListener listener;
	
	private ThrowKissTracker tracker;
	
	private boolean debugMode = false;//debug模式，能够连续发射，自动消除symbol
	
	public ThrowKissController(Context context) {
		super(context);
		initialize();
	}
	
	public ThrowKissController(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}
	
	private void initialize() {
		//开启GPU硬件加速
		setLayerType(View.LAYER_TYPE_HARDWARE, null);  
		
		tracker = new ThrowKissTracker(getContext());
		
		threshold = DensityUtils.dpToPx(getContext(), threshold);
		
		this.setBackgroundColor(Color.TRANSPARENT);
		
		bitmapPaint = new Paint();
		
		fadePaint = new Paint();
		
		resetLists();
	}
	
	/**
	 * Reuses existing lists; resetting speed to 6 and spawnCount to 0 makes the speed policy start
	 * over.
	 */
	private void resetLists() {
		if(kisses==null)
			kisses = new ArrayList<KissSprite>();
		else
			kisses.clear();
		
		if(movingKisses==null)
			movingKisses = new ArrayList<KissSprite>();
		else
			movingKisses.clear();
		
		if(expiredKisses==null)
			expiredKisses = new ArrayList<KissSprite>();
		else
			expiredKisses.clear();
		this.speed = 6;
		this.spawnCount = 0;
	}
	
	private void computeLanes() {
		lanePositions = new int[this.laneCount];
		
		// Uses the screen width, not the view width.
		double laneWidth = DensityUtils.screenWidth(getContext())*1.0/laneCount;
		
		for(int i = 0; i< lanePositions.length;i++) {
			lanePositions[i] = (int) ((i*laneWidth) + (laneWidth/2.0));
		}
	}
	
	/**
	 * If the view has no size yet, the heart is left unplaced; onDraw calls this again whenever
	 * base Y is negative. The frame's Y is set per draw in drawFrame.
	 */
	private void createBottomItems() {
		base = new BaseSprite(this.getContext());
		base.setX((int) ((this.getWidth() - base.getWidth())*1.0f/2.0f));
		base.setY(this.getHeight() - base.getHeight() + DensityUtils.dpToPx(getContext(), 25f));
		
		heart = new HeartIndicator(getContext());
		if(this.getWidth()>0) {
			// Replaces the map entry, so each call rescales the stored heart bitmap to the current
			// view width.
			bitmaps.put(heart.getId(), ImageUtils.scaleToWidth(bitmaps.get(heart.getId()), this.getWidth()));
			heart.setY(this.getHeight() - bitmaps.get(heart.getId()).getHeight() - DensityUtils.dpToPx(getContext(), 83f));
			heart.setX((int) ((this.getWidth() - bitmaps.get(heart.getId()).getWidth()*1.0f)/2.0f));
		}
		
		handItem = new HandSprite(getContext());
		
		bottomFrame = new BottomFrame(getContext());
		
		bottomFrame.setX((int) ((this.getWidth() - bitmaps.get(bottomFrame.getId()).getWidth())*1.0f/2.0f));
	}

	
	private void drawFrame(Canvas canvas) {
		if(frameIndex<frames.size()) {
			// Alpha rises with the index; with 5 frames the alphas are 0, 51, 102, 153 and 204.
			fadePaint.setAlpha((int) ((frameIndex*1.0f/frames.size())*255));
			Bitmap bitmap = frames.get(frameIndex);
			// Keeps each frame's bottom edge frameOffset above the view bottom as frame heights
			// grow.
			bottomFrame.setY(this.getHeight() - bitmap.getHeight() - frameOffset);
			canvas.drawBitmap(bitmap, bottomFrame.getX(), bottomFrame.getY(), fadePaint);
			frameIndex ++;
		}
	}
	
	private void drawKiss(Canvas canvas,KissSprite kiss) {
		canvas.drawBitmap(bitmaps.get(kiss.getId()), kiss.getX(), kiss.getY(), bitmapPaint);
	}
	
	/**
	 * True if kiss1's top-left corner lies inside kiss2, or the rectangles overlap on both axes;
	 * the strict comparisons mean touching edges do not count.
	 */
	private boolean intersects(KissSprite kiss1,KissSprite kiss2) {
		boolean p1 = kiss1.getX() > kiss2.getX() && kiss1.getX() < kiss2.getX() + kiss2.getWidth();
        boolean p2 = kiss1.getY() > kiss2.getY() && kiss1.getY() < kiss2.getY() + kiss2.getHeight();
        boolean p3 = kiss1.getX() + kiss1.getWidth() > kiss2.getX() && kiss1.getX()  < kiss2.getX() + kiss2.getWidth();
        boolean p4 = kiss1.getY() + kiss1.getHeight() > kiss2.getY() && kiss1.getY() < kiss2.getY() + kiss2.getHeight();
        return (p1 && p2) || (p3 && p4);
	}
	
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		//出现新的symbol
		if(canSpawnKiss()) {
			spawnKiss();
		}
		// Only reached with no kisses after release nulls the list, since an empty list spawns one
		// first; returning skips invalidate and ends the loop.
		if(kisses==null || kisses.size()==0) return;
		int i = 0;
		
		//更新symbol位置,如果没有消除，落到底部,则将其删除，加入到expiredKisses
		for(KissSprite ks : kisses) {
			ks.update();
			// The oldest kiss becomes the target and gets the hand overlay drawn on it.
			if(i==0) {
				target = ks;
				//预先计算误差
				if(iconOffset==0) {
					iconOffset = (int) (((handItem.getWidth() - ks.getWidth())*1.0f)/2.0f);
				}
				handItem.setX(target.getX() - iconOffset);
				handItem.setY(target.getY() - iconOffset);
				drawKiss(canvas,handItem);
			}
			// Once its bottom passes 120dp above the view bottom, the kiss expires undrawn and the
			// frame animation replays.
			if(ks.getY() + ks.getHeight() > (this.getHeight() - DensityUtils.dpToPx(getContext(), 120f))) {
				rewindFrames();
				expiredKisses.add(ks);
			} else {
				drawKiss(canvas,ks);
			}
			i++;
		}
		
		if(base.getY()<0) {
			createBottomItems();
		}
		
		//画出小框
		drawFrame(canvas);
		
		// Draw order sets layering: falling kisses, frame, heart, launched sprites, then base on
		// top.
		drawKiss(canvas, heart);
				
		//画出已发射的symbol
		for(KissSprite ks : movingKisses) {
			ks.update();
			if(ks.getY()<0) {
				expiredKisses.add(ks);
			} else {
				drawKiss(canvas,ks);
			}
		}
		
		if(base.getY()<0) {
			createBottomItems();
		}
		
		//画出底部
		drawKiss(canvas,base);

		kisses.removeAll(expiredKisses);
		movingKisses.removeAll(expiredKisses);
		expiredKisses.clear();
		
		//碰撞检测
		for(KissSprite ks : movingKisses) {
			for(KissSprite ks0 : kisses) {
				if(this.intersects(ks, ks0)) {
					if(!ks0.isCollided()) {
						ks0.setCollided(true);
						// Same side on both sprites is a right pair. The reported point is the
						// hand overlay's top-left.
						if(((FallingKiss)ks0).isLeftSide() && ((DriftingKiss)ks).isLeftSide() ||
								!((FallingKiss)ks0).isLeftSide() && !((DriftingKiss)ks).isLeftSide()) {
							notifyRightPair(new Point(ks0.getX()-iconOffset, ks0.getY()-iconOffset));
						} else {
							notifyWrongPair(new Point(ks0.getX()-iconOffset, ks0.getY()-iconOffset));
						}
						expiredKisses.add(ks);
						expiredKisses.add(ks0);
					}
				}
			}
		}
		
		kisses.removeAll(expiredKisses);
		movingKisses.removeAll(expiredKisses);
		expiredKisses.clear();
		
		//驱动动画的关键
		if(this.isStarted()) {
			invalidate();
		}
	}
	
	public void notifyRightPair(Point point) {
		tracker.trackRightPair(null);
		if(listener != null)
			listener.onRightPair(point);
	}
	
	public void notifyWrongPair(Point point) {
		tracker.trackWrongPair(null);
		if(listener != null)
			listener.onWrongPair(point);
	}
	
	public void rewindFrames() {
		tracker.trackRewind();
		// Restarting the index makes drawFrame replay the grow-and-fade sequence; this happens
		// once per expiring kiss.
		frameIndex = 0;
		if(listener != null)
			listener.onRewind();
	}
	
	public void stop() {
		this.state = 0;
		tracker.trackStop();
		if(listener != null)
			listener.onStop();
	}
	
	public void start() {
		this.state = 1;
		tracker.trackStart();
		if(listener != null)
			listener.onStart();
		// Starts the redraw loop that onDraw continues while started.
		invalidate();
	}
	
	public void end() {
		this.state = 2;
		tracker.trackEnd();
		if(listener != null)
			listener.onEnd();
	}
	
	public void reset() {
		this.stop();
		resetLists();
		// Redraws once so the cleared state shows.
		invalidate();
	}
	
	public void restart() {
		this.resetLists();
		this.start();
	}
	
	public void setControllerInterface(ThrowKissListener l) {
		this.listener = l;
	}
	
	/**
	 * Order matters: createBottomItems reads the bitmaps, and loadFrames reads the bottom frame's
	 * bitmap. Both width and height must be positive before the spec's dp size is applied.
	 */
	public void loadResources(List<KissSpec> specs) {
		bitmaps = new HashMap<Integer, Bitmap>();

		for(KissSpec spec : specs ) {
			Bitmap bitmap = ImageUtils.loadBitmap(getContext(), spec.getId());
			if(spec.getWidth()>0 && spec.getHeight()>0) {
				bitmaps.put(spec.getId(), ImageUtils.scaleBitmap(bitmap, DensityUtils.dpToPx(getContext(), spec.getWidth()), DensityUtils.dpToPx(getContext(), spec.getHeight())));
			} else {
				bitmaps.put(spec.getId(), bitmap);
			}
		}

		computeLanes();
		
		createBottomItems();
		
		loadFrames();
	} 
	
	private void loadFrames() {
		frames = new ArrayList<Bitmap>();
		Bitmap bitmap = bitmaps.get(bottomFrame.getId());
		int stepHeight = DensityUtils.dpToPx(getContext(), 18.0f);
		// Heights grow from 100dp to the bitmap height in 18dp steps. At density 1 with a 190px
		// bitmap this gives 100, 118, 136, 154, 172 and 190, which is 6 frames. The list is empty
		// if the bitmap is under 100dp.
		for(int i = DensityUtils.dpToPx(getContext(), 100.0f); i<=bitmap.getHeight(); ) {
			Bitmap bp = ImageUtils.scaleBitmap(bitmap, bitmap.getWidth(), i);
			frames.add(bp);
			i = i + stepHeight;
		}
		// Starts finished, so nothing is drawn until the first rewind.
		frameIndex = frames.size();
		frameOffset = DensityUtils.dpToPx(getContext(), 91.0f);
	}
	
	public void release() {
		this.state = 0;
		kisses.clear();
		// A null list makes canSpawnKiss false and onDraw return early.
		kisses = null;
		expiredKisses.clear();
		expiredKisses = null;
		for(Map.Entry<Integer, Bitmap> entry : bitmaps.entrySet()) {
			entry.getValue().recycle();
		}
		bitmaps.clear();
		bitmaps = null;
		frames.clear();
		frames = null;
		tracker.trackRelease();
	}

	public void spawnKiss() {
		spawnCount ++;
		speed = speedPolicy.nextSpeed(speed, spawnCount);
		FallingKiss kiss = new FallingKiss(getContext(), peopleFactory.createPersonId(spawnCount));
		// Math.random() is below 1, so the index stays within 0 to laneCount-1.
		int random_lane = (int) (Math.random() * laneCount);
		kiss.setX((int) ((lanePositions[random_lane] - (kiss.getWidth()*1.0/2.0))));
		kiss.setSpeed(speed);
		// Starts fully above the top edge, centered on the lane.
		kiss.setY(-kiss.getHeight());
		kisses.add(kiss);
		if(debugMode && target!=null) {
			// Auto-launches on the target's own side, so every debug launch scores a right pair.
			launchKiss(((FallingKiss)target).isLeftSide());
		}
	}
	
	public boolean canSpawnKiss() {
		boolean flag = false;
		
		if(kisses!=null) {
			if(kisses.size() > 0) {
				KissSprite lastSprite = kisses.get(kisses.size() - 1);
				flag = lastSprite.getY() > threshold;
			} else {
				flag = true;
			}
		}
		
		return flag;
	}
	
	public int getStatus() {
		return this.state;
	}
	
	public boolean isStarted() {
		return this.state==1;
	}

	public void launchKiss(boolean isLeft) {
		// Reported even when there is no target and nothing is launched.
		tracker.trackLaunch(isLeft);
		if(listener != null)
			listener.onLaunch(isLeft);
		if(target==null) return;
		DriftingKiss sprite = new DriftingKiss(getContext(),(int)(base.getX() + base.getWidth()*1.0f/2.0f), this.getHeight() - base.getHeight(), isLeft, (int) (target.getX() + (target.getWidth()*1.0/2.0)),  (int) (target.getY() + (target.getHeight()*1.0/2.0)));
		
		// Example: base center 540 and target center 300 give xDis 240, a velocity of 48 per step
		// with stepCount 5.
		double xDis = (base.getX() + base.getWidth()*1.0f/2.0f) - (target.getX() + (target.getWidth()*1.0/2.0));
		
		// Aims where the target center will be after stepCount falls. Example: height 1920, base
		// 300, center 500, fall speed 10 give 1620-550 = 1070, so 214 per step.
		double yDis = this.getHeight()- base.getHeight() - (target.getY() + (target.getHeight()*1.0/2.0) +(target.getFallSpeed()*stepCount));
		
		sprite.setVelocityX(xDis/stepCount);
		
		sprite.setVelocityY(yDis/stepCount);
		
		movingKisses.add(sprite);
	}

	public void setPeopleCreateInterface(PeopleFactory peopleCreateController) {
		// Null restores the default factory.
		if(peopleCreateController!=null) {
			this.peopleFactory = peopleCreateController;
		} else {
			this.peopleFactory = new DefaultPeopleFactory();
		}
	}
	
	public void setPeopleSpeedInterface(SpeedPolicy peopleSpeedController) {
		// Null restores the default policy.
		if(peopleSpeedController!=null) {
			this.speedPolicy = peopleSpeedController;
		} else {
			this.speedPolicy = new DefaultSpeedPolicy();
		}
	}
	
	public void setDebug(boolean debug) {
		this.debugMode = debug;
	}
}
