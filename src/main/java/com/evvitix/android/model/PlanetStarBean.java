/*
 * Holds a list of icon URL strings and a list of MineralDetailListBean entries, each an id paired
 * with a num string. The two lists are stored separately, and nothing here ties an icon to an
 * entry by position or by id. Both stay null until set.
 */
package com.evvitix.android.model;

import java.util.List;

public class PlanetStarBean {

    private List<String> iconUrlList;
    private List<MineralDetailListBean> mineralDetailList;

    public List<String> getIconUrlList() {
        return iconUrlList;
    }

    public List<MineralDetailListBean> getMineralDetailList() {
        return mineralDetailList;
    }

    public void setIconUrlList(List<String> iconUrlList) {
        this.iconUrlList = iconUrlList;
    }

    public void setMineralDetailList(List<MineralDetailListBean> mineralDetailList) {
        this.mineralDetailList = mineralDetailList;
    }

    public static class MineralDetailListBean {

        /**
         * id is a long while num is a string, and num is never parsed or checked here.
         */
        private long id;
        private String num;

        public long getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
