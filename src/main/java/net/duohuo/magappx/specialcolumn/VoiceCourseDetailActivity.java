package net.duohuo.magappx.specialcolumn;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumVoiceHeadDataView;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumnTextHeadDataView;

/** A paid audio of a column (router key "columnAudioView"): as the article, with the audio's head. */
public class VoiceCourseDetailActivity extends TextCourseDetailActivity {

    @Override
    DataView<JSONObject> makeHead(SpecialColumnTextHeadDataView.BuyRefreshCallback callback) {
        SpecialColumVoiceHeadDataView head = new SpecialColumVoiceHeadDataView(this);
        head.setBuyRefreshCallback(callback);
        return head;
    }
}
