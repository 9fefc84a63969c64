// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served; its catalogue is remote): the player plays local files or URLs with MediaPlayer.
package com.ximalaya.ting.android.opensdk.model.advertis;

import java.util.ArrayList;
import java.util.List;

public class AdvertisList {
    private List<Advertis> advertisList = new ArrayList<>();

    public List<Advertis> getAdvertisList() { return advertisList; }
    public void setAdvertisList(List<Advertis> list) { advertisList = list; }
}
