/*
 * A ConstraintLayout subclass with the constructors for creating it in code and inflating it from
 * XML. It adds no behaviour of its own.
 */
package com.none.tom.exiferaser.report;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The report screen's content layout (ReportScreenBinding.reportLayout). */
public class ReportConstraintLayout extends ConstraintLayout {
    public ReportConstraintLayout(Context context) {
        super(context);
    }

    public ReportConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
