package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// 自定义 ScrollSpeedLinearLayoutManger 继承自 LinearLayoutManager
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    // 上下文
    private Context context;
    // 控制速度快慢的参数
    float scrollSpeed = 0.03f;
    // 重写 parent 的构造函数
    public ScrollSpeedLinearLayoutManger(Context context){
        super(context);
        this.context = context;
    }
    // 设置速度
    public void setScrollSpeed(float pixelsPerDp){
        // Stores density times the argument; on a density-2 screen, 0.03 gives 0.06.
        scrollSpeed = this.context.getResources().getDisplayMetrics().density * pixelsPerDp;
    }

    // 重写 smoothScrollToPosition 方法，使用自定义的 scroller 进行平滑滚动
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // 初始化我们自定义的 RecyclerView 的 scroller，使用  recyclerView 的 context 上下文
        SpeedSmoothScroller customLinearSmoothScroller = new SpeedSmoothScroller(this, recyclerView.getContext());
        // Sets the target adapter position the scroller should bring into view.
        customLinearSmoothScroller.setTargetPosition(position);
        // 启动 scroller
        startSmoothScroll(customLinearSmoothScroller);
    }
}
