// Stand-in for AndroidPicker (cn.qqtheme.framework.entity.County), not served: a county of a city.
package cn.qqtheme.framework.entity;

public class County extends Area {
    private String cityId;

    public String getCityId() {
        return cityId;
    }
}
