// Stand-in for EasyFloat 1.x (com.lzf.easyfloat, not served): when a float shows.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
