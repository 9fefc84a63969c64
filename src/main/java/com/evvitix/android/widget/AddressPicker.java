/*
 * Shows a dialog with three linked wheels of provinces, cities and counties parsed with Gson. Each
 * wheel gets an AreaItems adapter over its current list. Changing the province refills the cities
 * and, through them, the counties; changing the city refills the counties. The preset names apply
 * only on the first fill, and indexOf and at turn names and positions into list entries without
 * failing on unknown names or empty lists.
 */
package com.evvitix.android.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.utils.quote.dropview.DropDownItems;
import com.evvitix.android.utils.quote.dropview.WheelView;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Province / city / county picker. execute() reads the region list from the asset city.json
 * (provinces with their cities and counties), preselects the given names and shows three linked
 * wheels; confirm hands the chosen three areas to the callback, cancel or a missing list calls
 * onCancel.
 */
public class AddressPicker {

    public interface OnAddressPickedListener {
        void onCancel();

        void onAddressSelected(Province province, City city, County county);
    }

    private static final String ASSET = "city.json";

    private final Activity activity;
    private OnAddressPickedListener callback;
    private boolean hideProvince;
    private boolean hideCounty;
    private String province;
    private String city;
    private String district;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCallback(OnAddressPickedListener callback) {
        this.callback = callback;
    }

    public void execute() {
        List<Province> provinces;
        try (Reader reader = new InputStreamReader(activity.getAssets().open(ASSET), "UTF-8")) {
            // Any failure opening or parsing the asset leaves provinces null, which ends in
            // onCancel.
            provinces = new Gson().fromJson(reader, new ProvinceListType().getType());
        } catch (Exception e) {
            provinces = null;
        }
        if (provinces == null || provinces.isEmpty()) {
            if (callback != null) callback.onCancel();
            return;
        }
        new PickerDialog(provinces).show2();
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        // An empty or unknown name falls back to index 0, so the wheel still starts at an entry.
        if (TextUtils.isEmpty(name)) return 0;
        for (int i = 0; i < areas.size(); i++) {
            if (name.equals(areas.get(i).getName())) return i;
        }
        return 0;
    }

    private static <T> T at(List<T> list, int index) {
        // Clamps the index into the list: 5 on a three-entry list gives entry 2, and -1 gives
        // entry 0. An empty list gives null.
        return list.isEmpty() ? null : list.get(Math.max(0, Math.min(index, list.size() - 1)));
    }

    private final class PickerDialog extends BaseDialog {
        private final List<Province> provinces;
        private final WheelView provinceWheel;
        private final WheelView cityWheel;
        private final WheelView countyWheel;

        PickerDialog(List<Province> provinces) {
            super(activity, true, true);
            this.provinces = provinces;
            provinceWheel = getContentView().findViewById(R.id.year);
            cityWheel = getContentView().findViewById(R.id.month);
            countyWheel = getContentView().findViewById(R.id.day);
            for (WheelView wheel : new WheelView[]{provinceWheel, cityWheel, countyWheel}) {
                wheel.setGravity(Gravity.CENTER);
                wheel.setTextSizes(16f, 14f);
                wheel.setLineSpacingMultiplier(2.2f);
                wheel.setCyclic(false);
            }
            // Hidden wheels still hold their lists and positions, so confirm still reports a
            // province and county from them.
            provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
            countyWheel.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
            provinceWheel.setAdapter(new AreaItems(provinces));
            // The preset province picks its index, and fillCities then looks up the preset city
            // within that province.
            int p = indexOf(provinces, province);
            provinceWheel.setCurrentItem(p);
            fillCities(p, city);
            // Passing null drops the presets, so a user change starts the lower wheels at their
            // first entry.
            provinceWheel.setOnItemSelectedListener(index -> fillCities(index, null));
            cityWheel.setOnItemSelectedListener(index -> fillCounties(provinceWheel.getCurrentItem(), index, null));
            getContentView().findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                dismiss();
                if (callback != null) callback.onCancel();
            });
            getContentView().findViewById(R.id.btn_confirm).setOnClickListener(v -> {
                dismiss();
                Province pr = at(provinces, provinceWheel.getCurrentItem());
                // Each level is read from the one above it, so a missing city also gives a null
                // county. The dialog is dismissed before the callback runs.
                City ci = pr == null ? null : at(pr.getCities(), cityWheel.getCurrentItem());
                County co = ci == null ? null : at(ci.getCounties(), countyWheel.getCurrentItem());
                if (callback != null) callback.onAddressSelected(pr, ci, co);
            });
        }

        private void fillCities(int provinceIndex, String selected) {
            // at cannot return null here, because execute checked that provinces is non-empty.
            List<City> cities = at(provinces, provinceIndex).getCities();
            cityWheel.setAdapter(new AreaItems(cities));
            int c = indexOf(cities, selected);
            cityWheel.setCurrentItem(c);
            // The preset district applies only when a city name was given, which happens only on
            // the first fill.
            fillCounties(provinceIndex, c, selected == null ? null : district);
        }

        private void fillCounties(int provinceIndex, int cityIndex, String selected) {
            City ci = at(at(provinces, provinceIndex).getCities(), cityIndex);
            // A province with no cities gives a null city, and the county wheel then shows an
            // empty list.
            List<County> counties = ci == null ? Collections.<County>emptyList() : ci.getCounties();
            countyWheel.setAdapter(new AreaItems(new ArrayList<Area>(counties)));
            // When selected is null, the county wheel starts at its first entry.
            countyWheel.setCurrentItem(indexOf(counties, selected));
        }

        @Override
        public View createContentView() {
            return View.inflate(activity, R.layout.popup_birth_choose_window, null);
        }
    }

    /**
     * Adapts an area list to a wheel: a position's text is the area's name, and a name maps back
     * to a position through AddressPicker.indexOf, so unknown names give 0.
     */
    private static final class AreaItems implements DropDownItems<String> {
        private final List<? extends Area> areas;

        AreaItems(List<? extends Area> areas) {
            this.areas = areas;
        }

        @Override
        public int getItemsCount() {
            return areas.size();
        }

        @Override
        public String getItem(int index) {
            return areas.get(index).getName();
        }

        @Override
        public int indexOf(String item) {
            return AddressPicker.indexOf(areas, item);
        }
    }
}
