package net.duohuo.magappx.circle.show.model;

/** A friend's entry of a show circle; the list tab only declares a list of them. */
public class ShowCircleFriendInfo {
}
