/*
 * Scores how well an int array lines up with a reference list, as an integer percentage from 0 to
 * 100. The array is slid against the list at offset 0 and, when it is one longer, also at offset
 * 1. At each offset the method counts positions with equal values and divides by the larger
 * length, and the best score wins. The result is 0 unless the array is the same length as the
 * list, one longer, or one shorter with a list of at least 6.
 */
package com.evvitix.android.utils;

import java.util.ArrayList;

/**
 * 判断list字符串是否为包含关系
 */
public final class ListSimilarityUtils {

    public static int calculateSimilarity(ArrayList<Integer> list1, int[] array2) {
        //第一个list
        if (list1 == null || list1.size() == 0) {
            return 0;
        }

        if (array2 ==  null || array2.length == 0) {
            return 0;
        }

        //第二个list
        ArrayList<Integer> list2 = new ArrayList<>();
        for (int i = 0; i < array2.length; i++) {
            list2.add(array2[i]);
        }
        ArrayList<Integer> temp = new ArrayList<Integer>();

        //目前只考虑list2长度么list1大2个以内的情况
        if (list2.size() - list1.size() >= 2) {
            return 0;
        }

        //是否需要进行补全
        boolean needComplete = false;
        if (list2.size() < list1.size()) {
            //目前只考虑list2长度比list1小1个的情况
            if (list2.size() != list1.size() -1 || list1.size() < 6) {
                return 0;
            }
            needComplete = true;
            // A one-shorter array is padded at both ends with the list's first and last values,
            // which makes it one longer; for example, list [1,2,3,4,5,6] and array [2,3,4,5,6]
            // become [1,2,3,4,5,6,6].
            int selectListint[] = new int[array2.length + 2];
            System.arraycopy(array2,0, selectListint,1,array2.length);
            selectListint[0] = list1.get(0);
            selectListint[selectListint.length -1] = list1.get(list1.size() -1);
            list2 = new ArrayList<>();
            for (int i = 0; i < selectListint.length; i++) {
                list2.add(selectListint[i]);
            }
        }

        int diff = 0;
        if ((list2.size() - list1.size()) > 1) {
            diff = 2;
        } else {
            diff = list2.size() - list1.size() + 1;
        }

        //list2向前走
        int maxPerson = 0;
        // Slides list2 by offset i; for example, list [1,2,3] against array [0,1,2,3] gives 0
        // matches at offset 0 and 3 at offset 1, so the score is 3*100/4 = 75.
        for (int i = 0; i < diff; i++) {
            int count = 0;
            for (int j = 0; j < list1.size(); j++) {
                if (list1.get(j).equals(list2.get(i + j))) {
                    count++;
                }
            }
            int listeSize = 0;
            if (needComplete) {
                if (list2.size() - 2 > list1.size()) {
                    listeSize = list2.size() - 2;
                } else {
                    listeSize = list1.size();
                }
                // The padded front value matches for free at offset 0, so one match is taken back;
                // the padded example above scores (6-1)*100/6 = 83.
                count --;
            } else if (list2.size() > list1.size()) {
                listeSize = list2.size();
            } else {
                listeSize = list1.size();
            }

            // Integer division truncates, so 5 of 6 gives 83, not 83.3.
            int  person = count *100 / listeSize ;
            if (person > maxPerson) {
                maxPerson = person;
            }
        }

        //list向前走
        for (int i = 0; i < diff; i++) {
            int count = 0;
            for (int j = list1.size() -1; j >= 0; j--) {
                if (list1.get(j).equals(list2.get(j + i+(diff - 1) - i*2))) {
                    count++;
                }
            }
            int listeSize = 0;
            if (needComplete) {
                if (list2.size() - 2 > list1.size()) {
                    listeSize = list2.size() - 2;
                } else {
                    listeSize = list1.size();
                }
                count --;
            } else if (list2.size() > list1.size()) {
                listeSize = list2.size();
            } else {
                listeSize = list1.size();
            }

            int  person = count *100 / listeSize ;
            if (person > maxPerson) {
                maxPerson = person;
            }
        }

        return maxPerson;
    }
}
