package com.renrenor.cpt.online.homepager.lesson.custom;

/**
 * Callback the adapter invokes with the position of an expanded group.
 */
public interface OnGroupExpandedListener {
    void onGroupExpanded(int groupPosition);
}
