/*
 * Mutable record of one position's last seen child height and top, both starting at zero.
 */
package com.evvitix.android.utils.scroll;

/**
 * 记录ListView首个子项的属性
 */
class ItemOffsetStub {
    /**
     * 子项高度
     */
    int height;

    /**
     * 子项顶部偏移值
     */
    int top;

    ItemOffsetStub() {
        this.height = 0;
        this.top = 0;
    }
}
