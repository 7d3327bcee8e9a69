/*
 * Filters in one of two modes fixed at construction: mode 0 for AccountAdapter and mode 1 for a
 * CursorAdapter. performFiltering runs on Filter's worker thread and publishResults on the main
 * thread. In mode 0, the first run copies accounts into allAccounts. An empty query then returns
 * that full list, and any other query returns a new list of accounts whose name starts with the
 * query; publishResults makes the result the adapter's accounts. In mode 1, the adapter's own
 * query returns a Cursor, which replaces the current cursor when it differs. The no-argument
 * constructor leaves adapter null, so adapter must be set before filtering.
 */
package com.dormelin.weeye.view.adapter;

import android.database.Cursor;
import android.widget.BaseAdapter;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class UserAccountFilter extends Filter {
    public final int mode;
    public BaseAdapter adapter;

    public UserAccountFilter() {
        mode = 1;
    }


    public UserAccountFilter(AccountAdapter accountAdapter) {
        mode = 0;
        adapter = accountAdapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor;
        switch (mode) {
            case 0: {
                FilterResults result = new FilterResults();
                // Taken only once, before accounts is ever replaced, so it keeps the unfiltered
                // list that every later query searches.
                if (((AccountAdapter) adapter).allAccounts == null) {
                    AccountAdapter uberSearchAdapter = (AccountAdapter) adapter;
                    uberSearchAdapter.allAccounts = new ArrayList<>(uberSearchAdapter.accounts);
                }
                if (constraint == null || constraint.length() == 0) {
                    AccountAdapter uberSearchAdapter = (AccountAdapter) adapter;
                    result.values = uberSearchAdapter.allAccounts;
                    result.count = uberSearchAdapter.allAccounts.size();
                } else {
                    String searchValue = constraint.toString();
                    ArrayList<UserInfo> filterResults = ((AccountAdapter) adapter).allAccounts;
                    AccountAdapter uberSearchAdapter = (AccountAdapter) adapter;
                    // A fresh list for each query, sized for the case where every account matches.
                    uberSearchAdapter.filteredAccounts=new ArrayList<UserInfo>(filterResults.size());
                    for (int i=0; i<filterResults.size(); i++) {
                        UserInfo pl = filterResults.get(i);
                        // Null entries and entries without an account name are skipped, never
                        // matched.
                        if(pl==null||pl.getUserAccount()==null) continue;
                        // Case-sensitive prefix match, e.g. query ab keeps abc but not Abc or xab.
                        if (pl.getUserAccount().startsWith(searchValue)) {
                            uberSearchAdapter.filteredAccounts.add(pl);
                        }
                    }
                    result.values = uberSearchAdapter.filteredAccounts;
                    result.count = ((AccountAdapter) adapter).filteredAccounts.size();
                }
                return result;
            }
            default: {
                CursorAdapter suggestionsAdapter = (CursorAdapter) adapter;
                // The adapter's own query runs the suggestion search; it answers null while the
                // search view or its window is hidden, and logs a failing query as no results.
                cursor = suggestionsAdapter.runQueryOnBackgroundThread(constraint);

                FilterResults results = new FilterResults();
                // A null cursor is reported as zero results with null values.
                if (cursor != null) {
                    results.count = cursor.getCount();
                    results.values = cursor;
                } else {
                    results.count = 0;
                    results.values = null;
                }
                return results;
            }
        }
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        switch (mode) {
            case 1:
                // Only mode 1 asks the CursorAdapter to turn the cursor row into text; mode 0 uses
                // Filter's default conversion.
                return ((CursorAdapter) adapter).convertToString((Cursor) resultValue);
            default:
                return super.convertResultToString(resultValue);
        }
    }

    @Override
    public final void publishResults(CharSequence contraint, FilterResults results) {
        switch (mode) {
            // The result list becomes the adapter's accounts even when empty; count then picks
            // notifyDataSetChanged for rows or notifyDataSetInvalidated for none.
            case 0:
                ((AccountAdapter) adapter).accounts = (List<UserInfo>) results.values;
                //let the adapter know about the updated list
                if (results.count > 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetInvalidated();
                }
                break;
            default:
                Cursor oldCursor = ((CursorAdapter) adapter).getCursor();
                // changeCursor closes the old cursor, so a result identical to the current cursor
                // is skipped; a null result keeps the current cursor.
                if (results.values != null && results.values != oldCursor) {
                    Cursor newCursor = (Cursor) results.values;
                    ((CursorAdapter) adapter).changeCursor(newCursor);
                }
                break;
        }
    }
}
