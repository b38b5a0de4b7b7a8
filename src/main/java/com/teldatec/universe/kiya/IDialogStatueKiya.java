/*
 * One-method callback, dismissDialog, for an implementer to close a dialog.
 */
package com.teldatec.universe.kiya;

public interface IDialogStatueKiya {
    void dismissDialog();
}
