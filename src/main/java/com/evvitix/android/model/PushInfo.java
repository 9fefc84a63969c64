/*
 * Wraps a list of PushInfoItem records in a BaseModel. Each item extends BaseSerializable and
 * holds public fields for one push record: ids, batch, target, times, title, type codes, flags,
 * state, extra parameters and body. pushTime and expireTime are strings while createTime is a
 * long, so the three cannot be compared without parsing.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.BaseModel;
import com.evvitix.android.base.BaseSerializable;

import java.util.List;

public class PushInfo extends BaseModel {
	public List<PushInfoItem> pushInfoList;

	public static class PushInfoItem extends BaseSerializable {
		/**
		 * 推送记录编号
		 */
		public int recId;
		/**
		 * 批次号
		 */
		public String batchNumber;
		/**
		 * target and targetValue are separate strings, related only by sitting in the same record.
		 */
		public String target;
		public String targetValue;
		public String responseId;
		/**
		 * 推送时间
		 */
		public String pushTime;
		/**
		 * 过期时间
		 */
		public String expireTime;
		/**
		 * 创建时间
		 */
		public long createTime;

		/**
		 * 标题
		 */
		public String title;
		/**
		 * type is its own int beside pushType and deviceType; no relation between the three is
		 * kept here.
		 */
		public int type;
		/**
		 * 推送设备类型
		 */
		public int deviceType;
		/**
		 * 是否存储离线
		 */
		public boolean storeOffline;
		/**
		 * 推送类型
		 */
		public int pushType;
		/**
		 * 推送状态
		 */
		public int state;
		/**
		 * 额外参数
		 */
		public String extParameters;
		/**
		 * 展示内容
		 */
		public String body;

	}
}
