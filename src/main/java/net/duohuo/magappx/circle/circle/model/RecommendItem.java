package net.duohuo.magappx.circle.circle.model;

/**
 * A hot circle offered to follow: {"id", "name", "des", "icon_small", "isjoined"}; isChecked is
 * whether the user keeps it ticked.
 */
public class RecommendItem extends CircleItem {
    public boolean isChecked;
}
