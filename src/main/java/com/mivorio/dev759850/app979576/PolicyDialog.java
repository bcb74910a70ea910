/*
 * Builds the notice as an AlertDialog with a title, a message and a single accept button. Only
 * that button's listener writes the flag, so closing the dialog any other way leaves the
 * preferences unchanged.
 */
package com.mivorio.dev759850.app979576;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Privacy notice shown by HomeActivity until it is accepted. Accepting stores "dialogShown" in the
 * "Nombre" preferences, which HomeActivity reads.
 */
public class PolicyDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, so the dialog can only be built
        // while it is.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(R.string.policy_title);
        builder.setMessage(R.string.policy_text);
        builder.setPositiveButton(R.string.policy_accept, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The file name and key must match those the reading side uses. apply updates the
                // in-memory values at once and writes to disk in the background.
                SharedPreferences prefs = requireActivity().getSharedPreferences("Nombre", Context.MODE_PRIVATE);
                prefs.edit().putBoolean("dialogShown", true).apply();
            }
        });
        return builder.create();
    }
}
