package com.evvitix.android.model;

import android.graphics.Bitmap;

import com.evvitix.android.ui.health.ai.amuse.barturn.BarturnActivity;

/**
 * 游戏者用户信息
 * 
 * @classname PlayerInfo
 * 
 */
public class PlayerInfo {
	// 图片ID
	public int imageId;
	// 图片URL
	public String imageUrl;
	// 用户名
	public String name;
	// 头像Bitmap (loaded on the phone, never part of the JSON: Gson would reflect into Bitmap's internals)
	public transient Bitmap imageBitmap = null;
	// 标志
	public long sign = System.currentTimeMillis();

	/**
	 * Changed through setPlayerCount, which can also raise the cup count.
	 */
	private int playerCount;

	/**
	 * 构造方法
	 */
	public PlayerInfo() {

	}

	/**
	 * 构造方法
	 * 
	 * @param imageId
	 *            图片Id
	 * @param imageUrl
	 *            图片URL
	 * @param name
	 *            昵称
	 */
	public PlayerInfo(int imageId, String imageUrl, String name) {
		this.imageId = imageId;
		this.imageUrl = imageUrl;
		this.name = name;
	}

	public int getPlayerCount() {
		return playerCount;
	}

	/**
	 * Stores the count, then raises the cup number if the count is larger; it never lowers it.
	 */
	public void setPlayerCount(int playerCount) {
		this.playerCount = playerCount;
		// Depends on the static BarturnActivity.instance being set, or this throws
		// NullPointerException.
		if (this.playerCount > BarturnActivity.instance.getCupNumber())
			BarturnActivity.instance.setCupNumber(getPlayerCount());
	}

}
