/*
 * Maps the first character of a string to a number or a group string, using a fixed table embedded
 * as text. The constructor parses each row of that table into an ArrayMap keyed by its character,
 * and both string lookups read that map through getEntry. A character missing from the table, an
 * empty input, or a cleared instance all yield "#". After clear runs, every lookup returns "#" and
 * nothing refills the map.
 */
package com.evvitix.android.ui.mine.settings.index;

import android.util.ArrayMap;

public class PinyinLookup {
    // 每行：字符, 数值, 分组字符
    private String data = "\u963f, 7, 7\n\u57c3, 10, :\n\u611b, 13, =\n\u5b89, 6, 6\n\u5cb8, 8, 8\n\u6602, 8, 8\n\u5967, 13, =\n\u6fb3, 15, ?\n\u5df4, 4, 4\n\u767d, 5, 5\n\u767e, 6, 6\n\u62dc, 9, 9\n\u73ed, 10, :\n\u4fdd, 9, 9\n\u5821, 12, <\n\u8c9d, 7, 7\n\u672c, 5, 5\n\u6bd4, 4, 4\n\u5225, 7, 7\n\u8cd3, 14, >\n\u51b0, 6, 6\n\u6ce2, 8, 8\n\u73bb, 9, 9\n\u4f2f, 7, 7\n\u6cca, 8, 8\n\u535a, 12, <\n\u4e0d, 4, 4\n\u5e03, 5, 5\n\u671d, 12, <\n\u8d64, 7, 7\n\u8328, 9, 9\n\u9054, 12, <\n\u5927, 3, 3\n\u4e39, 4, 4\n\u65e6, 5, 5\n\u5cf6, 10, :\n\u9053, 12, <\n\u5f97, 11, ;\n\u5fb7, 15, ?\n\u7684, 8, 8\n\u767b, 12, <\n\u5730, 6, 6\n\u5e1d, 9, 9\n\u5178, 8, 8\n\u7538, 7, 7\n\u4e01, 2, 2\n\u6771, 8, 8\n\u90fd, 10, :\n\u5ea6, 9, 9\n\u6566, 12, <\n\u9813, 13, =\n\u591a, 6, 6\n\u4fc4, 9, 9\n\u5384, 4, 4\n\u8033, 6, 6\n\u723e, 14, >\n\u4f10, 6, 6\n\u6cd5, 8, 8\n\u975e, 8, 8\n\u83f2, 11, ;\n\u6590, 12, <\n\u82ac, 7, 7\n\u592b, 4, 4\n\u5bcc, 12, <\n\u84cb, 13, =\n\u5e72, 3, 3\n\u5ca1, 8, 8\n\u525b, 10, :\n\u6e2f, 12, <\n\u54e5, 10, :\n\u683c, 10, :\n\u5404, 6, 6\n\u6839, 10, :\n\u516c, 4, 4\n\u5171, 6, 6\n\u53e4, 5, 5\n\u74dc, 5, 5\n\u95dc, 19, C\n\u572d, 6, 6\n\u570b, 11, ;\n\u679c, 8, 8\n\u54c8, 9, 9\n\u6d77, 10, :\n\u97d3, 17, A\n\u6c57, 6, 6\n\u5408, 6, 6\n\u548c, 8, 8\n\u8377, 10, :\n\u8d6b, 14, >\n\u9ed1, 12, <\n\u5b8f, 7, 7\n\u57fa, 11, ;\n\u53ca, 3, 3\n\u5409, 6, 6\n\u5e7e, 12, <\n\u6fdf, 17, A\n\u52a0, 5, 5\n\u67ec, 9, 9\n\u89d2, 7, 7\n\u6377, 11, ;\n\u4eac, 8, 8\n\u5580, 12, <\n\u5361, 5, 5\n\u958b, 12, <\n\u79d1, 9, 9\n\u514b, 7, 7\n\u80af, 8, 8\n\u5eab, 10, :\n\u62c9, 8, 8\n\u81d8, 19, C\n\u4f86, 8, 8\n\u840a, 11, ;\n\u8cf4, 16, @\n\u862d, 20, D\n\u6717, 10, :\n\u52de, 12, <\n\u8001, 6, 6\n\u52d2, 11, ;\n\u9ece, 15, ?\n\u91cc, 7, 7\n\u88e1, 12, <\n\u7acb, 5, 5\n\u5229, 7, 7\n\u806f, 17, A\n\u5217, 6, 6\n\u6797, 8, 8\n\u9675, 10, :\n\u7559, 10, :\n\u9686, 11, ;\n\u76e7, 16, @\n\u9b6f, 15, ?\n\u8def, 13, =\n\u9732, 21, E\n\u502b, 10, :\n\u7f85, 19, C\n\u6d1b, 9, 9\n\u5f8b, 9, 9\n\u99ac, 10, :\n\u8cb7, 12, <\n\u9ea5, 11, ;\n\u66fc, 11, ;\n\u8305, 8, 8\n\u7f8e, 9, 9\n\u9580, 8, 8\n\u8499, 13, =\n\u5b5f, 8, 8\n\u7c73, 6, 6\n\u79d8, 10, :\n\u5bc6, 11, ;\n\u7dec, 15, ?\n\u6c11, 5, 5\n\u660e, 8, 8\n\u6a21, 14, >\n\u6469, 15, ?\n\u83ab, 10, :\n\u58a8, 15, ?\n\u6155, 14, >\n\u62ff, 10, :\n\u90a3, 6, 6\n\u7d0d, 10, :\n\u5948, 8, 8\n\u5357, 9, 9\n\u7459, 13, =\n\u5167, 4, 4\n\u5ae9, 14, >\n\u5c3c, 5, 5\n\u5be7, 14, >\n\u7d10, 10, :\n\u52aa, 7, 7\n\u632a, 9, 9\n\u8afe, 15, ?\n\u5e15, 8, 8\n\u84ec, 13, =\n\u5761, 8, 8\n\u8461, 12, <\n\u84b2, 13, =\n\u57d4, 10, :\n\u666e, 12, <\n\u5176, 8, 8\n\u7fa4, 13, =\n\u7136, 12, <\n\u65e5, 4, 4\n\u745e, 13, =\n\u85a9, 16, @\n\u585e, 13, =\n\u8cfd, 17, A\n\u4e09, 3, 3\n\u8272, 6, 6\n\u68ee, 12, <\n\u6c99, 7, 7\n\u5c71, 3, 3\n\u5c1a, 8, 8\n\u8056, 13, =\n\u6642, 10, :\n\u53f2, 5, 5\n\u58eb, 3, 3\n\u5c6c, 21, E\n\u65af, 12, <\n\u677e, 8, 8\n\u8607, 19, C\n\u7d22, 10, :\n\u4ed6, 5, 5\n\u5854, 12, <\n\u81fa, 14, >\n\u6cf0, 10, :\n\u5766, 8, 8\n\u6e6f, 12, <\n\u9676, 10, :\n\u8404, 11, ;\n\u7279, 10, :\n\u5ef7, 6, 6\n\u7a81, 9, 9\n\u5716, 14, >\n\u571f, 3, 3\n\u6258, 6, 6\n\u812b, 11, ;\n\u9640, 7, 7\n\u74e6, 4, 4\n\u7063, 25, I\n\u5b9b, 8, 8\n\u65fa, 8, 8\n\u5a01, 9, 9\n\u7dad, 14, >\n\u59d4, 8, 8\n\u6587, 4, 4\n\u6c76, 7, 7\n\u64be, 14, >\n\u70cf, 10, :\n\u897f, 6, 6\n\u5e0c, 7, 7\n\u5e2d, 10, :\n\u9bae, 17, A\n\u9999, 9, 9\n\u8c61, 11, ;\n\u8f9b, 7, 7\n\u65b0, 13, =\n\u5308, 6, 6\n\u6558, 11, ;\n\u7259, 4, 4\n\u96c5, 12, <\n\u4e9e, 8, 8\n\u8449, 12, <\n\u4f0a, 6, 6\n\u4ee5, 4, 4\n\u7fa9, 13, =\n\u5370, 5, 5\n\u82f1, 8, 8\n\u7d04, 9, 9\n\u8d8a, 12, <\n\u4e4d, 5, 5\n\u5be8, 14, >\n\u652f, 4, 4\n\u76f4, 8, 8\n\u667a, 12, <\n\u4e2d, 4, 4\n\u4e3b, 5, 5\n\u8332, 9, 9";
    /**
     * Filled once by the constructor and set to null by clear; getEntry checks for null, so
     * lookups still work after clear.
     */
    private ArrayMap<String, PinyinEntry> entries = new ArrayMap<>();

    /**
     * 返回字符串首字符所在的分组，找不到时返回 "#"
     */
    public String getGroup(String q) {
        // q must be non-null. Only its first char is looked up, so for "abc" only "a" matters, and
        // an empty string goes straight to "#".
        if (q.length() > 0) {
            PinyinEntry entry = getEntry(String.valueOf(q.charAt(0)));
            if (entry != null) {
                // The stored group is turned into text with String.valueOf.
                return String.valueOf(entry.getGroup());
            }
        }
        return "#";
    }

    /**
     * 返回首字符的笔画数（CountrySortModel 按数字排序），找不到时返回 "#"
     */
    public String getFirstLetter(String q) {
        if (q.length() > 0) {
            PinyinEntry entry = getEntry(String.valueOf(q.charAt(0)));
            if (entry != null) {
                // The parsed number is returned as decimal text, so a second column of 12 comes
                // back as the string "12".
                return String.valueOf(entry.getNumber());
            }
        }
        return "#";
    }

    public PinyinLookup() {
        // Rows are separated by newlines, and the table ends without one, so no empty row is
        // parsed.
        String[] rows = data.split("\n");
        for (String line : rows) {
            // Removing every space before splitting turns a row such as "X, 12, <" into "X", "12"
            // and "<". A row with fewer than three fields, or with a non-numeric second field,
            // throws and aborts construction.
            String[] args = line.replace(" ", "").split(",");
            // The key is the character as a one-char string; a repeated character overwrites its
            // earlier row, so the last row wins.
            entries.put(args[0], new PinyinEntry(args[0]/** 字符*/, Integer.parseInt(args[1]), args[2]));
        }
    }

    public void clear() {
        entries.clear();
        entries = null;
    }

    public PinyinEntry getEntry(String q) {
        // Returns null both for an unknown key and after clear, and the callers above treat both
        // cases alike.
        if (null != entries && entries.containsKey(q)) {
            return entries.get(q);
        }
        return null;
    }


}
