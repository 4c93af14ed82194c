// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment (a fragment shown in a bottom
// sheet): written for this project.
// Shown without a container (show), its view goes into a BottomSheetDialog; dismissing the sheet removes
// the fragment, which runs the end of its lifecycle. Put in a container, it is a plain fragment.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BottomSheetDialogFragment extends Fragment {
    public Dialog dialog;
    boolean dismissed;

    public void show(FragmentManager manager, String tag) {
        new BackStackRecord(manager).add(this, tag).commitInternal(false);
    }

    public int show(BackStackRecord transaction, String tag) {
        return transaction.add(this, tag).commitInternal(false);
    }

    @Override
    public void onStart() {
        View view = getView();
        if (view == null || view.getParent() != null) {
            return;
        }
        // The sheet is always a plain BottomSheetDialog built here; unlike Material's fragment,
        // onCreateDialog is never called, so a subclass cannot supply its own dialog.
        BottomSheetDialog sheet = new BottomSheetDialog(getContext());
        sheet.setContentView(view);
        sheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dismissInternal(true, true);
            }
        });
        dialog = sheet;
        dismissed = false;
        sheet.show();
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            if (!fromOnDismiss) {
                dialog.dismiss();
            }
        }
        new BackStackRecord(getParentFragmentManager()).remove(this).commitInternal(allowStateLoss);
    }

    // onDestroy: a sheet still open when its host goes away closes with it
    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
