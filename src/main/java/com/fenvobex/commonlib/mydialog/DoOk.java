/*
 * Run by MyDialog's right button in place of dismissing, so an implementation closes the dialog
 * itself.
 */
package com.fenvobex.commonlib.mydialog;

public interface DoOk {
    void doOk();
}
