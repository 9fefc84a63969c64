/*
 * Builds the Morse list from two JSON caches into one list shared with the MorseAdapter. Row
 * clicks go to AmuseMorseItemClickListener, and the title button opens the add screen. Results of
 * those screens trigger loadMorseCodes, which refills the shared list in place and restores the
 * saved scroll row. A parse failure in one cache only drops that cache's rows.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.MorseAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.EvvitixPasswordTempateBean;
import com.evvitix.android.model.MorseCodeData;
import com.evvitix.android.model.UserEvvitixPasswordBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Morse list screen: the SOS code first (type 0), then the user's own passwords (type 2, with
 * their message as detail) and the templates still free to bind (type 1, practice only). The
 * right title button adds a password; returning from adding, editing or practice reloads the
 * list from the cache and reports RESULT_OK to the amuse hub.
 */
public class AmuseMorseCodeActivity extends BaseActivity {
    ListView listView;

    /**
     * The adapter holds this same list, so it must be changed in place and never replaced, or the
     * adapter would keep showing the old rows.
     */
    final List<MorseCodeData> morseCodeDataList = new ArrayList<>();

    /** First visible row when a row was opened, restored after the list reloads. */
    int selectedPosition = 0;

    private MorseAdapter adapter;

    /**
     * Request code of the add screen, 11. The practice screens use 12.
     */
    private final int requestCodeAdd = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_amuse_morse_code, R.string.morse_code_list_title_p11a, true);
        TextView addButton = findViewById(R.id.rightActionButton);
        addButton.setText(R.string.morse_code_add_p11a);
        // This activity is the click listener, and the button is matched by its id in
        // onSingleClick.
        addButton.setOnClickListener(this);

        listView = findViewById(R.id.morse_code_list);
        adapter = new MorseAdapter(this, morseCodeDataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AmuseMorseItemClickListener(this));
        // The first fill happens after the adapter is attached, so notifyDataSetChanged reaches
        // it.
        loadMorseCodes();
    }

    /**
     * Rebuilds the rows from the cached passwords and templates; a missing or unparsable cache
     * gives no rows of that kind.
     */
    void loadMorseCodes() {
        // Clearing first keeps a reload from adding the rows twice.
        morseCodeDataList.clear();
        // Added before either cache is read, so an empty cache still shows the SOS row.
        morseCodeDataList.add(new MorseCodeData(0, "SOS", "", true, null));

        List<UserEvvitixPasswordBean> passwords = new ArrayList<>();
        String passwordJson = AppDataCache.getMorsePassword(this);
        if (!TextUtils.isEmpty(passwordJson)) {
            try {
                List<UserEvvitixPasswordBean> parsed = GsonUtils.fromJsonType(passwordJson, new PasswordListType(this).getType());
                if (parsed != null) {
                    // A cache holding JSON null parses to null and leaves the list empty.
                    passwords = parsed;
                }
            } catch (Exception e) {
                // Any parse error drops every password row, and the error is not reported.
                passwords = new ArrayList<>();
            }
        }
        for (UserEvvitixPasswordBean bean : passwords) {
            // Only these rows carry their bean, as the last argument.
            morseCodeDataList.add(new MorseCodeData(2, bean.evvitixPassword, bean.content, true, bean));
        }

        String templateJson = AppDataCache.getMorseTemplate(this);
        if (!TextUtils.isEmpty(templateJson)) {
            try {
                List<EvvitixPasswordTempateBean> templates = GsonUtils.fromJsonType(templateJson, new TemplateListType2().getType());
                if (templates != null) {
                    for (EvvitixPasswordTempateBean template : templates) {
                        // Templates already bound, or without a password, are left out.
                        if (!template.ifSetted && !TextUtils.isEmpty(template.evvitixPassword)) {
                            // The fourth argument is false only for template rows.
                            morseCodeDataList.add(new MorseCodeData(1, template.evvitixPassword, template.content, false, null));
                        }
                    }
                }
            } catch (Exception e) {
                // An unparsable template cache only leaves the template rows out.
            }
        }
        // Rows changed in place, so the adapter is told to redraw.
        adapter.notifyDataSetChanged();
        // If the reload left fewer rows, the saved row may be past the end. With selectedPosition
        // 5 and three rows, setSelection is skipped.
        if (selectedPosition < morseCodeDataList.size()) {
            listView.setSelection(selectedPosition);
        }
    }

    @Override
    protected void onSingleClick(View v) {
        super.onSingleClick(v);
        if (v.getId() == R.id.rightActionButton) {
            Intent intent = new Intent(this, MorseCodeAddActivity.class);
            intent.setAction("MORSEADD");
            startActivityForResult(intent, requestCodeAdd);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the add screen, 12 the practice screens opened from a row.
        if ((requestCode == requestCodeAdd || requestCode == 12) && resultCode == RESULT_OK) {
            // A screen closed without RESULT_OK leaves the list and this screen's result
            // unchanged.
            loadMorseCodes();
            setResult(RESULT_OK);
        }
    }

    /** Gson type token for the cached template list. */
    static class TemplateListType2 extends com.google.gson.reflect.TypeToken<List<EvvitixPasswordTempateBean>> {
    }
}
