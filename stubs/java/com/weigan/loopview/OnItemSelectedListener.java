package com.weigan.loopview;

/** Stand-in for the LoopView library: told the index the wheel settled on (written from this app's calls). */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
