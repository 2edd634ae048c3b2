/*
 * Three side-by-side NumberPickers for province, city and county, each showing area names by index
 * into its list. Changing the province refills the city picker and, by falling through, the county
 * picker, both reset to index 0; changing the city refills only the counties. OK reads the three
 * indexes back into objects, calls the listener and dismisses.
 */
package com.prilavan.biaoke.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.prilavan.biaoke.address.City;
import com.prilavan.biaoke.address.County;
import com.prilavan.biaoke.address.Province;

import java.util.Collections;
import java.util.List;

/**
 * 省市区三级选择对话框
 */
public class AddressPickerDialog extends Dialog implements NumberPicker.OnValueChangeListener {

    public interface OnAddressSelectedListener {
        void onAddressSelected(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private final NumberPicker provincePicker, cityPicker, countyPicker;

    public AddressPickerDialog(Context context, List<Province> provinces, Province province, City city, County county,
                               final OnAddressSelectedListener listener) {
        super(context);
        this.provinces = provinces;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout pickers = new LinearLayout(context);
        provincePicker = addPicker(pickers);
        cityPicker = addPicker(pickers);
        countyPicker = addPicker(pickers);
        root.addView(pickers);
        Button ok = new Button(context);
        ok.setText("确定");
        root.addView(ok);
        setContentView(root);
        // Preselects the given province, or index 0 when it is null or missing from the list,
        // where indexOf returns -1.
        setValues(provincePicker, provinces, Math.max(0, provinces.indexOf(province)));
        // Called by hand to fill the city and county pickers, since setValue does not fire the
        // change listener.
        onValueChange(provincePicker, 0, provincePicker.getValue());
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list at any level yields null for that level and every level below,
                // even though its picker still shows one blank entry at index 0.
                Province pickedProvince = provinces.isEmpty() ? null : provinces.get(provincePicker.getValue());
                City pickedCity = pickedProvince == null || pickedProvince.getCities().isEmpty() ? null : pickedProvince.getCities().get(cityPicker.getValue());
                County pickedCounty = pickedCity == null || pickedCity.getCounties().isEmpty() ? null : pickedCity.getCounties().get(countyPicker.getValue());
                listener.onAddressSelected(pickedProvince, pickedCity, pickedCounty);
                dismiss();
            }
        });
    }

    private NumberPicker addPicker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setOnValueChangedListener(this);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void setValues(NumberPicker picker, List<?> areas, int value) {
        // Sized at least 1, so an empty list still gives the picker one blank entry (min 0, max 0)
        // and a valid range. For example, 3 cities give names[0..2].
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            Object area = areas.get(i);
            names[i] = area instanceof Province ? ((Province) area).getAreaName()
                    : area instanceof City ? ((City) area).getAreaName() : ((County) area).getAreaName();
        }
        // Displayed values are cleared before the range changes, so the old array never has to
        // match the new maximum.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // The value must lie in 0..names.length-1; callers pass 0 or an index clamped to at least
        // 0.
        picker.setValue(value);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == provincePicker) {
            // newVal is the province index; an empty province list leaves the city picker blank.
            List<City> cities = provinces.isEmpty() ? Collections.<City>emptyList() : provinces.get(newVal).getCities();
            setValues(cityPicker, cities, 0);
            // Rewriting picker and newVal lets the city block below run for city 0 of the newly
            // chosen province.
            picker = cityPicker;
            newVal = 0;
        }
        if (picker == cityPicker) {
            List<City> cities = provinces.isEmpty() ? Collections.<City>emptyList()
                    : provinces.get(provincePicker.getValue()).getCities();
            // newVal indexes the shown province's cities. If it has none, the county picker gets
            // the empty list.
            setValues(countyPicker, cities.isEmpty() ? cities : cities.get(newVal).getCounties(), 0);
        }
    }
}
