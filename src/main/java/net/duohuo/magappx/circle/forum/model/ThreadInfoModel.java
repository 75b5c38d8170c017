package net.duohuo.magappx.circle.forum.model;

import net.duohuo.magappx.circle.show.model.ShowInfo;

/**
 * A forum's information, as the forum detail call answers: {"id", "name", "icon", "des",
 * "isjoined", "children"}; the same keys as a show circle's {@link ShowInfo}.
 */
public class ThreadInfoModel extends ShowInfo {
}
