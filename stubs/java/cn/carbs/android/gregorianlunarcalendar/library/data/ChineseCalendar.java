// Stand-in for GregorianLunarCalendar's ChineseCalendar (cn.carbs.android, not served): a Gregorian
// calendar that also reads and sets the lunar year, month and day (through android.icu).
package cn.carbs.android.gregorianlunarcalendar.library.data;

import java.util.GregorianCalendar;

/**
 * The extra fields CHINESE_YEAR (the lunar year, numbered like the Gregorian year it starts in),
 * CHINESE_MONTH (1-12, negative for a leap month) and CHINESE_DATE (1-30) can be read with get and
 * changed with set; changing one moves the Gregorian date to match.
 */
public class ChineseCalendar extends GregorianCalendar {
    public static final int CHINESE_YEAR = 801;
    public static final int CHINESE_MONTH = 802;
    public static final int CHINESE_DATE = 803;

    /** ICU counts Chinese years from 2637 BC. */
    private static final int ICU_YEAR_OFFSET = 2637;
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public ChineseCalendar() {
        super();
    }

    private android.icu.util.ChineseCalendar lunar() {
        android.icu.util.ChineseCalendar lunar = new android.icu.util.ChineseCalendar();
        lunar.setTimeInMillis(getTimeInMillis());
        return lunar;
    }

    @Override
    public int get(int field) {
        if (field < CHINESE_YEAR || field > CHINESE_DATE) {
            return super.get(field);
        }
        android.icu.util.ChineseCalendar lunar = lunar();
        switch (field) {
            case CHINESE_YEAR:
                return lunar.get(android.icu.util.ChineseCalendar.EXTENDED_YEAR) - ICU_YEAR_OFFSET;
            case CHINESE_MONTH:
                int month = lunar.get(android.icu.util.ChineseCalendar.MONTH) + 1;
                return lunar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1 ? -month : month;
            default:
                return lunar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        }
    }

    @Override
    public void set(int field, int value) {
        if (field < CHINESE_YEAR || field > CHINESE_DATE) {
            super.set(field, value);
            return;
        }
        android.icu.util.ChineseCalendar lunar = lunar();
        int year = get(CHINESE_YEAR);
        int month = get(CHINESE_MONTH);
        int date = get(CHINESE_DATE);
        if (field == CHINESE_YEAR) {
            year = value;
        } else if (field == CHINESE_MONTH) {
            month = value;
        } else {
            date = value;
        }
        lunar.set(android.icu.util.ChineseCalendar.EXTENDED_YEAR, year + ICU_YEAR_OFFSET);
        lunar.set(android.icu.util.ChineseCalendar.MONTH, Math.abs(month) - 1);
        lunar.set(android.icu.util.ChineseCalendar.IS_LEAP_MONTH, month < 0 ? 1 : 0);
        lunar.set(android.icu.util.ChineseCalendar.DAY_OF_MONTH, date);
        setTimeInMillis(lunar.getTimeInMillis());
    }

    /** The lunar month and day in Chinese, e.g. 正月初一, 闰四月十五, 腊月廿三. */
    public String getLunarDateDesc() {
        int month = get(CHINESE_MONTH);
        int date = get(CHINESE_DATE);
        String day = date == 10 ? "初十" : date == 20 ? "二十" : date == 30 ? "三十"
                : DAY_TENS[date / 10] + DAY_UNITS[date % 10];
        return (month < 0 ? "闰" : "") + MONTHS[Math.abs(month) - 1] + "月" + day;
    }
}
