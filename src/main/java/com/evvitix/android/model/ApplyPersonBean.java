/*
 * Page of person records: BaseRefreshBean supplies the paging state, and each DataListBean holds a
 * nick, a record date and a head image.
 */
package com.evvitix.android.model;

import java.util.List;

public class ApplyPersonBean extends BaseRefreshBean{

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String nick;
        /**
         * Boxed Long, so it is null when absent and unboxing it into a long throws
         * NullPointerException.
         */
        private Long recDate;
        private String headImage;

        public String getHeadImage() {
            return headImage;
        }

        public String getNick() {
            return nick;
        }

        public Long getRecDate() {
            return recDate;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setRecDate(Long recDate) {
            this.recDate = recDate;
        }
    }
}
