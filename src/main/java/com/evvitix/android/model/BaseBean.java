/*
 * Reply envelope: data carries the payload of type T and rspInfo the result code and description;
 * BaseCallback checks rspInfo before it reads data.
 */
package com.evvitix.android.model;

/**
 * 返回数据对象
 */

public final class BaseBean<T> {

    private T data;
    private rspInfoBean rspInfo;

    public final T getData() {
        return data;
    }

    public final rspInfoBean getRspInfo() {
        return rspInfo;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setRspInfo(rspInfoBean rspInfo) {
        this.rspInfo = rspInfo;
    }

    public static final class rspInfoBean {
        public final int getResultCode() {
            return resultCode;
        }
        public final String getResultDesc() {
            return resultDesc;
        }
        public final void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }
        public final void setResultDesc(String resultDesc) {
            this.resultDesc = resultDesc;
        }
        /**
         * -1 until set, so an rspInfo with no code filled in goes to BaseCallback's onApiError
         * rather than onSuccess.
         */
        private int resultCode = -1;
        private String resultDesc;
    }
}
