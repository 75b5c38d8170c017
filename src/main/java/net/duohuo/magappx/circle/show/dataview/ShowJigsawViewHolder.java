package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * A jigsaw post ("pintu"): shown as {@link ShowItemDataView} shows a post, but with its pictures
 * stacked one to a row across the whole width, each at its own aspect ratio.
 */
public class ShowJigsawViewHolder extends ShowItemDataView {
    View headBoxV;
    View nameBoxV;
    View picBoxV;

    public ShowJigsawViewHolder(Context context) {
        super(context, R.layout.show_jigsaw_item);
        setBoxes(headBoxV, nameBoxV, picBoxV);
        picBoxDataView.width(IUtil.getDisplayWidth());
        picBoxDataView.fullWidth(true);
    }
}
