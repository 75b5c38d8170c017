package net.duohuo.magappx.circle.show.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;

/** A row of a topic's most-applauded list: its two posts, {"flow_item": [post, post]}. */
public class TopicApplaudItem {
    private List<FlowItemBean> flowItem;

    public List<FlowItemBean> getFlowItem() {
        return flowItem;
    }

    public void setFlowItem(List<FlowItemBean> flowItem) {
        this.flowItem = flowItem;
    }

    /** A post: a {@link ShowCell} with its pictures as "pics_arr" and "pics_count". */
    public static class FlowItemBean extends ShowCell {
        private List<Pic> picsArr;
        private int picsCount;

        public List<Pic> getPicsArr() {
            return picsArr;
        }

        public void setPicsArr(List<Pic> picsArr) {
            this.picsArr = picsArr;
        }

        public int getPicsCount() {
            return picsCount;
        }

        public void setPicsCount(int picsCount) {
            this.picsCount = picsCount;
        }
    }
}
