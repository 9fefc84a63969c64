/*
 * Builds the health screen: a ViewPager of six page fragments (sport, sleep, heart rate,
 * temperature, meditation, AI) tied to a QMUITabSegment, plus a title showing today's date and the
 * current temperature. onCreateView inflates the binding and calls setupTabs, which fills the
 * fragment list once, records each page's position in the static index fields and adds tab titles
 * in the same order. HealthPagerAdapter serves pages from that list, and setUserVisibleHint uses
 * the index fields to pass visibility to whichever page is showing. onResume and each visible hint
 * call updateWeather, whose asynchronous request hands its result to WeatherCallback, which writes
 * into the binding.
 */
package com.evvitix.android.ui.health;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evvitix.android.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.databinding.TabSegmentBinding2;
import com.evvitix.android.model.WeatherBean;
import com.evvitix.android.server.WeatherApi;
import com.evvitix.android.ui.health.ai.AiFragment;
import com.evvitix.android.ui.health.heartRate.HeartRateFragment2;
import com.evvitix.android.ui.health.meditation.MeditationFragment;
import com.evvitix.android.ui.health.sleep.SleepFragment;
import com.evvitix.android.ui.health.sport.SportFragment;
import com.evvitix.android.ui.health.temperature.TemperatureFragment;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DateUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Also serves as the tab segment's typeface provider, and as the fragment whose binding the tab
 * listener and weather callback read and write.
 */
public final class HealthFragment extends BaseFragment implements QMUITabSegment.TypefaceProvider {

    /**
     * Page positions of the sub fragments; the order is chosen in setupTabs().
     */
    private static int sportTabIndex;
    private static int sleepTabIndex;
    private static int heartRateTabIndex;
    private static int temperatureTabIndex;
    private static int meditationTabIndex;
    private static int aiTabIndex;

    /**
     * Shared factory instance; create() returns a new HealthFragment with no arguments.
     */
    public static final Companion FACTORY = new Companion(null);
    /**
     * Must equal the number of fragments and tabs added in setupTabs: it sets the off-screen page
     * limit and bounds the loop that calls getTab, which would fail on a seventh index.
     */
    private final int tabCount = 6;
    /**
     * Filled only once, in setupTabs; its order is the page order used by the adapter and must
     * match the tab order.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * False until the first onResume, so visibility hints that arrive earlier are ignored.
     */
    private boolean isResumed2;
    private HashMap viewCache;

    /**
     * Assigned in onCreateView; reading it earlier through getBinding throws.
     */
    public TabSegmentBinding2 binding;

    public SportFragment sportFragment;
    private SleepFragment sleepFragment;
    private HeartRateFragment2 heartRateFragment;
    private TemperatureFragment temperatureFragment;
    private MeditationFragment meditationFragment;
    private AiFragment aiFragment;

    /**
     * Used by TabSelectionListener and WeatherCallback; throws an uninitialized-property exception
     * if onCreateView has not yet run.
     */
    public final TabSegmentBinding2 getBinding()
    {
        TabSegmentBinding2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return binding;
    }

    /**
     * 更新天气
     */
    private final void updateWeather() {
        TabSegmentBinding2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The date goes into binding.titleText, whatever the check message calls it.
        TextView dateTv = binding.titleText;
        Intrinsics.checkExpressionValueIsNotNull(dateTv, "binding.dateTv");
        // Formats the current time with a month-then-day pattern and shows it every time the
        // weather is refreshed.
        dateTv.setText(String.valueOf(DateUtils.formatDate(System.currentTimeMillis(), "M\u6708d\u65e5")));


        // A new Retrofit instance and a new OkHttpClient are built on every call, so each onResume
        // and each visible hint starts a fresh request.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("http://www.baidu.com/");
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        builder.client(new OkHttpClient());

        Retrofit retrofit = builder.build();
        // fetchWeather takes the full request URL as its argument.
        Call<WeatherBean> call = retrofit.create(WeatherApi.class).fetchWeather("https://www.tianqiapi.com/api/?version=v51&appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET");
        // enqueue runs the request in the background; WeatherCallback later shows or hides
        // binding.tabTitle1 depending on the outcome.
        call.enqueue(new WeatherCallback(this));
    }

    /**
     * Wires pages and tabs. The fragment list is filled only when empty, but tabs are added to
     * each newly inflated binding, so calling this again on a fresh view reuses the same six
     * fragments.
     */
    private final void setupTabs() {
        // Keeps page fragments across view re-creation instead of building duplicates.
        if (this.fragments.isEmpty()) {
        // When this returns true the AI page is last (index 5); otherwise it is first (index 0)
        // and the other five shift up by one, for example sport moves from 0 to 1.
        if (AppUtils.isHealthTabsFirst(getContext())) {
            this.sportFragment = SportFragment.Companion.newInstance();
            this.fragments.add(this.sportFragment);
            sportTabIndex = 0;
            this.sleepFragment = SleepFragment.Companion.newInstance();
            this.fragments.add(this.sleepFragment);
            sleepTabIndex = 1;
            this.heartRateFragment = HeartRateFragment2.Companion.newInstance();
            this.fragments.add(this.heartRateFragment);
            heartRateTabIndex = 2;
            this.temperatureFragment = TemperatureFragment.Companion.newInstance();
            this.fragments.add(this.temperatureFragment);
            temperatureTabIndex = 3;
            this.meditationFragment = MeditationFragment.Companion.newInstance();
            this.fragments.add(this.meditationFragment);
            meditationTabIndex = 4;
            this.aiFragment = new AiFragment();
            this.fragments.add(this.aiFragment);
            aiTabIndex = 5;
            
        } else {
            // Same five health pages as the branch above, shifted one place to make room for the
            // AI page at position 0.
            this.aiFragment = new AiFragment();
            this.fragments.add(this.aiFragment);
            aiTabIndex = 0;
            this.sportFragment = SportFragment.Companion.newInstance();
            this.fragments.add(this.sportFragment);
            sportTabIndex = 1;
            this.sleepFragment = SleepFragment.Companion.newInstance();
            this.fragments.add(this.sleepFragment);
            sleepTabIndex = 2;
            this.heartRateFragment = HeartRateFragment2.Companion.newInstance();
            this.fragments.add(this.heartRateFragment);
            heartRateTabIndex = 3;
            this.temperatureFragment = TemperatureFragment.Companion.newInstance();
            this.fragments.add(this.temperatureFragment);
            temperatureTabIndex = 4;
            this.meditationFragment = MeditationFragment.Companion.newInstance();
            this.fragments.add(this.meditationFragment);
            meditationTabIndex = 5;
            
        }
        }

        TabSegmentBinding2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ViewPager viewPager = binding.viewPager;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.viewPager");
        // A limit of six keeps every page alive next to the current one, so switching tabs does
        // not rebuild page views.
        viewPager.setOffscreenPageLimit(this.tabCount);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        viewPager = binding.viewPager;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.viewPager");
        FragmentManager fManager = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fManager, "childFragmentManager");
        // The adapter uses the child fragment manager because the pages are nested inside this
        // fragment.
        viewPager.setAdapter(new HealthPagerAdapter(fManager));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.tabSegment.setHasIndicator(true);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.tabSegment.setDefaultSelectedColor(this.getResources().getColor(R.color.pink));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.tabSegment.setDefaultNormalColor(this.getResources().getColor(R.color.order_dark));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.tabSegment.setIndicatorWidthAdjustContent(true);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.tabSegment.setIndicatorPosition(false);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.tabSegment.setTypefaceProvider(this);
        // Must use the same test as the fragment list above, otherwise tab i would label a
        // different page than page i.
        if (AppUtils.isHealthTabsFirst(getContext())) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            QMUITabSegment tab = binding.tabSegment;
            StringBuilder title = new StringBuilder();
            // Each title is padded with three spaces on both sides, which widens the tab and the
            // content-width indicator.
            tab.addTab(new QMUITabSegment.Tab(title.append("   ").append(getString(R.string.health_tab_exercise)).append("   ").toString()));
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            tab = binding.tabSegment;
            title = new StringBuilder();
            tab.addTab(new QMUITabSegment.Tab(title.append("   ").append(getString(R.string.health_tab_sleep)).append("   ").toString()));
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            tab = binding.tabSegment;
            title = new StringBuilder();
            tab.addTab(new QMUITabSegment.Tab(title.append("   ").append(getString(R.string.health_tab_heart_rate)).append("   ").toString()));
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            tab = binding.tabSegment;
            title = new StringBuilder();
            tab.addTab(new QMUITabSegment.Tab(title.append("   ").append(getString(R.string.health_tab_temperature)).append("   ").toString()));
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            tab = binding.tabSegment;
            title = new StringBuilder();
            tab.addTab(new QMUITabSegment.Tab(title.append("   ").append(getString(R.string.health_tab_meditation)).append("   ").toString()));
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            tab = binding.tabSegment;
            title = new StringBuilder();
            tab.addTab(new QMUITabSegment.Tab(title.append("   ").append(getString(R.string.health_tab_ai)).append("   ").toString()));
        } else {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            QMUITabSegment tab = binding.tabSegment;
            StringBuilder title = new StringBuilder();
            // AI tab first, matching aiTabIndex 0 in the fragment list.
            tab.addTab(new QMUITabSegment.Tab(title.append("   ").append(getString(R.string.health_tab_ai)).append("   ").toString()));
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            tab = binding.tabSegment;
            title = new StringBuilder();
            tab.addTab(new QMUITabSegment.Tab(title.append("   ").append(getString(R.string.health_tab_exercise)).append("   ").toString()));
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            tab = binding.tabSegment;
            title = new StringBuilder();
            tab.addTab(new QMUITabSegment.Tab(title.append("   ").append(getString(R.string.health_tab_sleep)).append("   ").toString()));
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            tab = binding.tabSegment;
            title = new StringBuilder();
            tab.addTab(new QMUITabSegment.Tab(title.append("   ").append(getString(R.string.health_tab_heart_rate)).append("   ").toString()));
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            tab = binding.tabSegment;
            title = new StringBuilder();
            tab.addTab(new QMUITabSegment.Tab(title.append("   ").append(getString(R.string.health_tab_temperature)).append("   ").toString()));
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            tab = binding.tabSegment;
            title = new StringBuilder();
            tab.addTab(new QMUITabSegment.Tab(title.append("   ").append(getString(R.string.health_tab_meditation)).append("   ").toString()));

        }


        int textSize = 0;

        // textSize is the tab index here, running 0 to 5; every tab's text is set to 12sp
        // converted to pixels for the host activity.
        for(int i = this.tabCount; textSize < i; ++textSize) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            QMUITabSegment.Tab tab = binding.tabSegment.getTab(textSize);
            Intrinsics.checkExpressionValueIsNotNull(tab, "tab");
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                // Throws if the fragment is no longer attached to an activity.
                Intrinsics.throwNpe();
            }

            tab.setTextSize(com.qmuiteam.qmui.util.QMUIDisplayHelper.sp2px(activity, 12));
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        QMUITabSegment tabLayout = binding.tabSegment;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ViewPager pager = binding.viewPager;
        // Passing false keeps the titles added above instead of taking them from the adapter,
        // which defines none.
        tabLayout.setupWithViewPager(pager, false);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        QMUITabSegment tabSegment = binding.tabSegment;
        Intrinsics.checkExpressionValueIsNotNull(tabSegment, "binding.tabSegment");
        tabSegment.setMode(0);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The listener hides the sign-count badge on a tab when it is selected or reselected.
        binding.tabSegment.addOnTabSelectedListener(new TabSelectionListener(this));
    }


    @Override
    public Typeface getTypeface() {
        // Returning null leaves the typeface choice to the tab segment.
        return null;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every page gets the result, since a request may have been started from any of them.
        int size = this.fragments.size();

        for(int index = 0; index < size; ++index) {
            this.fragments.get(index).onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated without a parent container; the root view is returned for the framework to
        // attach.
        TabSegmentBinding2 inflated = TabSegmentBinding2.inflate(inflater);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "TabSegmentBinding2.inflate(inflater)");
        this.binding = inflated;
        // Must run after binding is assigned, because setupTabs reads it at every step.
        this.setupTabs();
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return rootBinding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache if one exists, so no stale view references remain once the view is
        // gone.
        this.tryLazyLoad();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set before the refresh so later visibility hints are handled.
        this.isResumed2 = true;

        updateWeather();
    }

    @Override
    public boolean isRetainState() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only acts after the first resume, when binding exists. Example: with the AI page first
        // and current item 0, aiTabIndex matches and the AI page's onResume is called.
        if (this.isResumed2 && isVisibleToUser) {
            TabSegmentBinding2 binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ViewPager viewPager = binding.viewPager;
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.viewPager");
            int currItem = viewPager.getCurrentItem();
            // The chain compares against the static indices, so it follows whichever order
            // setupTabs chose.
            if ((sportTabIndex)  == currItem) {
                SportFragment sportFragment = this.sportFragment;
                if (sportFragment != null) {
                    sportFragment.setUserVisibleHint(isVisibleToUser);
                }
            } else if ((aiTabIndex) == currItem) {
                // The AI page is refreshed through onResume rather than a visibility hint.
                AiFragment aiFragment = this.aiFragment;
                if (aiFragment != null) {
                    aiFragment.onResume();
                }
            } else if ((sleepTabIndex) == currItem) {
                SleepFragment sleepFragment = this.sleepFragment;
                // Unlike sport and AI, a missing sleep, heart rate, temperature or meditation page
                // throws instead of being skipped.
                if (sleepFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sleepFragment");
                }

                sleepFragment.setUserVisibleHint(isVisibleToUser);
            } else if ((heartRateTabIndex) == currItem) {
                HeartRateFragment2 heartRateFragment = this.heartRateFragment;
                if (heartRateFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("heartRateFragment");
                }

                heartRateFragment.setUserVisibleHint(isVisibleToUser);
            } else if ((temperatureTabIndex) == currItem) {
                TemperatureFragment temperatureFragment = this.temperatureFragment;
                if (temperatureFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("temperatureFragment");
                }

                temperatureFragment.setUserVisibleHint(isVisibleToUser);
            } else if ((meditationTabIndex) == currItem) {
                MeditationFragment meditationFragment = this.meditationFragment;
                if (meditationFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("meditationFragment");
                }

                meditationFragment.setUserVisibleHint(isVisibleToUser);
            }

            // Becoming visible also refreshes the date and weather.
            updateWeather();
        } else if (this.isResumed2 && !isVisibleToUser) {
            TabSegmentBinding2 binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ViewPager viewPager = binding.viewPager;
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.viewPager");
            if ((heartRateTabIndex) ==  viewPager.getCurrentItem()) {
                HeartRateFragment2 heartRateFragment = this.heartRateFragment;
                if (heartRateFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("heartRateFragment");
                }

                heartRateFragment.setUserVisibleHint(isVisibleToUser);
            }
        }

    }


    /**
     * Does nothing when no view cache has been created.
     */
    public void tryLazyLoad() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }
    

    /**
     * Reads the outer fragment list directly, so it reflects what setupTabs added.
     */
    private final class HealthPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public HealthPagerAdapter(FragmentManager fm) {
            super(fm);
            Intrinsics.checkParameterIsNotNull(fm, "fm");
        }

        @Override
        public int getCount() {
            // Six once setupTabs has filled the list; zero before.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Position i returns the i-th fragment added, which lines up with the i-th tab title.
            Object item = fragments.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "fragments[position]");
            return (Fragment)item;
        }

        /**
         * Keeps the page fragments alive: nothing is removed here.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Intrinsics.checkParameterIsNotNull(container, "container");
            Intrinsics.checkParameterIsNotNull(object, "object");
        }
    }

    /**
     * The marker constructor only delegates to the private one, so FACTORY can be created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final HealthFragment create() {
            return new HealthFragment();
        }
    }
}
