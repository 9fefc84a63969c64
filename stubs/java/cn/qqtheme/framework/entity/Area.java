// Stand-in for AndroidPicker (cn.qqtheme.framework.entity.Area), not served: one named area of the address list.
package cn.qqtheme.framework.entity;

public abstract class Area implements java.io.Serializable {
    /**
     * No setters here, so nothing in this code gives areaId or areaName a value; the library's
     * Area has setters for both.
     */
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
