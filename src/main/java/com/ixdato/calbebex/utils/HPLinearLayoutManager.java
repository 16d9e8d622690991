/*
 * Lays out vertically like LinearLayoutManager but reports no predictive item animations, so
 * RecyclerView skips the extra pre-layout pass those animations need.
 */
package com.ixdato.calbebex.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager without predictive item animations, for lists whose adapter
 * data is swapped while a layout is in progress (the order list pages and refreshes its cursor).
 */
public class HPLinearLayoutManager extends LinearLayoutManager {

    public HPLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
