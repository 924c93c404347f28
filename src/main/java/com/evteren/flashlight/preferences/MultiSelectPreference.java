/*
 * Keeps a single int index under its key. A click reads the saved index, which is 0 when unset,
 * and opens a single-choice dialog over the android:entries texts. The selection, the editor and
 * the dialog are left in fields shared with the item, Save and Cancel listeners. The tests check
 * that only Save stores the choice and Cancel leaves the old value.
 */
package com.evteren.flashlight.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import app.flashlight.prefs.DismissDialogListener;
import app.flashlight.prefs.SaveSelectionListener;
import app.flashlight.prefs.SelectItemListener;

/**
 * Stores the index of one of its android:entries under its key, chosen in a dialog.
 */
public class MultiSelectPreference extends Preference
{
    public CharSequence[] entries;
    public String prefKey;
    public AlertDialog dialog;
    public SharedPreferences.Editor editor;
    public int selectedIndex;

    public MultiSelectPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        // Without android:entries in the XML this stays null.
        entries = a.getTextArray(0);
        a.recycle();
        // The key is read once here, so a key set later is not seen by the dialog.
        prefKey = getKey();
        setOnPreferenceClickListener(new MultiSelectDialog());
    }

    public class MultiSelectDialog implements OnPreferenceClickListener
    {
        public final MultiSelectPreference outer = MultiSelectPreference.this;

        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            // A new editor is made on each click, and nothing is written until a listener commits
            // it.
            editor = prefs.edit();
            selectedIndex = prefs.getInt(prefKey, 0);
            // The dialog is kept in a field so that the listeners can close it.
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle(getTitle())
                    .setSingleChoiceItems(entries, selectedIndex, new SelectItemListener(this))
                    .setPositiveButton("Save", new SaveSelectionListener(this))
                    .setNegativeButton("Cancel", new DismissDialogListener(this))
                    .create();
            dialog.show();
            return true;
        }
    }
}
