// Stand-in for AndroidPicker (cn.qqtheme.framework.entity.City), not served: a city and its counties.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {
    private String provinceId;
    private List<County> counties = new ArrayList<>();

    public String getProvinceId() {
        return provinceId;
    }

    public List<County> getCounties() {
        return counties;
    }
}
