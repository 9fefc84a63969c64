/*
 * Holds one step record's distance, timestamp, calories and speed, each zero until set. Distance
 * and timestamp can be read back; speed and calories have setters only.
 */
package app.bluetooth.device;

/**
 * 描述一条记录里面的信息
 */

public class StepRecord {

    private double distance;
    private long timestamp;
    private double calories;
    private double speed;

    public StepRecord() {
    }

    public double getDistance() {
        return distance;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

}
