/*
 * Groups tasks under a named, typed heading. Each MissionBean has a name, an int type and a list
 * of TaskInfoListBean entries. Each entry holds an icon, id, jump type, name, progress, reward and
 * state. Both classes only store values, with no checks. getTaskInfoList returns the stored list
 * itself, so changes made through it show in the bean.
 */
package com.evvitix.android.model;

import java.util.List;

public class MissionBean {

    private String name;
    private List<TaskInfoListBean> taskInfoList;
    private int type;

    public String getName() {
        return name;
    }

    public List<TaskInfoListBean> getTaskInfoList() {
        return taskInfoList;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTaskInfoList(List<TaskInfoListBean> taskInfoList) {
        this.taskInfoList = taskInfoList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class TaskInfoListBean {

        private String icon;
        private int id;
        /**
         * An int code whose values are not defined in this class.
         */
        private int jumpType;
        private String name;
        /**
         * Progress and reward are kept as text, so any numeric use must parse them and deal with
         * null or non-numeric values.
         */
        private String progress;
        private String reward;
        /**
         * Another int code with no values defined here; no method ties it to progress.
         */
        private int taskState;

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getName() {
            return name;
        }

        public String getProgress() {
            return progress;
        }

        public String getReward() {
            return reward;
        }

        public int getTaskState() {
            return taskState;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setTaskState(int taskState) {
            this.taskState = taskState;
        }
    }
}
