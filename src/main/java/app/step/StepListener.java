package app.step;

import app.bluetooth.device.SleepDayStep;
import app.bluetooth.device.TimeRange;

import java.util.List;

/**
 * 步数查询的相关回调
 *
 */

public interface StepListener {

    /**
     * 总步数返回
     *
     * @param totalSteps 总步数
     */
    void onTotalSteps(int totalSteps);

    /**
     * 每一帧的步数返回
     *
     * @param frame     帧序号
     * @param timeRange 该帧的起始时间、结束时间和步数
     */
    void onFrameSteps(int frame, TimeRange timeRange);

    /**
     * 是否支持查询步数
     *
     * @param support 是否支持
     */
    void onSupportResult(boolean support);

    /**
     * 返回总帧数
     *
     * @param frame 总帧数
     */
    void onFrameCountResult(int frame);

    /**
     * 返回计步基准时间
     *
     * @param time 时间
     */
    void onStartTime(long time);

    /**
     *@param stepList 每天的日期和步数
     * */
    void onStepListReceived(List<SleepDayStep> stepList);
}
