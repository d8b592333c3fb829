/*
 * Run by MyDialog's left button in place of dismissing, so an implementation closes the dialog
 * itself.
 */
package com.fenvobex.commonlib.mydialog;

public interface DoCancel {
    void doCancel();
}
