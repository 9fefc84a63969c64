/*
 * Adds sort letters and a spelling token to a country and orders countries by them, in one of two
 * modes fixed at construction.
 */
package com.evvitix.android.model;

import com.evvitix.android.ui.mine.settings.index.PinyinLookup;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.ChineseHelper;
import com.evvitix.android.utils.LetterIndexHelper;

/**
 * 国家，用户增加拼音信息
 */
public class CountrySortModel extends CountryModel implements Comparable<CountrySortModel>{

	public String sortLetters;  //显示数据拼音的首字母
	public CountrySortToken sortToken = new CountrySortToken();
	private boolean isTraditional = false;
	private PinyinLookup traditionalDictionaries;

	private LetterIndexHelper countryChangeUtil;

	public CountrySortModel(String countryName, String countryNumber,String countrySortKey, boolean isTraditional) {
		super(countryName, countryNumber,countrySortKey);
		this.isTraditional = isTraditional;
	}

	/**
	 * Tie-breaker that converts both country names through ChineseHelper and compares the
	 * converted strings lexicographically.
	 */
	private int compareToTwoChar(CountrySortModel o){
		if (countryChangeUtil == null) {
			countryChangeUtil = new LetterIndexHelper();
		}
		return ChineseHelper.getInstance().convert(countryName).compareTo(ChineseHelper.getInstance().convert(o.countryName));
	}

	public void setTraditionalDictionaries(PinyinLookup traditionalDictionaries) {
		this.traditionalDictionaries = traditionalDictionaries;
	}

	@Override
	public int compareTo(CountrySortModel o) {
		// In this mode sortLetters is read as an integer through AppUtils.parseIntOrDefault, lower
		// numbers first; equal numbers fall back to the name comparison only after
		// setTraditionalDictionaries received a non-null value, otherwise they tie.
		if (isTraditional) {
			int countrySkin = AppUtils.parseIntOrDefault(this.sortLetters);
			int countrySkinNext = AppUtils.parseIntOrDefault(o.sortLetters);
			if (countrySkin < countrySkinNext) {
				return -1;
			}else if(countrySkin == countrySkinNext){
				if (traditionalDictionaries != null) {
					return compareToTwoChar(o);
				}else {
					return 0;
				}
			}else {
				return 1;
			}
		} else {
			//根据首字母排序，"@"在前，"#"在后
			if (this.sortLetters.equals(o.sortLetters)) {
				return 0;
			} else if (this.sortLetters.equals("@")|| o.sortLetters.equals("#")) {
				return -1;
			} else if (this.sortLetters.equals("#") || o.sortLetters.equals("@")) {
				return 1;
			} else {
				// Other letters follow plain String order, so "A" precedes "B" and uppercase
				// precedes lowercase.
				return this.sortLetters.compareTo(o.sortLetters);
			}
		}
	}

}
