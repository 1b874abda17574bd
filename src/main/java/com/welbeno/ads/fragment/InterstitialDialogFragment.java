/*
 * Builds an OK-only alert from four static ad lines. Those lines are whatever the latest
 * suggestion reply stored. They are read each time the dialog is created.
 */
package com.welbeno.ads.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.welbeno.ads.api.web.GetSuggestionRequest.AdsLine;

/**
 * The app's own interstitial: the house ad lines of the last suggestion reply.
 */
public class InterstitialDialogFragment extends DialogFragment {

    public static InterstitialDialogFragment newInstance() {
        return new InterstitialDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder message = new StringBuilder();
        // Null lines are skipped. For example, "A", null, "B", null becomes "A\nB\n", and trim
        // drops the last newline to give "A\nB". If all four are null, the message is empty.
        for (String line : new String[]{AdsLine.adsLine1, AdsLine.adsLine2, AdsLine.adsLine3, AdsLine.adsLine4}) {
            if (line != null) {
                message.append(line).append('\n');
            }
        }
        return new AlertDialog.Builder(getActivity())
                .setMessage(message.toString().trim())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
