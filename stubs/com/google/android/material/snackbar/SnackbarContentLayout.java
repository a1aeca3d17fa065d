package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.none.tom.exiferaser.R;

/** Stand-in for Material Components' SnackbarContentLayout (an AAR only): the snackbar's message row. */
public class SnackbarContentLayout extends LinearLayout {
    private TextView messageView;

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Unlike Material's layout, this finds only the message and not the action button.
        messageView = findViewById(R.id.snackbar_text);
    }

    public TextView getMessageView() {
        return messageView;
    }
}
