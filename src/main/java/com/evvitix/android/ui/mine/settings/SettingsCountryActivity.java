/*
 * Country picker that builds a sorted list from a string array, groups it by an index letter and
 * returns the chosen country to its caller. onCreate must run initViews, initListeners and
 * loadCountries in that order, because loading uses the helpers, side bar and adapter that
 * initViews creates. The index letter comes from a traditional dictionary under zh_TW, the name's
 * first character under ru_RU, or the pinyin first letter otherwise. SideBarLetterListener and
 * CountryItemClickListener read the package-private fields to scroll the list and to build the
 * result.
 */
package com.evvitix.android.ui.mine.settings;

import android.os.Bundle;
import android.widget.ListView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.CountrySortAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.CountrySortModel;
import com.evvitix.android.ui.mine.settings.index.PinyinLookup;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.ChineseHelper;
import com.evvitix.android.utils.LetterIndexHelper;
import com.evvitix.android.utils.quote.contact.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SettingsCountryActivity extends BaseActivity {


    /**
     * Read by the item click listener by position, so it must stay in the order the adapter shows.
     */
    List<CountrySortModel> countries;

    private LetterIndexHelper pinyin;

    private ChineseHelper characterParser;

    /**
     * Created only when traditionalChinese is true and stays null otherwise; that null is still
     * passed to each model.
     */
    private PinyinLookup traditionalDictionary;

    boolean traditionalChinese;

    ListView countryList;

    private SideBar sideBar;

    CountrySortAdapter adapter;

    String TAG = "SettingsCountryActivity";

    private void loadCountries() {
        String[] dataSet = getResources().getStringArray(R.array.settings_country_code_list);
        String loc = AppDataCache.getLanguage(this);
        for (String item : dataSet) {
            // Each entry is split on a literal asterisk into name and region, for example
            // name*region; an entry with no asterisk has no values[1] and throws.
            String[] values = item.split("\\*");
            String name = values[0];
            String region  = values[1];
            String pinyinName = characterParser.toPinyin(name);
            String sortString;
            if (!traditionalChinese) {
                if ("ru_RU".equalsIgnoreCase(loc)){
                    sortString = String.valueOf(name.charAt(0));
                }else {
                    sortString = pinyin.getFirstLetter(pinyinName);
                    // When the pinyin gives no first letter, the raw name is tried instead.
                    if (sortString == null) {
                        sortString = pinyin.getFirstLetter(name);
                    }
                }
            } else {
                sortString = traditionalDictionary.getFirstLetter(name);
            }
            CountrySortModel model = new CountrySortModel(name, region, pinyinName, traditionalChinese);
            model.sortLetters = sortString;
            model.setTraditionalDictionaries(traditionalDictionary);
            countries.add(model);
        }
        // Sorted by CountrySortModel's own ordering before the index letters are gathered.
        Collections.sort(countries);

        List<String> indexAlphabet = new ArrayList<>();

        // Collects each distinct sort letter once, in first-seen order of the sorted list, for the
        // side bar.
        for (CountrySortModel model : countries) {
            if (!indexAlphabet.contains(model.sortLetters)) {
                indexAlphabet.add(model.sortLetters);
            }
        }

        sideBar.setShowLables(indexAlphabet);
        // The adapter gets the same list the click listener indexes.
        adapter.setData(countries);
    }

    private void initViews() {
        countryList = (ListView) findViewById(R.id.country_list_v);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        countries = new ArrayList<>();

        pinyin = new LetterIndexHelper();
        characterParser = new ChineseHelper();
        findViewById(R.id.back_button).setOnClickListener(new CountryBackListener(this));

        // Must be set before the adapter is built, since the flag is passed to its constructor.
        traditionalChinese = "zh_TW".equalsIgnoreCase(AppDataCache.getLanguage(this));
        if(traditionalChinese){
            traditionalDictionary = new PinyinLookup();
        }

        adapter = new CountrySortAdapter(this, countries, traditionalChinese);
        countryList.setAdapter(adapter);
    }

    private void initListeners() {

        sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
        countryList.setOnItemClickListener(new CountryItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.layout_country_sort_pannel, -1);
        initViews();
        initListeners();
        loadCountries();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a created dictionary is cleared; in other languages it stays null.
        if (traditionalDictionary != null) {
            traditionalDictionary.clear();
        }
    }


}
