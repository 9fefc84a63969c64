/*
 * Holds a total count and a list of DetailBean ranges whose "HH:mm" start and end strings are
 * parsed on demand. getAccountTime adds up the getTimelong minutes of each entry. getIntStartTime
 * and getIntEndTime turn one time into milliseconds and push very early values a day later. Each
 * call builds its own SimpleDateFormat, so no formatter is shared.
 */
package com.evvitix.android.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SleepPercentBean {

    private int dataTotal;
    private List<DetailBean> detail;

    public int getDataTotal() {
        return dataTotal;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDataTotal(int dataTotal) {
        this.dataTotal = dataTotal;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public long getAccountTime() {
        // An empty list returns 0 at once, which is the same result the loop would give.
        if (detail.size() <= 0) {
            return 0;
        }

        long allTime = 0;

        // Example: entries 23:00–01:00 (120) and 13:00–13:30 (30) add up to 150 minutes. An entry
        // that fails to parse adds 0.
        for (int i = 0; i < detail.size(); i++) {
            allTime = allTime + detail.get(i).getTimelong();
        }


        return allTime;
    }

    public static class DetailBean {

        private String startTime;
        private String endTime;
        private int dataType;
        private int dataIndex;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getDataType() {
            return dataType;
        }

        public int getDataIndex() {
            return dataIndex;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setDataIndex(int dataIndex) {
            this.dataIndex = dataIndex;
        }


        public long getIntStartTime() {
            DateFormat df = new SimpleDateFormat("HH:mm");

            try {
                long firstTime = df.parse(startTime).getTime();
                // The parse lands on the first day of the epoch in the default time zone, and
                // values under one hour (3600000 ms) get a full day added. In UTC, "00:30" parses
                // to 1800000 and is returned as 88200000.
                if (firstTime < 3600000) {
                    firstTime = firstTime + 24 * 3600 * 1000;
                }
                return firstTime;
            } catch (Exception e) {
                return 0;
            }
        }

        public long getIntEndTime() {
            DateFormat df = new SimpleDateFormat("HH:mm");

            try {
                long firstTime = df.parse(endTime).getTime();
                // Applies the same one-hour shift as getIntStartTime.
                if (firstTime < 3600000) {
                    firstTime = firstTime + 24 * 3600 * 1000;
                }
                return firstTime;
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Minutes between start and end, wrapping past midnight:
         * "23:00"–"01:00" gives 120.
         */
        public long getTimelong() {
            // 两个时间之间的分钟数
            long minutes = 0;


            DateFormat df = new SimpleDateFormat("HH:mm");

            try {
                Date one = df.parse(startTime);
                Date two = df.parse(endTime);
                long time1 = one.getTime();
                long time2 = two.getTime();
                long diff;
                // Equal times give 0, not a full day. An end earlier than the start wraps around:
                // 08:00–07:30 gives 1410 minutes.
                if (time1 <= time2) {
                    diff = time2 - time1;
                } else {
                    diff = time2 - time1 + 24 * 3600 * 1000;
                }

                minutes = (diff) / (1000 * 60);
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }


            return minutes;
        }
    }
}
