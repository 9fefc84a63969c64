/*
 * Returns the tapped country to the caller: reads its name and number from the activity's sorted
 * list and puts them in the result intent.
 */
package com.evvitix.android.ui.mine.settings;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.evvitix.android.ui.startup.LoginOrRegistActivity;

class CountryItemClickListener implements AdapterView.OnItemClickListener {

    final SettingsCountryActivity activity;

    CountryItemClickListener(SettingsCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes countries directly, so the list must be in the same order as the
        // adapter's rows; loadCountries hands the adapter this same sorted list.
        String name = activity.countries.get(position).countryName;
        String countryId = activity.countries.get(position).countryNumber;
        Intent intent = new Intent();
        intent.setClass(activity, LoginOrRegistActivity.class);
        intent.putExtra("countryName", name);
        intent.putExtra("countryNumber", countryId);
        // The result is set before the exit transition starts so it is already in place when the
        // activity finishes.
        activity.setResult(Activity.RESULT_OK,intent);
        Log.e(activity.TAG, "countryName: + "+ name+ "countryNumber: "+ countryId);
        activity.exitWithTransition();
    }
}
